// Stand-in for the vendored GalleryFinal's CoreConfig: small own replacement of the members this app calls; not the library's code.
package com.always.library.galleryfinal;

import android.content.Context;

/**
 * GalleryFinal's set-up: the context the picker starts from (the application's) and the
 * FunctionConfig that openGallerySingle uses. The image loader and the theme are taken and not kept.
 */
public class CoreConfig {
    /**
     * This is always the application context, so starting the picker does not hold on to an
     * activity.
     */
    final Context context;
    final FunctionConfig functionConfig;

    private CoreConfig(Builder builder) {
        context = builder.context;
        functionConfig = builder.functionConfig;
    }

    public static class Builder {
        private final Context context;
        /**
         * Until setFunctionConfig is called, openGallerySingle uses the defaults: at most 9
         * photos, with the camera and all editing options off.
         */
        private FunctionConfig functionConfig = new FunctionConfig.Builder().build();

        /**
         * imageLoader and themeConfig are not stored; context must be non-null because
         * getApplicationContext is called on it.
         */
        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context.getApplicationContext();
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
