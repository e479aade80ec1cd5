// Stand-in for Android-PickerView (com.bigkoo.pickerview): small own replacement of the members this app calls; not the library's code.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.configure.PickerOptions;

/** Shows the picker's content as a full-width sheet at the bottom of the screen. */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    /** The sheet's content; made once, on the first show(). */
    protected abstract View createContentView();

    public void show() {
        if (mDialog == null) {
            // Always a Dialog here; by default the library adds the picker to the activity's decor
            // view and slides it in.
            mDialog = new Dialog(mPickerOptions.context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(createContentView());
            mDialog.setCancelable(true);
            // A tap outside the sheet closes it without a result when outside-cancelable.
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        }
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
