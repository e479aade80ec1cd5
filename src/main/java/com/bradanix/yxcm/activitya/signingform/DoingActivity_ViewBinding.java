/*
 * Binds the views of a DoingActivity to its fields and routes clicks on three of them to its
 * onViewClicked method. The constructor looks up each view by resource id under a root view,
 * checks its type and stores it in the matching field of the target. The three clickable views are
 * also kept here so that unbind can detach their listeners. unbind nulls every bound field and
 * those listeners, and can run only once per instance.
 */
package com.bradanix.yxcm.activitya.signingform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

public class DoingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private DoingActivity target;

    /**
     * Clickable views kept only so unbind can remove the listeners set on them.
     */
    private View llBtnBackView;
    private View tvCopyView;
    private View rlQueryView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs, or the required lookups fail.
     */
    public DoingActivity_ViewBinding(DoingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DoingActivity_ViewBinding(final DoingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this field and method when the
        // id is absent, and castView below throws if the view is not a LinearLayout; the raw View
        // is kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
        target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
        llBtnBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores a further click until its posted
        // re-enable runs, so a quick double tap calls onViewClicked once; tv_copy and rl_query use
        // the same pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain required lookups: each view must exist with the stated type, or the constructor
        // throws and only the fields assigned before it stay set.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
        target.tv_orderTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderTitle, "field 'tv_orderTitle'", TextView.class);
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
        target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_xdtime = Utils.findRequiredViewAsType(source, R.id.tv_xdtime, "field 'tv_xdtime'", TextView.class);
        target.tv_fhtime = Utils.findRequiredViewAsType(source, R.id.tv_fhtime, "field 'tv_fhtime'", TextView.class);
        target.tv_fqs = Utils.findRequiredViewAsType(source, R.id.tv_fqs, "field 'tv_fqs'", TextView.class);
        target.tv_tenancyCount = Utils.findRequiredViewAsType(source, R.id.tv_tenancyCount, "field 'tv_tenancyCount'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
        target.tv_deliveryType = Utils.findRequiredViewAsType(source, R.id.tv_deliveryType, "field 'tv_deliveryType'", TextView.class);
        target.tv_orderType = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tv_orderType'", TextView.class);
        // view1 is bound as a plain View with no type check.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.ll_fqs = Utils.findRequiredViewAsType(source, R.id.ll_fqs, "field 'll_fqs'", LinearLayout.class);
        target.rl_syfq = Utils.findRequiredViewAsType(source, R.id.rl_syfq, "field 'rl_syfq'", RelativeLayout.class);
        target.ll_jy = Utils.findRequiredViewAsType(source, R.id.ll_jy, "field 'll_jy'", LinearLayout.class);
        target.tv_jytime = Utils.findRequiredViewAsType(source, R.id.tv_jytime, "field 'tv_jytime'", TextView.class);
        target.rl_receiver = Utils.findRequiredViewAsType(source, R.id.rl_receiver, "field 'rl_receiver'", RelativeLayout.class);
        target.tv_receiver_user = Utils.findRequiredViewAsType(source, R.id.tv_receiver_user, "field 'tv_receiver_user'", TextView.class);
        target.tv_receiver_address = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tv_receiver_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_query, "field 'rl_query' and method 'onViewClicked'");
        target.rl_query = Utils.castView(view, R.id.rl_query, "field 'rl_query'", RelativeLayout.class);
        rlQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_query = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'iv_query'", ImageView.class);
        target.tv_query = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", TextView.class);
        target.tv_query_address = Utils.findRequiredViewAsType(source, R.id.tv_query_address, "field 'tv_query_address'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        DoingActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds the views; any code that reads
        // them after unbind sees null.
        target.ll_btn_back = null;
        target.tvTitle = null;
        target.tv_user = null;
        target.tv_orderTitle = null;
        target.tv_order = null;
        target.tv_copy = null;
        target.tv_xdtime = null;
        target.tv_fhtime = null;
        target.tv_fqs = null;
        target.tv_tenancyCount = null;
        target.tv_type = null;
        target.tv_sn = null;
        target.tv_deliveryType = null;
        target.tv_orderType = null;
        target.view1 = null;
        target.ll_fqs = null;
        target.rl_syfq = null;
        target.ll_jy = null;
        target.tv_jytime = null;
        target.rl_receiver = null;
        target.tv_receiver_user = null;
        target.tv_receiver_address = null;
        target.rl_query = null;
        target.iv_query = null;
        target.tv_query = null;
        target.tv_query_address = null;
        target.tv_time = null;

        // Each listener captures the target activity, so detaching it breaks the link from the
        // view back to the activity before the stored view is released.
        llBtnBackView.setOnClickListener(null);
        llBtnBackView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        rlQueryView.setOnClickListener(null);
        rlQueryView = null;
    }
}
