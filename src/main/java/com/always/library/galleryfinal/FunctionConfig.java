// Stand-in for the vendored GalleryFinal's FunctionConfig: small own replacement of the members this app calls; not the library's code.
package com.always.library.galleryfinal;

/**
 * What a pick may do. The picker reads mutiSelectMaxSize (multi-pick) and enableCamera; the
 * system picker it opens offers no editing, rotating, cropping or preview, so those choices are
 * only kept.
 */
public class FunctionConfig {
    /**
     * PhotoPickActivity reads these package-private fields directly. For a multi pick, a value
     * above 1 asks for multiple selection and caps how many items are kept; 0 or less still keeps
     * one photo, through max(1, value).
     */
    int mutiSelectMaxSize;
    /**
     * The camera is offered only when this is true, the external cache exists and the CAMERA
     * permission is granted.
     */
    boolean enableCamera;
    boolean enableEdit;
    boolean enableRotate;
    boolean enableCrop;
    boolean forceCrop;
    boolean cropSquare;
    boolean enablePreview;

    /**
     * The builder's values are copied, so changing the builder after build() does not affect a
     * config that has already been built.
     */
    private FunctionConfig(Builder builder) {
        mutiSelectMaxSize = builder.mutiSelectMaxSize;
        enableCamera = builder.enableCamera;
        enableEdit = builder.enableEdit;
        enableRotate = builder.enableRotate;
        enableCrop = builder.enableCrop;
        forceCrop = builder.forceCrop;
        cropSquare = builder.cropSquare;
        enablePreview = builder.enablePreview;
    }

    public static class Builder {
        /**
         * The default cap is 9 photos; every boolean option defaults to false.
         */
        private int mutiSelectMaxSize = 9;
        private boolean enableCamera;
        private boolean enableEdit;
        private boolean enableRotate;
        private boolean enableCrop;
        private boolean forceCrop;
        private boolean cropSquare;
        private boolean enablePreview;

        /**
         * Each setter returns the same builder, so calls can be chained before build().
         */
        public Builder setMutiSelectMaxSize(int mutiSelectMaxSize) {
            this.mutiSelectMaxSize = mutiSelectMaxSize;
            return this;
        }

        public Builder setEnableCamera(boolean enableCamera) {
            this.enableCamera = enableCamera;
            return this;
        }

        public Builder setEnableEdit(boolean enableEdit) {
            this.enableEdit = enableEdit;
            return this;
        }

        public Builder setEnableRotate(boolean enableRotate) {
            this.enableRotate = enableRotate;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            this.enableCrop = enableCrop;
            return this;
        }

        public Builder setForceCrop(boolean forceCrop) {
            this.forceCrop = forceCrop;
            return this;
        }

        public Builder setCropSquare(boolean cropSquare) {
            this.cropSquare = cropSquare;
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            this.enablePreview = enablePreview;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
