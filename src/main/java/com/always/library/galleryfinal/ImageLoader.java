// Stand-in for the vendored GalleryFinal's ImageLoader: small own replacement of the members this app calls; not the library's code.
package com.always.library.galleryfinal;

/**
 * The app's image loader, handed to CoreConfig.Builder.
 */
public interface ImageLoader {
}
