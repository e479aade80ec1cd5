// Stand-in for the vendored GalleryFinal's PhotoInfo: small own replacement of the members this app calls; not the library's code.
package com.always.library.galleryfinal.model;

/**
 * One picked or taken photo: the absolute path of a local file.
 */
public class PhotoInfo {
    /**
     * Absolute path of either a copy in the app's cache or a camera file in the external cache; it
     * is set once and never changed.
     */
    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
