/*
 * Connects an AccountReconcationActivity to its layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it in the activity. Five of those views
 * (ll_btn_back, the three tv_new_data texts and rl_more) also get a debounced click listener that
 * passes the clicked view to the activity's onViewClicked. The binding keeps its own references to
 * those five views so that unbind can detach their listeners after it has cleared the activity's
 * fields. unbind may run only once.
 */
package com.bradanix.yxcm.activitye;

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

public class AccountReconcationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays set until unbind, and null afterwards marks the binding as
   * cleared.
   */
  private AccountReconcationActivity target;

  /**
   * The clickable views are held here as well as in the activity, because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View llBtnBackView;

  private View tvNewDataRi1View;

  private View tvNewDataYue1View;

  private View tvNewDataTimeView;

  private View rlMoreView;

  public AccountReconcationActivity_ViewBinding(AccountReconcationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AccountReconcationActivity_ViewBinding(final AccountReconcationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the hierarchy, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    // The debouncing listener ignores clicks that arrive right after an accepted one. Every
    // listener passes the clicked view on, so onViewClicked can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_tomorrow = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field 'tv_tomorrow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rl_more' and method 'onViewClicked'");
    target.rl_more = Utils.castView(view, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountReconcationActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.barChart = null;
    target.tv_new_data_ri1 = null;
    target.tv_new_data_yue1 = null;
    target.tv_new_data_time = null;
    target.listview = null;
    target.emptyView = null;
    target.tv_money = null;
    target.tv_today = null;
    target.tv_tomorrow = null;
    target.rl_more = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // target.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    tvNewDataRi1View.setOnClickListener(null);
    tvNewDataRi1View = null;
    tvNewDataYue1View.setOnClickListener(null);
    tvNewDataYue1View = null;
    tvNewDataTimeView.setOnClickListener(null);
    tvNewDataTimeView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
  }
}
