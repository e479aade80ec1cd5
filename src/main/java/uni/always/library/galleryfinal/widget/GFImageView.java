// Stand-in for the vendored GalleryFinal's GFImageView: small own replacement of the members this app calls; not the library's code.
package uni.always.library.galleryfinal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view an ImageLoader draws into.
 */
public class GFImageView extends ImageView {

    public GFImageView(Context context) {
        super(context);
    }

    public GFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
