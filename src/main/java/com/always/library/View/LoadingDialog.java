// Stand-in for the vendored always-library's LoadingDialog: small own replacement of the members this app calls; not the library's code.
package com.always.library.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.always.library.R;

/**
 * Modal spinner with an optional message under it. Touches outside do not close it; the back key
 * does.
 */
public class LoadingDialog extends Dialog {
    private final TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView: requesting a window feature after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // Only the layout's rounded panel shows; the window itself is see-through.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelling stays on, so the back key can still close the dialog.
        setCanceledOnTouchOutside(false);
        // dialog_loading must contain tv_content, or setMessage throws NullPointerException.
        tvMessage = findViewById(R.id.tv_content);
        // Starts with the message hidden until a text is given.
        setMessage(null);
    }

    /**
     * The text under the spinner; null or "" hides it.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
        // Visibility follows the text on every call, so a later empty message hides text that an
        // earlier call showed.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
