/*
 * Binds the redeem-order screen's views to the activity's fields and routes clicks on five of them
 * to its onViewClicked. The constructor looks each view up by id under the given root, casts it to
 * the field's type and, for clickable views, attaches a DebouncingOnClickListener that forwards
 * the clicked view. Those clickable views are also kept here so that unbind can detach their
 * listeners. unbind nulls every field it set and every stored view, and may run only once per
 * binding.
 */
package com.bradanix.yxcm.activitya.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class RedeemOrderActivity_ViewBinding implements Unbinder {
  private RedeemOrderActivity target;

  /**
   * Kept only so unbind can remove the click listeners these views hold.
   */
  private View ll_btn_backView;
  private View ivDeleteView;
  private View reldata1View;
  private View reldata2View;
  private View relData3View;

  public RedeemOrderActivity_ViewBinding(RedeemOrderActivity target) {
    // With no root given, views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RedeemOrderActivity_ViewBinding(final RedeemOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id isn't found under source, naming the field and method in
    // the message, so a layout missing any of these ids fails at bind time rather than on first
    // use.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    ll_btn_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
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
    target.tvdata1 = Utils.findRequiredViewAsType(source, R.id.tv_data1, "field 'tvdata1'", TextView.class);
    target.imgdata1 = Utils.findRequiredView(source, R.id.img_data1, "field 'imgdata1'");
    target.tvdata2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'tvdata2'", TextView.class);
    target.imgdata2 = Utils.findRequiredView(source, R.id.img_data2, "field 'imgdata2'");
    target.tvdata3 = Utils.findRequiredViewAsType(source, R.id.tv_data3, "field 'tvdata3'", TextView.class);
    target.imgdata3 = Utils.findRequiredView(source, R.id.img_data3, "field 'imgdata3'");
    // rel_data3 has no matching field in the activity, so this view is looked up only to attach
    // its click listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rel_data3, "method 'onViewClicked'");
    relData3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedeemOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing; target is cleared right after so
    // that this check holds next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.eSearch = null;
    target.iv_delete = null;
    target.emptyView = null;
    target.listview = null;
    target.reldata1 = null;
    target.reldata2 = null;
    target.tvdata1 = null;
    target.imgdata1 = null;
    target.tvdata2 = null;
    target.imgdata2 = null;
    target.tvdata3 = null;
    target.imgdata3 = null;

    // The listeners reference the activity, so each is removed; the rel_data3 view is detached
    // here too, although no activity field was set for it.
    ll_btn_backView.setOnClickListener(null);
    ll_btn_backView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    reldata1View.setOnClickListener(null);
    reldata1View = null;
    reldata2View.setOnClickListener(null);
    reldata2View = null;
    relData3View.setOnClickListener(null);
    relData3View = null;
  }
}
