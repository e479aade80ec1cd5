/*
 * Shows one full-screen prompt at a time through static state, so every caller shares the same
 * popup and activity. hintPopShow closes any earlier popup, inflates one of two layouts, wires the
 * layout's buttons to call PopupHelp and then dismiss, and centres the popup on the activity's
 * decor view. dismiss closes the popup only while an activity is recorded, then clears that
 * activity.
 */
package com.bradanix.yxcm.mpopup;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.othershe.nicedialog.BaseNiceDialog;
import com.bradanix.yxcm.R;

public class PopupWindowUtils {

    private static SuperPopupWindow popupWindow;
    private static BaseNiceDialog dialog;
    private static FragmentActivity mActivity;

    public PopupWindowUtils() {
    }

    /**
     * 提示弹出
     */
    public static void hintPopShow(String content, FragmentActivity activity, final PopupHelp popupHelp, boolean isShowBtn) {
        // The earlier popup is closed directly rather than through dismiss(), so it closes even
        // when mActivity was already cleared.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        mActivity = activity;
        View view;
        // When isShowBtn is true only the confirm button is wired. The other branch also wires the
        // cancel button in popup_prompt.
        if (isShowBtn) {
            view = LayoutInflater.from(mActivity.getApplication()).inflate(R.layout.popup_prompt_yes, null, false);
        } else {
            view = LayoutInflater.from(mActivity.getApplication()).inflate(R.layout.popup_prompt, null, false);
            TextView tvCancel = view.findViewById(R.id.hint_popup_abolish);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupHelp != null) {
                        popupHelp.no();
                    }
                    dismiss();
                }
            });
        }
        TextView tishitext = view.findViewById(R.id.hint_popup_str);
        TextView tvConfirm = view.findViewById(R.id.hint_popup_determine);
        tishitext.setText(content);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupHelp != null) {
                    popupHelp.yes();
                }
                // yes() runs before dismiss(), so a new prompt opened from inside yes() is closed
                // at once by this call.
                dismiss();
            }
        });
        popupWindow = new SuperPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable lets the focusable popup be closed by the back key. That path
        // calls neither PopupHelp method and leaves mActivity set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public static void dismiss() {
        // After one call mActivity is null, so later calls skip the popup until hintPopShow
        // records an activity again.
        if (popupWindow != null && mActivity != null) {
            popupWindow.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (mActivity != null) {
            mActivity = null;
        }
    }
}
