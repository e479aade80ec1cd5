// Stand-in for the vendored always-library's LoadingsDialog: small own replacement of the members this app calls; not the library's code.
package com.always.library.View;

import android.content.Context;

/**
 * LoadingDialog that takes its message when shown.
 */
public class LoadingsDialog extends LoadingDialog {

    public LoadingsDialog(Context context) {
        super(context);
    }

    public void show(String message) {
        // The message is set before show, so the dialog appears with it already in place. Null or
        // "" hides the text, as in setMessage.
        setMessage(message);
        show();
    }
}
