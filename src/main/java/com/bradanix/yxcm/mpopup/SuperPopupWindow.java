/*
 * A PopupWindow that, for the ON_THE_STATUS_BAR show type with an activity, adds
 * FLAG_LAYOUT_NO_LIMITS to that activity's window and removes it again on dismiss. The
 * constructors only pass through to PopupWindow.
 */
package com.bradanix.yxcm.mpopup;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class SuperPopupWindow extends PopupWindow {
    public static class SHOW_TYPE {
        public static final String NORMAL = "normal";
        public static final String ON_THE_STATUS_BAR = "On the status bar";
    }

    /**
     * The empty default matches neither constant, so dismiss leaves window flags alone until
     * setShowType is called.
     */
    public String showType = "";
    private Activity activity = null;

    public SuperPopupWindow() {
        super();
    }

    public SuperPopupWindow(Context context) {
        super(context);
    }

    public SuperPopupWindow(int width, int height) {
        super(width, height);
    }

    public SuperPopupWindow(View contentView) {
        super(contentView);
    }

    public SuperPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public SuperPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void setShowType(Activity activity, String type) {
        showType = type;
        this.activity = activity;
        // type must not be null, and the flag is set at this call, not when the popup is shown.
        if (type.equals(SHOW_TYPE.ON_THE_STATUS_BAR) && activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void dismiss() {
        // activity is cleared below, so only the first dismiss after setShowType removes the flag.
        // setShowType must be called again before a later show needs the flag.
        if (showType.equals(SHOW_TYPE.ON_THE_STATUS_BAR) && activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        activity = null;
        super.dismiss();
    }

    public SuperPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SuperPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
