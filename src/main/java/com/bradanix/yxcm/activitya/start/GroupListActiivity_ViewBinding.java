/*
 * Connects GroupListActiivity's view fields to the views in its layout by id, and routes taps on
 * the back button to onViewClicked. The constructor fills the fields; unbind sets them back to
 * null and removes the click listener. Calling unbind a second time throws.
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

public class GroupListActiivity_ViewBinding implements Unbinder {
  private GroupListActiivity target;

  private View viewLlBtnBack;

  public GroupListActiivity_ViewBinding(GroupListActiivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupListActiivity_ViewBinding(final GroupListActiivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a missing view fails at
    // bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    // The reference is kept so that unbind can detach the listener.
    viewLlBtnBack = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been handled.
    // onViewClicked adds its own DataUtils.isClick() check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupListActiivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.listview = null;
    target.emptyView = null;

    viewLlBtnBack.setOnClickListener(null);
    viewLlBtnBack = null;
  }
}
