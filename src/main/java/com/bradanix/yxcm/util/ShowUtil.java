/*
 * Shows and hides one shared loading dialog held in a static field, logging and swallowing any
 * exception instead of passing it to the caller.
 */
package com.bradanix.yxcm.util;

import android.content.Context;

import com.always.library.View.LoadingDialog;
import com.kongzue.baseframework.util.LogUtil;

/**
 * One dialog is shared app-wide. A later show replaces it with one on the new context and
 * message; hintProgressDialog clears it.
 */
public class ShowUtil {
    private static LoadingDialog loadingDialog;

    public static void showProgressDialog(Context context, String message) {
        try {
            // Both branches end with a fresh dialog on the new context. The else branch first
            // dismisses the old one, so at most one stays visible.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setMessage(message);
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setMessage(message);
                loadingDialog.show();
            }
        } catch (Exception e) {
            LogUtil.e("loadingDialog shown", e.getMessage());
        }
    }

    public static void hintProgressDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                // Clearing the field lets the next show call take the first branch, and makes
                // repeated hide calls do nothing.
                loadingDialog = null;
            }
        } catch (Exception e) {
            LogUtil.e("loadingDialog", e.getMessage());
        }
    }
}
