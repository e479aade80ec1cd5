// Stand-in for the vendored GalleryFinal's CoreConfig: small own replacement of the members this app calls; not the library's code.
package uni.always.library.galleryfinal;

import android.content.Context;

/**
 * GalleryFinal's set-up: the context the picker starts from (the application's), the app's image
 * loader, the theme and the FunctionConfig that openGallerySingle uses.
 */
public class CoreConfig {
    final Context context;
    final ImageLoader imageLoader;
    final ThemeConfig themeConfig;
    final FunctionConfig functionConfig;

    private CoreConfig(Builder builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        themeConfig = builder.themeConfig;
        functionConfig = builder.functionConfig;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private FunctionConfig functionConfig = new FunctionConfig.Builder().build();

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context.getApplicationContext();
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
