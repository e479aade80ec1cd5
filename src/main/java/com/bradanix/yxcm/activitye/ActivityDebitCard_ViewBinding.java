/*
 * Binds ActivityDebitCard's view fields from the layout and sends clicks on the back button and
 * the empty view to its onViewClicked through debouncing listeners. unbind undoes all of this and
 * can run only once.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.leftswipe.LeftSwipeMenuRecyclerView2;

public class ActivityDebitCard_ViewBinding implements Unbinder {
  private ActivityDebitCard target;

  private View viewLlBtnBack;
  private View viewEmptyView;

  public ActivityDebitCard_ViewBinding(ActivityDebitCard target) {
    // With no source given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDebitCard_ViewBinding(final ActivityDebitCard target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the layout lacks this id, so a missing view fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    // The clickable views are kept here so that unbind can remove their listeners after the
    // target's fields are cleared.
    viewLlBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    viewEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LeftSwipeMenuRecyclerView2.class);
  }

  @Override
  public void unbind() {
    ActivityDebitCard target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.emptyView = null;
    target.rv = null;

    // Removing the listeners stops later clicks from reaching the activity through the target the
    // listener holds.
    viewLlBtnBack.setOnClickListener(null);
    viewLlBtnBack = null;
    viewEmptyView.setOnClickListener(null);
    viewEmptyView = null;
  }
}
