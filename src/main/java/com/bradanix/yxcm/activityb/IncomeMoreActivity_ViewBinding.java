/*
 * Binds IncomeMoreActivity's @BindView fields to views found under a root view and routes clicks
 * on the back and month-select views to onViewClicked, undoing all of it in unbind. The
 * one-argument constructor takes the activity window's decor view as that root, so the content
 * view has to be set first. Each required lookup fails with an error naming the field when its id
 * is absent.
 */
package com.bradanix.yxcm.activityb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class IncomeMoreActivity_ViewBinding implements Unbinder {
    private IncomeMoreActivity target;

    /**
     * Both clickable views are kept so that unbind can remove their listeners after the target
     * fields are cleared.
     */
    private View llBtnBackClickView;
    private View llSelectClickView;

    public IncomeMoreActivity_ViewBinding(IncomeMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IncomeMoreActivity_ViewBinding(final IncomeMoreActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
        target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
        llBtnBackClickView = view;
        // Debouncing listeners drop rapid repeat clicks. Both views go to the same onViewClicked,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_selecttime = Utils.findRequiredViewAsType(source, R.id.tv_selecttime, "field 'tv_selecttime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onViewClicked'");
        target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
        llSelectClickView = view;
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
        IncomeMoreActivity target = this.target;
        // Throws on a second call, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_btn_back = null;
        target.tvTitle = null;
        target.tv_selecttime = null;
        target.ll_select = null;
        target.listview = null;
        target.emptyView = null;

        // Removing both listeners stops the views from calling into the activity after unbinding.
        llBtnBackClickView.setOnClickListener(null);
        llBtnBackClickView = null;
        llSelectClickView.setOnClickListener(null);
        llSelectClickView = null;
    }
}
