/*
 * Binds the activity's back button, title and list views by id, and sends back-button clicks to
 * onViewClicked through a debouncing listener. unbind nulls those fields, detaches the listener
 * and can succeed only once.
 */
package com.bradanix.yxcm.activitya.startbonus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class StarlightActivity_ViewBinding implements Unbinder {
  private StarlightActivity target;

  private View llBtnBackView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public StarlightActivity_ViewBinding(StarlightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarlightActivity_ViewBinding(final StarlightActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming both the field and the click method.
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
  }

  @Override
  public void unbind() {
    StarlightActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.listview = null;

    // Detaching the listener stops the button from keeping a reference to the activity.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
  }
}
