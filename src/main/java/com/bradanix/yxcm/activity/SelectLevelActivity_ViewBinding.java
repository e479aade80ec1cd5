/*
 * Connects SelectLevelActivity's view fields to the views in its layout and sends clicks on six of
 * them to onViewClicked. The constructor looks up each view by ID under a root view and casts it
 * to the field's type. For clickable views it also sets a DebouncingOnClickListener that forwards
 * to the activity, and keeps the view in this object's own fields. unbind undoes this work by
 * nulling the activity's fields and detaching each stored listener, and it may run only once after
 * construction.
 */
package com.bradanix.yxcm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

/**
 * Holds the target only until unbind, which uses a null target to detect a second call.
 */
public class SelectLevelActivity_ViewBinding implements Unbinder {
    private SelectLevelActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the activity's own
     * fields have been nulled.
     */
    private View btnLoginView;
    private View llBtnBackView;
    private View rlChangeCkView;
    private View rlChangeJpckView;
    private View rlChangeYyzxView;
    private View tvXieyiView;

    /**
     * Uses the window's decor view as the search root, so every bound ID must be somewhere in the
     * activity's current window.
     */
    public SelectLevelActivity_ViewBinding(SelectLevelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectLevelActivity_ViewBinding(final SelectLevelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the ID is missing or
        // the view has another type, so a layout that drops one of these IDs stops the activity
        // from binding.
        target.rl_ck = Utils.findRequiredViewAsType(source, R.id.rl_ck, "field 'rl_ck'", RelativeLayout.class);
        target.rl_jpck = Utils.findRequiredViewAsType(source, R.id.rl_jpck, "field 'rl_jpck'", RelativeLayout.class);
        target.rl_yyzx = Utils.findRequiredViewAsType(source, R.id.rl_yyzx, "field 'rl_yyzx'", RelativeLayout.class);
        // Clickable views are found as a plain View first and then cast, so the same object fills
        // the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.rl_change_ck, "field 'rl_change_ck' and method 'onViewClicked'");
        target.rl_change_ck = Utils.castView(view, R.id.rl_change_ck, "field 'rl_change_ck'", RelativeLayout.class);
        rlChangeCkView = view;
        // DebouncingOnClickListener ignores a click that arrives before its reset, posted to the
        // main thread, has run, so two very fast taps reach onViewClicked once. The activity adds
        // its own DataUtils.isClick check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_jpck, "field 'rl_change_jpck' and method 'onViewClicked'");
        target.rl_change_jpck = Utils.castView(view, R.id.rl_change_jpck, "field 'rl_change_jpck'", RelativeLayout.class);
        rlChangeJpckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_yyzx, "field 'rl_change_yyzx' and method 'onViewClicked'");
        target.rl_change_yyzx = Utils.castView(view, R.id.rl_change_yyzx, "field 'rl_change_yyzx'", RelativeLayout.class);
        rlChangeYyzxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onViewClicked'");
        target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
        tvXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These text views only display values and get no listener.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
        target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
        target.tv_money3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tv_money3'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
        target.tv_content3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tv_content3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
        target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
        llBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectLevelActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_ck = null;
        target.rl_jpck = null;
        target.rl_yyzx = null;
        target.rl_change_ck = null;
        target.rl_change_jpck = null;
        target.rl_change_yyzx = null;
        target.tv_xieyi = null;
        target.tv_name = null;
        target.tv_name2 = null;
        target.tv_name3 = null;
        target.tv_money = null;
        target.tv_money2 = null;
        target.tv_money3 = null;
        target.tv_content = null;
        target.tv_content2 = null;
        target.tv_content3 = null;
        target.btnLogin = null;
        target.ll_btn_back = null;

        // Listeners are removed through the stored views, because the activity's fields were
        // cleared just above.
        rlChangeCkView.setOnClickListener(null);
        rlChangeCkView = null;
        rlChangeJpckView.setOnClickListener(null);
        rlChangeJpckView = null;
        rlChangeYyzxView.setOnClickListener(null);
        rlChangeYyzxView = null;
        tvXieyiView.setOnClickListener(null);
        tvXieyiView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        llBtnBackView.setOnClickListener(null);
        llBtnBackView = null;
    }
}
