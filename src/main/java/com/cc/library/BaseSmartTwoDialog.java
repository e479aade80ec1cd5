/*
 * Base dialog, bottom-anchored by default, that inflates a subclass layout and animates it in and
 * out through the AnimManager singleton. onCreateView inflates, calls bindView and starts the show
 * animation; onStart then styles the window from the protected fields, installs outside-touch
 * handling and fills the default layout. Animated closes pass this dialog as the
 * AnimationCallback, and onAnimationEnd performs the real dismiss. Fields must be set before
 * onStart runs.
 */
package com.cc.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.library.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseSmartTwoDialog extends DialogFragment implements AnimationCallback {
    /**
     * 列表
     */
    public static final int ORIENTATION_VERTICAL = 0x100;

    /**
     * 网格
     */
    public static final int ORIENTATION_GRID = 0x101;

    protected OnSureListener mOnSureListener;

    /**
     * Root of the inflated layout; its screen bounds decide what counts as an outside touch.
     */
    public View mView;

    protected OnQueryListener mOnQueryListener;

    protected View decorView;

    protected Context mContext;

    /**
     * Recomputed on every ACTION_DOWN that reaches the window's decor view.
     */
    protected boolean isOutside = false;

    /**
     * 控制
     */
    protected boolean isCancelableOutside = true;

    protected int layoutRes = R.layout.smarttwo_default_dialog_layout;

    /**
     * 边缘padding
     */
    protected int[] padding = {30, 30, 30, 30};

    /**
     * Zero or less leaves the height unchanged; for width it means MATCH_PARENT.
     */
    protected int dialogWidth;
    protected int dialogHeight;

    /**
     * 控制
     */
    protected String title = "标题";
    protected boolean titleVisible = true;
    protected boolean cancelVisible = true;
    protected boolean animEnable = true;

    /**
     * 列表
     */
    protected int orientation = ORIENTATION_VERTICAL;
    protected int spanCount = 3;
    /**
     * If still null at onStart, replaced by a SmartTwoAdapter over list.
     */
    protected RecyclerView.Adapter adapter;
    protected List<JSONObject> list = new ArrayList<>();

    /**
     * 动画时长
     */
    protected long duration = 500;

    /**
     * 背景透明度 0.0f-1.0f
     */
    protected float dimAmount = 0.5f;

    protected float alpha = 1.0f;

    /**
     * Dialog位置 Gravity.CENTER  Gravity.BOTTOM   Gravity.TOP   . . .
     */
    protected int gravity = Gravity.BOTTOM;

    protected int titleGravity = Gravity.CENTER;

    protected int titleColor = R.color.textColor;
    protected int titleSize = 16;

    /**
     * Forwarded to the adapter only when it is a SmartTwoAdapter.
     */
    protected int itemOrientation = LinearLayout.VERTICAL;

    protected int backgroundRes = R.drawable.shape_round_corner;

    protected boolean backgroundResEnable = true;

    /**
     * 自定义View 必须实现
     */
    public abstract int getLayoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is added; the platform rejects feature requests
        // made later.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = inflater.inflate(getLayoutRes(), container, false);
        bindView(mView);
        // With animations off, a zero duration is passed to AnimManager here and on outside-touch
        // dismissals.
        if (!animEnable){
            duration = 0;
        }
        AnimManager manager = AnimManager.getInstance().duration(duration);
        manager.showAnimation(mView);
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked before any window work, so a missing context fails fast with the init() message.
        if (mContext == null) {
            throw new NullPointerException("must invoke init() method first");
        }
        Window dialogWindow = getDialog().getWindow();
        // Without a window, no styling, touch handling or default view setup happens.
        if (null == dialogWindow) {
            return;
        }
        decorView = dialogWindow.getDecorView();
        // Array order is left, top, right, bottom; the defaults give 30 px on each side.
        decorView.setPadding(padding[0], padding[1], padding[2], padding[3]);
        // Transparent so the decor adds no background of its own around the layout.
        decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        if (dialogHeight > 0) {
            params.height = dialogHeight;
        }
        // Example: dialogWidth 0 gives MATCH_PARENT, while dialogWidth 600 gives a 600-pixel-wide
        // window.
        if (dialogWidth > 0) {
            params.width = dialogWidth;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.gravity = gravity;
        params.dimAmount = dimAmount;
        params.alpha = alpha;
        dialogWindow.setAttributes(params);
        //以下为判断dialog的外触事件
        calculateOutside();
        initDefaultView();
    }

    private void calculateOutside() {
        // Platform outside-cancel is turned off so the listener below decides, and closing goes
        // through the dismiss animation.
        getDialog().setCanceledOnTouchOutside(false);
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = ev.getRawX();
                    float y = ev.getRawY();
                    int[] viewLoction = new int[2];
                    // Both sides use screen coordinates: raw event positions against the view's
                    // on-screen origin.
                    mView.getLocationOnScreen(viewLoction);
                    int left = viewLoction[0], top = viewLoction[1];
                    int right = left + mView.getWidth(), bottom = top + mView.getHeight();
                    // Example: a view at top 1200 with height 600 spans y 1200 to 1800, so a touch
                    // at y 1000 is outside; points on the edges count as inside.
                    isOutside = x < left || x > right || y < top || y > bottom;
                    if (isOutside && isCancelableOutside) {
                        AnimManager.getInstance().duration(duration).dismissAnimation(mView, BaseSmartTwoDialog.this);
                    }
                }
                return false;
            }
        });
    }

    private void initDefaultView() {
        // Only the built-in layout has the title, cancel icon and list ids used below.
        if (getLayoutRes() == R.layout.smarttwo_default_dialog_layout) {
            ((TextView) mView.findViewById(R.id.tv_title)).setText(title);
            ((ImageView) mView.findViewById(R.id.iv_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimManager.getInstance().dismissAnimation(mView, BaseSmartTwoDialog.this);
                }
            });
            RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
            // Stays null for any orientation other than the two constants.
            RecyclerView.LayoutManager layoutManager = null;
            if (orientation == ORIENTATION_VERTICAL) {
                layoutManager = new LinearLayoutManager(mContext);
            } else if (orientation == ORIENTATION_GRID) {
                layoutManager = new GridLayoutManager(mContext, spanCount);
            }
            recyclerView.setLayoutManager(layoutManager);
            // A caller-supplied adapter is kept; list feeds only the fallback adapter.
            if (adapter == null) {
                adapter = new SmartTwoAdapter(mContext, list);
            }
            recyclerView.setAdapter(adapter);
            // The count check stops repeated onStart calls from stacking one more divider each
            // time.
            if (orientation == ORIENTATION_GRID && recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new VerticalDivider(40));
            }
            if (adapter instanceof SmartTwoAdapter) {
                ((SmartTwoAdapter) adapter).setOrientation(itemOrientation);
            }
        }
    }

    @Override
    public void onAnimationEnd() {
        // Closes the fragment for real; dismissAnimation calls receive this dialog as their
        // callback.
        dismiss();
    }


    /**
     * 初始化控件
     *
     * @param view
     */
    protected abstract void bindView(View view);


    /**
     * Animated close like the cancel icon, regardless of isCancelableOutside.
     */
    public void cancel(){
        AnimManager.getInstance().dismissAnimation(mView, BaseSmartTwoDialog.this);
    }
}
