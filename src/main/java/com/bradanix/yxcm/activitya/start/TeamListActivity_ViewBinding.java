/*
 * Connects TeamListActivity's fields to its layout views by id and sends debounced back-row clicks
 * to onViewClicked. unbind clears those fields and the one listener, and it throws if called a
 * second time.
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

public class TeamListActivity_ViewBinding implements Unbinder {
  private TeamListActivity target;

  private View llBtnBackView;

  /**
   * Looks views up in the window's decor view, so the activity's layout must be in place before
   * binding.
   */
  public TeamListActivity_ViewBinding(TeamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamListActivity_ViewBinding(final TeamListActivity target, View source) {
    this.target = target;

    View view;
    // A missing ll_btn_back makes findRequiredView throw with this description.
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
    // emptyView is required by the binding, and the activity also looks it up by id when it hands
    // it to the list.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.listview = null;
    target.emptyView = null;

    // The listener captures target, so removing it keeps the back row from holding the activity
    // after unbind.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
  }
}
