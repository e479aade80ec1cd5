/*
 * Shows a non-cancelable download progress dialog with a title, a progress bar with a maximum of
 * 100, a matching percentage label and a confirm control. The constructor builds the view and
 * keeps references to the bar and label, so updateProgress can change them later while the dialog
 * is visible. Clicking confirm first notifies the optional onConfrimButtonClick callback and then
 * dismisses the dialog.
 */
package com.bradanix.yxcm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradanix.yxcm.R;

public class DownloadApkDialog {
    private Dialog dialog;

    private String str_title;

    /**
     * Kept as fields because updateProgress rewrites them after construction.
     */
    private ProgressBar popup_progressBar;
    private TextView hint_popup_str;

    private onConfrimButtonClick onConfrimButtonClick;

    public DownloadApkDialog(Context context, String str_title, DownloadApkDialog.onConfrimButtonClick onConfrimButtonClick) {
        this.str_title = str_title;
        this.onConfrimButtonClick = onConfrimButtonClick;
        initDialog(context);
    }

    /**
     * Expects a percentage on the 0 to 100 scale set in initDialog. For 42, the bar is set to 42
     * and the label reads "42%". The label shows the number exactly as given.
     */
    public void updateProgress(int progress){
        Log.e("DownloadApkDialog","DownloadApkDialog  updateProgress " + progress);
        popup_progressBar.setProgress(progress);
        hint_popup_str.setText(progress +"%");
    }

    private void initDialog(Context context) {
        View dialogview = LayoutInflater.from(context).inflate(R.layout.dg_download_apk, null);
        dialog = new Dialog(context, R.style.common_dialog_bg);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        TextView tv_title = dialogview.findViewById(R.id.tv_title);
        this.popup_progressBar = dialogview.findViewById(R.id.popup_progressBar);
        this.hint_popup_str = dialogview.findViewById(R.id.hint_popup_str);
        TextView tv_confrim = dialogview.findViewById(R.id.tv_confrim);
        tv_title.setText(str_title);
        // Starts with an empty bar and a "0%" label, so the dialog is consistent before the first
        // updateProgress call.
        this.popup_progressBar.setMax(100);
        this.popup_progressBar.setProgress(0);
        this.hint_popup_str.setText("0%");

        // Cancelling is disabled, so the dialog closes only through the confirm control or a
        // caller's closeDialog or recycleDialog call.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(dialogview);

        tv_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onConfrimButtonClick) {
                    onConfrimButtonClick.onConfirmBtnClick();
                }

                // Runs whether or not a callback is set, so confirm always closes the dialog,
                // after the callback has returned.
                closeDialog();
            }
        });

    }

    public interface onConfrimButtonClick {
        /**
         * 点击确定按钮
         */
        void onConfirmBtnClick();
    }

    /**
     * 关闭对话框
     */
    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    /**
     * 对话框回收
     */
    public void recycleDialog() {
        // Dismisses the dialog if it is showing, then drops the reference so later showDialog and
        // closeDialog calls do nothing.
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 展示对话框
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();

        }
    }
}
