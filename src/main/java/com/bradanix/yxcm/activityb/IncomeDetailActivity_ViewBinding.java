/*
 * Binds IncomeDetailActivity's annotated fields to views found by id under a root view, and routes
 * clicks on five of them to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as the root. Each required lookup fails if the id is missing or the view has another
 * type. References to the clickable views are kept only so that unbind can remove their listeners;
 * unbind then nulls every bound field on the activity and can run once.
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

public class IncomeDetailActivity_ViewBinding implements Unbinder {
  private IncomeDetailActivity target;

  /**
   * Kept so that unbind can clear the listener; the other four click-view fields serve the same
   * purpose.
   */
  private View llBtnBackClickView;

  private View tvNewDataRi1ClickView;

  private View tvNewDataYue1ClickView;

  private View tvNewDataTimeClickView;

  private View rlMoreClickView;

  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeDetailActivity_ViewBinding(final IncomeDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, then forwards the clicked view
    // to onViewClicked, which tells the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are bound without listeners.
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
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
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
    IncomeDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is unbound.
    target.ll_btn_back = null;
    target.tvTitle = null;
    target.barChart = null;
    target.tv_new_data_ri1 = null;
    target.tv_new_data_yue1 = null;
    target.tv_new_data_time = null;
    target.listview = null;
    target.emptyView = null;
    target.tv_money = null;
    target.rl_more = null;

    // Removing the listeners stops clicks from reaching an activity whose view fields are already
    // null.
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
