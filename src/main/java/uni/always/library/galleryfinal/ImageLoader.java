// Stand-in for the vendored GalleryFinal's ImageLoader: small own replacement of the members this app calls; not the library's code.
package uni.always.library.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

import uni.always.library.galleryfinal.widget.GFImageView;

/**
 * Loads local photos for the picker; the app supplies one through CoreConfig.Builder.
 */
public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
