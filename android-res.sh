# Run by the pom (exec-maven-plugin, phase generate-sources):  android-res.sh BASEDIR BUILD_DIR
#  1. explodes each AAR that maven-dependency-plugin copied to BUILD_DIR/aar,
#  2. unpacks its classes.jar into BUILD_DIR/classes (so javac, kotlinc and surefire see it),
#  3. compiles the app's and the AARs' res/ with aapt2 into BUILD_DIR/app.ap_ (app ids pinned
#     by src/main/res/values/public.xml) and writes the AARs' R classes to
#     BUILD_DIR/generated-sources/r, then drops the generated app R (the hand-written one wins).
set -euo pipefail
base=$1
build=$2
AAPT2=${AAPT2:-aapt2}   # Debian package "aapt" installs aapt2 next to aapt
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

flat=$build/res-flat
gen=$build/generated-sources/r
rm -rf "$flat" "$gen"
mkdir -p "$flat" "$gen" "$build/classes"

overlays=()
packages=()
for aar in "$build"/aar/*.aar; do
  dir=${aar%.aar}
  name=$(basename "$dir")
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$build/classes" && jar xf "$jar"); fi
  done
  if [ -d "$dir/res" ]; then
    "$AAPT2" compile --dir "$dir/res" -o "$flat/$name.zip"
    overlays+=(-R "$flat/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then packages+=("$(pkg_of "$dir/AndroidManifest.xml")"); fi
done

"$AAPT2" compile --dir "$base/src/main/res" -o "$flat/app.zip"
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
# -R: overlay semantics, the last one wins, so the app's own resources go last.
"$AAPT2" link -o "$build/app.ap_" \
  -I "$FRAMEWORK_RES" \
  --manifest "$manifest" "${assets[@]}" \
  --auto-add-overlay "${overlays[@]}" -R "$flat/app.zip" \
  --java "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}"):com.always.library:com.cc.library:com.chaychan.library"

app_pkg=$(pkg_of "$manifest")
rm -f "$gen/${app_pkg//.//}/R.java"
