/*
 * Attaches DeviceManageActivity's annotated fields to views found under a root view, and sends
 * clicks on six of them to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that root. unbind undoes both steps, nulling every bound field and removing the
 * click listeners. It may run only once; a second call throws.
 */
package com.bradanix.yxcm.activitya.devicemanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class DeviceManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is caught.
   */
  private DeviceManageActivity target;

  /**
   * The clicked views are kept apart from the activity fields, so unbind can still remove their
   * listeners after it has nulled those fields.
   */
  private View llBtnBackClickView;
  private View tvZysbClickView;
  private View tvQdsbClickView;
  private View llShaixuanClickView;
  private View ivDeleteClickView;
  private View scanBtnClickView;

  public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view id that is missing or has the wrong type fails with an error that names the field, so a
   * layout change is caught when the binding is made.
   */
  public DeviceManageActivity_ViewBinding(final DeviceManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackClickView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession before they
    // reach onViewClicked, which has its own DataUtils.isClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zysb, "field 'tv_zysb' and method 'onViewClicked'");
    target.tv_zysb = Utils.castView(view, R.id.tv_zysb, "field 'tv_zysb'", TextView.class);
    tvZysbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qdsb, "field 'tv_qdsb' and method 'onViewClicked'");
    target.tv_qdsb = Utils.castView(view, R.id.tv_qdsb, "field 'tv_qdsb'", TextView.class);
    tvQdsbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'll_shaixuan' and method 'onViewClicked'");
    target.ll_shaixuan = Utils.castView(view, R.id.ll_shaixuan, "field 'll_shaixuan'", LinearLayout.class);
    llShaixuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_shaixuan = Utils.findRequiredViewAsType(source, R.id.tv_shaixuan, "field 'tv_shaixuan'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.eSearch = Utils.findRequiredViewAsType(source, R.id.eSearch, "field 'eSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanBtn, "field 'scanBtn' and method 'onViewClicked'");
    target.scanBtn = Utils.castView(view, R.id.scanBtn, "field 'scanBtn'", ImageButton.class);
    scanBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once per binding; the second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DeviceManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.tv_zysb = null;
    target.tv_qdsb = null;
    target.ll_shaixuan = null;
    target.tv_shaixuan = null;
    target.listview = null;
    target.emptyView = null;
    target.eSearch = null;
    target.iv_delete = null;
    target.scanBtn = null;

    // Clears each kept view's listener so that no later click can reach onViewClicked on the
    // unbound activity.
    llBtnBackClickView.setOnClickListener(null);
    llBtnBackClickView = null;
    tvZysbClickView.setOnClickListener(null);
    tvZysbClickView = null;
    tvQdsbClickView.setOnClickListener(null);
    tvQdsbClickView = null;
    llShaixuanClickView.setOnClickListener(null);
    llShaixuanClickView = null;
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
    scanBtnClickView.setOnClickListener(null);
    scanBtnClickView = null;
  }
}
