/*
 * Binds ChanggeAccountActivity's fields to views in its layout and sends clicks on the back and
 * add views into onViewClicked. Both click handlers are DebouncingOnClickListener instances. Every
 * view is looked up as required, so a missing id fails at construction. unbind() nulls the fields
 * and detaches both listeners, and it may be called only once.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class ChanggeAccountActivity_ViewBinding implements Unbinder {
  private ChanggeAccountActivity target;

  /**
   * These views are kept so unbind() can remove the click listeners set on them.
   */
  private View llBtnBackView;

  private View llAddView;

  public ChanggeAccountActivity_ViewBinding(ChanggeAccountActivity target) {
    // Uses the decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ChanggeAccountActivity_ViewBinding(final ChanggeAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    // ll_add gets the same kind of debounced handler as the back button, and both route into
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onViewClicked'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChanggeAccountActivity target = this.target;
    // Unbinding works once: calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.listview = null;
    target.ll_add = null;

    // Listeners are removed from the stored views so these views no longer call into the released
    // target.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
