/*
 * Builds an upgrade prompt from a version string and description text, and sends clicks on its two
 * controls to a caller-supplied DgClickListener. The constructor inflates and configures
 * everything at once, so showDialog, closeDialog and isShow only act on the prepared Dialog. The
 * dialog never dismisses itself on a click; the caller decides what each button does and closes
 * it. recycleDialog dismisses the Dialog and drops it, after which showDialog and closeDialog do
 * nothing.
 */
package com.bradanix.yxcm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradanix.yxcm.R;

/**
 * Description:   升级提示框
 */
public class AppNewVersionDialog {

    /**
     * Created once in initDialog and set to null only by recycleDialog; the null checks in
     * closeDialog and showDialog cover that later state.
     */
    private Dialog dialog;
    private Context context;
    private int flag;//3强制升级

    private String verson_str;
    private String str_content;

    public AppNewVersionDialog(Context context, int flag, String verson_str, String str_content,DgClickListener dgClickListener) {
        this.context = context;
        this.flag = flag;
        this.verson_str = verson_str;
        this.str_content = str_content;
        this.dgClickListener = dgClickListener;
        initDialog(context);
    }

    private DgClickListener dgClickListener;

    private void initDialog(Context context) {
        View dialogview = LayoutInflater.from(context).inflate(R.layout.dg_new_version, null);
        dialog = new Dialog(context, R.style.common_dialog_bg);
        Window dialogWindow = dialog.getWindow();
        // Clearing the decor padding and using MATCH_PARENT width lets the layout span the full
        // window width, while its height follows the content.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        TextView tv_content = dialogview.findViewById(R.id.tv_content);
        TextView tv_version_name = dialogview.findViewById(R.id.tv_version_name);
        Button btn_update = dialogview.findViewById(R.id.btn_login);

        ImageView iv_dialog_close = dialogview.findViewById(R.id.iv_dialog_close);

        tv_content.setText(str_content);
        tv_version_name.setText(verson_str);

        // Back presses and outside touches cannot dismiss the prompt, so it closes only when the
        // caller calls closeDialog or recycleDialog from a button callback.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogview);


        // With the close icon hidden, the update button is the only control left, and because
        // cancelling is disabled the user cannot leave the prompt.
        if (flag == 3) {
            iv_dialog_close.setVisibility(View.GONE);
        }

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click only notifies the listener and the dialog stays open; with a null
                // listener the button does nothing.
                if (null != dgClickListener) {
                    dgClickListener.updateBtnClick();
                }
            }
        });

        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != dgClickListener) {
                    dgClickListener.closeBtnClick();
                }
            }
        });

    }

    public interface DgClickListener{

        void updateBtnClick();

        void closeBtnClick();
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
        // Skips the call when the dialog is already visible or after recycleDialog, so repeated
        // calls are harmless.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();

        }
    }
}
