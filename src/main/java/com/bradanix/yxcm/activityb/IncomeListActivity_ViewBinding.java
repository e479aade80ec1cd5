/*
 * Connects IncomeListActivity's @BindView fields and its back-button handler to views found under
 * a root view, and undoes that in unbind. The one-argument constructor uses the activity window's
 * decor view as that root, so the content view must already be set.
 */
package com.bradanix.yxcm.activityb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

public class IncomeListActivity_ViewBinding implements Unbinder {
    private IncomeListActivity target;

    private View llBtnBackClickView;

    public IncomeListActivity_ViewBinding(IncomeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IncomeListActivity_ViewBinding(final IncomeListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming this field and method when the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
        target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
        llBtnBackClickView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IncomeListActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_btn_back = null;
        target.tvTitle = null;
        target.listview = null;
        target.emptyView = null;

        // The listener is removed so the back view no longer calls into the activity after
        // unbinding.
        llBtnBackClickView.setOnClickListener(null);
        llBtnBackClickView = null;
    }
}
