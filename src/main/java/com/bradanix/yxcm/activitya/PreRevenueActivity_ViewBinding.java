/*
 * Binds `PreRevenueActivity`'s annotated fields and click handler in the ButterKnife style. The
 * constructor looks up each view by id under a root view and assigns it straight into the
 * activity's fields, which is why those fields cannot be private. Six views get a
 * `DebouncingOnClickListener` that forwards to the single `onViewClicked`, which dispatches on the
 * view id. Those six views are also kept here so that `unbind` can detach their listeners after
 * nulling every bound field.
 */
package com.bradanix.yxcm.activitya;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class PreRevenueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; `unbind` sets it to null, so a second call throws.
   */
  private PreRevenueActivity target;

  /**
   * These six fields exist only so `unbind` can remove the click listeners it attached.
   */
  private View llBtnBackView;

  private View tvFqView;

  private View tvMdView;

  private View tvNewDataRi1View;

  private View tvNewDataYue1View;

  private View tvNewDataTimeView;

  public PreRevenueActivity_ViewBinding(PreRevenueActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PreRevenueActivity_ViewBinding(final PreRevenueActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under `source`; the description string is used in that error
    // to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    // Debounces repeated clicks before forwarding them; all six listeners call the same
    // `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fq, "field 'tvFq' and method 'onViewClicked'");
    target.tvFq = Utils.castView(view, R.id.tv_fq, "field 'tvFq'", TextView.class);
    tvFqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_md, "field 'tvMd' and method 'onViewClicked'");
    target.tvMd = Utils.castView(view, R.id.tv_md, "field 'tvMd'", TextView.class);
    tvMdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlywms = Utils.findRequiredViewAsType(source, R.id.rl_ywms, "field 'rlywms'", LinearLayout.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart_new_data1, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.tv_new_data_ri1, "field 'tv_new_data_ri1' and method 'onViewClicked'");
    target.tv_new_data_ri1 = Utils.castView(view, R.id.tv_new_data_ri1, "field 'tv_new_data_ri1'", TextView.class);
    tvNewDataRi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_data_yue1, "field 'tv_new_data_yue1' and method 'onViewClicked'");
    target.tv_new_data_yue1 = Utils.castView(view, R.id.tv_new_data_yue1, "field 'tv_new_data_yue1'", TextView.class);
    tvNewDataYue1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_data_time, "field 'tv_new_data_time' and method 'onViewClicked'");
    target.tv_new_data_time = Utils.castView(view, R.id.tv_new_data_time, "field 'tv_new_data_time'", TextView.class);
    tvNewDataTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Remaining plain fields are bound the same way; any missing id makes construction throw.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
    target.ll_md = Utils.findRequiredViewAsType(source, R.id.ll_md, "field 'll_md'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  /**
   * Nulls every bound field, then detaches the six listeners so the views no longer hold the
   * anonymous classes that reference the activity.
   */
  @Override
  public void unbind() {
    PreRevenueActivity target = this.target;
    // Guards against a second call after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.tvFq = null;
    target.tvMd = null;
    target.rlywms = null;
    target.barChart = null;
    target.tv_new_data_ri1 = null;
    target.tv_new_data_yue1 = null;
    target.tv_new_data_time = null;
    target.listview = null;
    target.ll_list = null;
    target.ll_empty = null;
    target.tv_number = null;
    target.tv_shouyi = null;
    target.ll_md = null;
    target.tv_money = null;

    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    tvFqView.setOnClickListener(null);
    tvFqView = null;
    tvMdView.setOnClickListener(null);
    tvMdView = null;
    tvNewDataRi1View.setOnClickListener(null);
    tvNewDataRi1View = null;
    tvNewDataYue1View.setOnClickListener(null);
    tvNewDataYue1View = null;
    tvNewDataTimeView.setOnClickListener(null);
    tvNewDataTimeView = null;
  }
}
