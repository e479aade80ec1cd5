/*
 * A confirmation dialog whose layout and button references are set up in onCreate, which Dialog
 * runs on the first show. show then sizes the window to 80% of the width that Screen reports for
 * the hosting Activity, with the height following the content. Button listeners are attached
 * through two setters that only take effect once the views exist.
 */
package com.bradanix.yxcm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bradanix.yxcm.R;

/**
 * Description: 确认授权弹窗
 */
public class MakeSureDialog extends Dialog {


    private Button btn_sure;
    private TextView tv_cancel;
    private Context context;

    public MakeSureDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authentication);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Replaces the themed window background with a drawable that has no bitmap, so only the
        // inflated layout is drawn.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        btn_sure = findViewById(R.id.btn_sure);
        tv_cancel = findViewById(R.id.tv_cancel);

    }


    @Override
    public void show() {
        // Window attributes are applied after super.show, once onCreate has set the content.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The context must be an Activity or this cast throws. For a width of 1080 the window
        // becomes 864 wide, with the fraction truncated by the int cast.
        lp.width = (int) (new Screen((Activity) context).getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }

    /**
     * 确定按钮点击事件
     *
     * @param listener
     */
    public void setOnLeftBtnClickListener(View.OnClickListener listener) {
        // btn_sure is null until onCreate runs, so a listener passed before the first show is
        // ignored.
        if (btn_sure != null) {
            btn_sure.setOnClickListener(listener);
        }
    }

    /**
     * 取消按钮点击事件
     *
     * @param listener
     */
    public void setOnRightBtnClickListener(View.OnClickListener listener) {
        // The same rule applies here: tv_cancel exists only after the first show.
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(listener);
        }
    }
}
