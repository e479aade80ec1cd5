/*
 * Connects AccountDetailsActivity's annotated fields to views under a given root, and sends taps
 * on four containers to onViewClicked through debounced listeners. unbind undoes all of this. The
 * constructor must run after the activity's content view is set, because each lookup is required
 * and ButterKnife throws if an id is missing or has the wrong type. unbind may run only once.
 */
package com.bradanix.yxcm.activitya.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

/**
 * @describe 账户明细
 */

public class AccountDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and null afterwards to mark the binding as cleared.
     */
    private AccountDetailsActivity target;

    /**
     * The four clickable containers are kept so unbind can detach their click listeners.
     */
    private View llBtnBackView;
    private View llSelectView;
    private View llShaixuanView;
    private View llZhView;

    public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public AccountDetailsActivity_ViewBinding(final AccountDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
        target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
        llBtnBackView = view;
        // ButterKnife's debouncing listener adds to the DataUtils.isClick check inside
        // onViewClicked. Both must pass for a tap to act.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text views, the list and the empty view are only assigned, because only the four
        // containers appear in @OnClick.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_selecttime = Utils.findRequiredViewAsType(source, R.id.tv_selecttime, "field 'tv_selecttime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onViewClicked'");
        target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
        llSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_shaixuan = Utils.findRequiredViewAsType(source, R.id.tv_shaixuan, "field 'tv_shaixuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'll_shaixuan' and method 'onViewClicked'");
        target.ll_shaixuan = Utils.castView(view, R.id.ll_shaixuan, "field 'll_shaixuan'", LinearLayout.class);
        llShaixuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_zh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tv_zh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zh, "field 'll_zh' and method 'onViewClicked'");
        target.ll_zh = Utils.castView(view, R.id.ll_zh, "field 'll_zh'", LinearLayout.class);
        llZhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AccountDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.ll_btn_back = null;
        target.tvTitle = null;
        target.tv_selecttime = null;
        target.ll_select = null;
        target.tv_shaixuan = null;
        target.ll_shaixuan = null;
        target.tv_zh = null;
        target.ll_zh = null;
        target.listview = null;
        target.emptyView = null;

        // Removing the listeners drops each view's reference to the listener that calls the
        // activity.
        llBtnBackView.setOnClickListener(null);
        llBtnBackView = null;
        llSelectView.setOnClickListener(null);
        llSelectView = null;
        llShaixuanView.setOnClickListener(null);
        llShaixuanView = null;
        llZhView.setOnClickListener(null);
        llZhView = null;
    }
}
