/*
 * Binds the views of `ActivateDetailActivity` from its layout with ButterKnife. Each view is
 * looked up by id in the window's decor view, or in a given root view, and stored into the
 * activity's fields. The back button, both tabs, the date label and the "more" row get debounced
 * click listeners that all forward to `onViewClicked`. References to those five clickable views
 * are kept, so that `unbind` can detach their listeners and clear every bound field.
 */
package com.bradanix.yxcm.activityb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class ActivateDetailActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by `unbind`; a null value marks the bindings as already released.
   */
  private ActivateDetailActivity target;

  /**
   * These references exist only so `unbind` can remove the click listeners later.
   */
  private View llBtnBackClickView;
  private View tvNewDataRi1ClickView;
  private View tvNewDataYue1ClickView;
  private View tvNewDataTimeClickView;
  private View rlMoreClickView;

  public ActivateDetailActivity_ViewBinding(ActivateDetailActivity target) {
    // With no root view given, the activity's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ActivateDetailActivity_ViewBinding(final ActivateDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackClickView = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive in quick succession before
    // passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart_new_data1, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.tv_new_data_ri1, "field 'tv_new_data_ri1' and method 'onViewClicked'");
    target.tv_new_data_ri1 = Utils.castView(view, R.id.tv_new_data_ri1, "field 'tv_new_data_ri1'", TextView.class);
    tvNewDataRi1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_data_yue1, "field 'tv_new_data_yue1' and method 'onViewClicked'");
    target.tv_new_data_yue1 = Utils.castView(view, R.id.tv_new_data_yue1, "field 'tv_new_data_yue1'", TextView.class);
    tvNewDataYue1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_data_time, "field 'tv_new_data_time' and method 'onViewClicked'");
    target.tv_new_data_time = Utils.castView(view, R.id.tv_new_data_time, "field 'tv_new_data_time'", TextView.class);
    tvNewDataTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rl_more' and method 'onViewClicked'");
    target.rl_more = Utils.castView(view, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    rlMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivateDetailActivity target = this.target;
    // A second call to `unbind` fails here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.ll_btn_back = null;
    target.tvTitle = null;
    target.barChart = null;
    target.tv_new_data_ri1 = null;
    target.tv_new_data_yue1 = null;
    target.tv_new_data_time = null;
    target.listview = null;
    target.emptyView = null;
    target.rl_more = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    llBtnBackClickView.setOnClickListener(null);
    llBtnBackClickView = null;
    tvNewDataRi1ClickView.setOnClickListener(null);
    tvNewDataRi1ClickView = null;
    tvNewDataYue1ClickView.setOnClickListener(null);
    tvNewDataYue1ClickView = null;
    tvNewDataTimeClickView.setOnClickListener(null);
    tvNewDataTimeClickView = null;
    rlMoreClickView.setOnClickListener(null);
    rlMoreClickView = null;
  }
}
