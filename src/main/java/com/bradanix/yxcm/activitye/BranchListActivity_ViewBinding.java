/*
 * Binds BranchListActivity's fields to views in its layout and routes clicks on the back button
 * and the delete icon into onViewClicked. Both click handlers are DebouncingOnClickListener
 * instances. The constructor must run before the activity touches its fields. unbind() reverses
 * the work by nulling the fields and detaching the listeners, and it may be called only once.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class BranchListActivity_ViewBinding implements Unbinder {
  private BranchListActivity target;

  /**
   * These views are kept only so unbind() can remove the click listeners set on them.
   */
  private View llBtnBackView;

  private View ivDeleteView;

  public BranchListActivity_ViewBinding(BranchListActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BranchListActivity_ViewBinding(final BranchListActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up as required, so a layout without this id fails here rather than
    // leaving a null field. The same view receives both the field and the click handler.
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
    target.eSearch = Utils.findRequiredViewAsType(source, R.id.eSearch, "field 'eSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BranchListActivity target = this.target;
    // Unbinding works once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.eSearch = null;
    target.iv_delete = null;
    target.listview = null;
    target.emptyView = null;

    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
