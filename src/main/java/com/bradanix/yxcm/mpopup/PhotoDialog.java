/*
 * Shows a full-width dialog pinned to the bottom of the screen, with two caller-labelled entries
 * and a cancel entry. The top entry reports takePhoto to the listener and the bottom entry reports
 * takeAlbum. Neither entry closes the dialog, so the caller decides when to call closeDialog or
 * recycleClearDialog. showDialog slides the view up over 500 ms, and closeDialog slides it down
 * over 300 ms and dismisses only when that animation ends.
 */
package com.bradanix.yxcm.mpopup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.bradanix.yxcm.R;

/**
 * 拍照/相册选择的底部弹窗
 */
public class PhotoDialog {
    /**
     * Set to null by recycleClearDialog, after which showDialog and setCancel do nothing.
     */
    private Dialog dialog;
    private View dialogView;
    DgClickListener dgClickListener;

    public PhotoDialog(Context context, String str1, String str2, DgClickListener dgClickListener) {
        this.dgClickListener = dgClickListener;
        // The labels must be stored before initDialog runs, because it copies them into the
        // menu views.
        this.menuContent1 = str1;
        this.menuContent2 = str2;
        initDialog(context);
    }

    private String menuContent1;
    private String menuContent2;

    private void initDialog(Context context) {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dg_prompt_photo, null);
        dialog = new Dialog(context, R.style.common_dialog_bg);
        Window dialogWindow = dialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the content reach both screen
        // edges, and WRAP_CONTENT height keeps the dialog only as tall as the menu.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        TextView menu1 = dialogView.findViewById(R.id.tv_top_menu);
        TextView menu2 = dialogView.findViewById(R.id.tv_bottom_menu);
        TextView mCancel = dialogView.findViewById(R.id.tv_cancel);
        menu1.setText(menuContent1);
        menu2.setText(menuContent2);
        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener may be null, in which case a tap on either entry does nothing.
                if (dgClickListener != null) {
                    dgClickListener.takePhoto();
                }
            }
        });
        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dgClickListener != null) {
                    dgClickListener.takeAlbum();
                }
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(dialogView);
    }

    public void closeDialog() {
        //弹出窗动画
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        // Y moves from 0 to 1.0 of the view's own height, so the view slides fully below its
        // bottom-anchored position before the dialog is dismissed.
        mHiddenAction.setDuration(300);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // recycleClearDialog can drop the dialog during the 300 ms, so the end handler
                // checks for null.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        dialogView.startAnimation(mHiddenAction);
    }

    public boolean isShowingDialogs() {
        return dialog.isShowing();
    }

    /**
     * Dismisses at once without the slide animation and drops the dialog, so this instance cannot
     * be shown again.
     */
    public void recycleClearDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public void setCancel(boolean cancel) {
        if (dialog != null) {

            // With false, neither the back key nor a touch outside cancels the dialog.
            dialog.setCancelable(cancel);
        }
    }

    public void showDialog() {
        // The isShowing check keeps a second call from restarting the slide-in on an open dialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();

            //弹出窗动画
            TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            // Y starts one full view height down and ends at 0. The animation starts after show(),
            // so the view is already in the dialog window.
            mShowAction.setDuration(500);
            dialogView.startAnimation(mShowAction);

        }

    }

    //定义回调
    public interface DgClickListener {
        /**
         * Called when the top entry, labelled with the constructor's first string, is tapped.
         */
        void takePhoto();

        /**
         * Called when the bottom entry, labelled with the second string, is tapped.
         */
        void takeAlbum();
    }
}
