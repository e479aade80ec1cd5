/*
 * Connects SearchMembersActivity's view fields to the views in its layout by id. Taps on the back
 * button and on the clear-search icon both go to onViewClicked, which tells them apart by view id.
 * The constructor fills the six fields and installs both listeners. unbind clears those six fields
 * and removes both listeners, and calling it a second time throws.
 */
package com.bradanix.yxcm.activitya.start;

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

public class SearchMembersActivity_ViewBinding implements Unbinder {
  private SearchMembersActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View viewLlBtnBack;

  /**
   * Kept so that unbind can remove the clear icon's listener.
   */
  private View viewIvDelete;

  public SearchMembersActivity_ViewBinding(SearchMembersActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMembersActivity_ViewBinding(final SearchMembersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so binding fails at once
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    viewLlBtnBack = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been handled.
    // onViewClicked then applies its own DataUtils.isClick() check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.eSearch = Utils.findRequiredViewAsType(source, R.id.eSearch, "field 'eSearch'", EditText.class);
    // The clear icon is both a field and a click source, so it is looked up as a plain view,
    // stored, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewIvDelete = view;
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
    SearchMembersActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.eSearch = null;
    target.iv_delete = null;
    target.listview = null;
    target.emptyView = null;

    viewLlBtnBack.setOnClickListener(null);
    viewLlBtnBack = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
