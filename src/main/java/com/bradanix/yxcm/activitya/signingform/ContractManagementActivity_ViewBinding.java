/*
 * Wires a contract-management screen's layout views into fields on the activity passed in, and
 * routes clicks on seven of them to that activity's onViewClicked. The constructor looks up each
 * view by id from the source view and casts it to the field's type. For every clickable view it
 * attaches a debouncing listener and also keeps the view in a private field here. unbind later
 * uses those private fields to detach the listeners and nulls the activity's fields, so it must
 * follow construction and may run only once.
 */
package com.bradanix.yxcm.activitya.signingform;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class ContractManagementActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; unbind sets it to null and treats null as
     * "already unbound".
     */
    private ContractManagementActivity target;

    /**
     * These seven references exist only so unbind can reach the clickable views again and remove
     * their listeners; views without listeners are not kept here.
     */
    private View llBtnBackView;
    private View ivDeleteView;
    private View rlChangeView;
    private View reldata1View;
    private View reldata2View;
    private View reldata3View;
    private View reldata4View;

    public ContractManagementActivity_ViewBinding(ContractManagementActivity target) {
        // Uses the window's decor view as the search root, so this constructor only works after
        // the activity's content view is set; otherwise the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public ContractManagementActivity_ViewBinding(final ContractManagementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists, and puts the description string
        // in the message; the separate castView then checks the type, so a wrong layout fails at
        // bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
        target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
        llBtnBackView = view;
        // The debouncing listener drops rapid repeat clicks before they reach the activity. It
        // passes the clicked view along, so the one shared handler can tell the seven sources
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType looks up and casts in one step. No click listener is set, so no
        // extra reference is stored.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_yewu = Utils.findRequiredViewAsType(source, R.id.tv_yewu, "field 'tv_yewu'", AppCompatTextView.class);
        target.eSearch = Utils.findRequiredViewAsType(source, R.id.eSearch, "field 'eSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
        // The field is named rlChange while the id is rl_change, and it is cast to LinearLayout.
        // The layout element must really be a LinearLayout or the cast check throws.
        view = Utils.findRequiredView(source, R.id.rl_change, "field 'rlChange' and method 'onViewClicked'");
        target.rlChange = Utils.castView(view, R.id.rl_change, "field 'rlChange'", LinearLayout.class);
        rlChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
        // The four rel_data containers are bound the same way, each forwarding to the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rel_data1, "field 'reldata1' and method 'onViewClicked'");
        target.reldata1 = Utils.castView(view, R.id.rel_data1, "field 'reldata1'", LinearLayout.class);
        reldata1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_data2, "field 'reldata2' and method 'onViewClicked'");
        target.reldata2 = Utils.castView(view, R.id.rel_data2, "field 'reldata2'", LinearLayout.class);
        reldata2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_data3, "field 'reldata3' and method 'onViewClicked'");
        target.reldata3 = Utils.castView(view, R.id.rel_data3, "field 'reldata3'", LinearLayout.class);
        reldata3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_data4, "field 'reldata4' and method 'onViewClicked'");
        target.reldata4 = Utils.castView(view, R.id.rel_data4, "field 'reldata4'", LinearLayout.class);
        reldata4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each numbered section has two text views and one image view (for example tv_data1,
        // tv_data11 and img_data1), which the activity can update per section.
        target.tvdata1 = Utils.findRequiredViewAsType(source, R.id.tv_data1, "field 'tvdata1'", TextView.class);
        target.tvdata11 = Utils.findRequiredViewAsType(source, R.id.tv_data11, "field 'tvdata11'", TextView.class);
        target.imgdata1 = Utils.findRequiredViewAsType(source, R.id.img_data1, "field 'imgdata1'", ImageView.class);
        target.tvdata2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'tvdata2'", TextView.class);
        target.tvdata22 = Utils.findRequiredViewAsType(source, R.id.tv_data22, "field 'tvdata22'", TextView.class);
        target.imgdata2 = Utils.findRequiredViewAsType(source, R.id.img_data2, "field 'imgdata2'", ImageView.class);
        target.tvdata3 = Utils.findRequiredViewAsType(source, R.id.tv_data3, "field 'tvdata3'", TextView.class);
        target.tvdata33 = Utils.findRequiredViewAsType(source, R.id.tv_data33, "field 'tvdata33'", TextView.class);
        target.imgdata3 = Utils.findRequiredViewAsType(source, R.id.img_data3, "field 'imgdata3'", ImageView.class);
        target.tvdata4 = Utils.findRequiredViewAsType(source, R.id.tv_data4, "field 'tvdata4'", TextView.class);
        target.tvdata44 = Utils.findRequiredViewAsType(source, R.id.tv_data44, "field 'tvdata44'", TextView.class);
        target.imgdata4 = Utils.findRequiredViewAsType(source, R.id.img_data4, "field 'imgdata4'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work, so a
        // second unbind call hits the null check and throws instead of touching stale views.
        ContractManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to the view hierarchy. Code
        // in the activity that reads these fields after unbind will see null.
        target.ll_btn_back = null;
        target.tvTitle = null;
        target.tv_yewu = null;
        target.eSearch = null;
        target.iv_delete = null;
        target.emptyView = null;
        target.rlChange = null;
        target.listview = null;
        target.reldata1 = null;
        target.reldata2 = null;
        target.reldata3 = null;
        target.reldata4 = null;
        target.tvdata1 = null;
        target.tvdata11 = null;
        target.imgdata1 = null;
        target.tvdata2 = null;
        target.tvdata22 = null;
        target.imgdata2 = null;
        target.tvdata3 = null;
        target.tvdata33 = null;
        target.imgdata3 = null;
        target.tvdata4 = null;
        target.tvdata44 = null;
        target.imgdata4 = null;

        // Listeners are removed before the references are dropped, so the views can no longer call
        // back into the activity once unbound.
        llBtnBackView.setOnClickListener(null);
        llBtnBackView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        rlChangeView.setOnClickListener(null);
        rlChangeView = null;
        reldata1View.setOnClickListener(null);
        reldata1View = null;
        reldata2View.setOnClickListener(null);
        reldata2View = null;
        reldata3View.setOnClickListener(null);
        reldata3View = null;
        reldata4View.setOnClickListener(null);
        reldata4View = null;
    }
}
