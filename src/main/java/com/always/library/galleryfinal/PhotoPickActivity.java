// Stand-in for the vendored GalleryFinal's picker screen: small own replacement of the members this app calls; not the library's code.
package com.always.library.galleryfinal;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import com.always.library.galleryfinal.model.PhotoInfo;

/**
 * Screen without a view of its own: it opens the system's image picker (with the camera offered
 * next to it when the FunctionConfig enables the camera and the CAMERA permission is granted),
 * turns the answer into local files and reports them through GalleryFinal's callback, then
 * finishes. Picked content is copied into the app's cache; a camera shot is written through the
 * app's FileProvider (authority package name + ".fileprovider") into the external cache.
 */
public class PhotoPickActivity extends Activity {
    /**
     * Request code for the chooser; results that carry any other code are ignored.
     */
    private static final int REQUEST_PICK = 1;
    /**
     * Bundle key that carries mCameraPath across recreation, so a shot taken while the screen was
     * recreated can still be found.
     */
    private static final String KEY_CAMERA_PATH = "cameraPath";

    /**
     * Where the camera, if offered, writes its shot; null when it was not offered.
     */
    private String mCameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here keeps a second picker from being launched on top of the one already open.
        if (savedInstanceState != null) {
            // Recreated while the picker is open: its answer still comes to onActivityResult.
            mCameraPath = savedInstanceState.getString(KEY_CAMERA_PATH);
            return;
        }
        FunctionConfig config = GalleryFinal.mFunctionConfig;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // The multiple-selection extra is only a request to the picker; onActivityResult enforces
        // the count itself.
        if (GalleryFinal.mMuti && config.mutiSelectMaxSize > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        // The chooser title is shown to the user; the camera intent, when it is added below,
        // appears as an extra choice next to the pickers.
        Intent chooser = Intent.createChooser(pick, "选择图片");
        File cameraDir = getExternalCacheDir();
        if (config.enableCamera && cameraDir != null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // The timestamped name gives each attempt its own file, which exists only once the
            // camera writes to it.
            File shot = new File(cameraDir, "IMG_" + System.currentTimeMillis() + ".jpg");
            mCameraPath = shot.getAbsolutePath();
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", shot);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
            // The camera app may write the file only through this grant.
            camera.setClipData(ClipData.newRawUri("output", output));
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CAMERA_PATH, mCameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        // Any result other than OK, including backing out of the chooser, is reported as a
        // cancellation.
        if (resultCode != RESULT_OK) {
            reportFailure("取消选择");
            return;
        }
        List<PhotoInfo> photos = new ArrayList<>();
        try {
            // The camera counts as used only when its file has content. File.length() is 0 for a
            // missing file, so a gallery pick falls through to data even when mCameraPath is set.
            File shot = mCameraPath == null ? null : new File(mCameraPath);
            if (shot != null && shot.length() > 0) {
                photos.add(new PhotoInfo(shot.getAbsolutePath()));
            } else if (data != null) {
                // Cap on kept items: 9 for a multi pick with the default config, 1 for a single
                // pick, and also 1 when mutiSelectMaxSize is 0 or negative.
                int max = GalleryFinal.mMuti ? Math.max(1, GalleryFinal.mFunctionConfig.mutiSelectMaxSize) : 1;
                ClipData clip = data.getClipData();
                // A multi-selection answer arrives as ClipData; a single pick comes through
                // getData.
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && photos.size() < max; i++) {
                        if (clip.getItemAt(i).getUri() != null) {
                            // The loop index goes into the file name so that copies made in the
                            // same millisecond stay distinct; items without a URI are skipped but
                            // still use up an index.
                            photos.add(new PhotoInfo(copyToCache(clip.getItemAt(i).getUri(), i)));
                        }
                    }
                } else if (data.getData() != null) {
                    photos.add(new PhotoInfo(copyToCache(data.getData(), 0)));
                }
            }
        } catch (IOException | SecurityException e) {
            reportFailure("图片读取失败");
            return;
        }
        // Reached when neither a shot nor readable data came back, for example an OK result with
        // no data.
        if (photos.isEmpty()) {
            reportFailure("图片读取失败");
            return;
        }
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.mCallback;
        // The callback is cleared before it is called, so each request is answered at most once.
        GalleryFinal.mCallback = null;
        finish();
        if (callback != null) {
            // GalleryFinal.mRequestCode is the caller's code, not REQUEST_PICK.
            callback.onHanlderSuccess(GalleryFinal.mRequestCode, photos);
        }
    }

    private void reportFailure(String message) {
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.mCallback;
        GalleryFinal.mCallback = null;
        finish();
        if (callback != null) {
            callback.onHanlderFailure(GalleryFinal.mRequestCode, message);
        }
    }

    /**
     * Copies the picked content into cache/galleryfinal and returns the copy's absolute path; the
     * extension follows the content's type (jpg when unknown).
     */
    private String copyToCache(Uri uri, int index) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        if (extension == null) {
            extension = "jpg";
        }
        File dir = new File(getCacheDir(), "galleryfinal");
        // A missing directory that mkdirs cannot create becomes an IOException, which
        // onActivityResult reports as a read failure.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // Names look like IMG_<millis>_<index>.png for a PNG item.
        File copy = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + "." + extension);
        InputStream in = getContentResolver().openInputStream(uri);
        // openInputStream can return null; this is treated like any other read failure.
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        // try-with-resources closes both streams even when a read or a write throws.
        try (InputStream input = in; OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return copy.getAbsolutePath();
    }
}
