/*
 * Binds the six views used by LogisticsTrackingActivity and passes back and copy clicks to its
 * onViewClicked; unbind undoes this. Lookups fail fast with an IllegalStateException when an id is
 * missing or has another type, and unbind can run only once.
 */
package com.bradanix.yxcm.activitya.signingform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class LogisticsTrackingActivity_ViewBinding implements Unbinder {
    private LogisticsTrackingActivity target;

    /**
     * Kept so unbind can clear the click listeners; both listeners capture the target activity.
     */
    private View llBtnBackView;
    private View tvCopyView;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     */
    public LogisticsTrackingActivity_ViewBinding(LogisticsTrackingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsTrackingActivity_ViewBinding(final LogisticsTrackingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
        target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
        llBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_receiver_user = Utils.findRequiredViewAsType(source, R.id.tv_receiver_user, "field 'tv_receiver_user'", TextView.class);
        target.tv_receiver_address = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tv_receiver_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
        target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // listview is cast to LRecyclerView; any other view type under this id makes the
        // constructor throw.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        LogisticsTrackingActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_btn_back = null;
        target.tvTitle = null;
        target.tv_receiver_user = null;
        target.tv_receiver_address = null;
        target.tv_copy = null;
        target.listview = null;

        // The stored View references, not the target fields just nulled, are used to reach the
        // clickable views.
        llBtnBackView.setOnClickListener(null);
        llBtnBackView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
    }
}
