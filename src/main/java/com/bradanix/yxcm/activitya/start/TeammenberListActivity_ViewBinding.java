/*
 * Ties TeammenberListActivity's fields to views found by id and routes debounced back-row clicks
 * to onViewClicked. unbind nulls the fields and removes the single listener, and it throws on a
 * second call.
 */
package com.bradanix.yxcm.activitya.start;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class TeammenberListActivity_ViewBinding implements Unbinder {
  private TeammenberListActivity target;

  private View llBtnBackView;

  /**
   * Uses the decor view as the search root, so the layout must be set before this runs.
   */
  public TeammenberListActivity_ViewBinding(TeammenberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeammenberListActivity_ViewBinding(final TeammenberListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks ll_btn_back.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    // The binding fails if emptyView is absent; the activity separately finds the same id for
    // setEmptyView.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeammenberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.listview = null;
    target.emptyView = null;

    // Detaching the listener drops its reference to target, so the view no longer keeps the
    // activity reachable.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
  }
}
