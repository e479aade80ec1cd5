/*
 * Wires StartActivity's views from its layout: each required view is looked up by id, checked
 * against its field type and stored on the activity, and the back row and both buttons send their
 * clicks to onViewClicked. unbind undoes this by nulling the fields and detaching the three
 * listeners, and it may run only once.
 */
package com.bradanix.yxcm.activitya.start;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  /**
   * Kept so unbind can detach the listener from the exact view that received it.
   */
  private View llBtnBackView;

  private View btnLoginView;

  private View btnLogin2View;

  /**
   * Searches the window's decor view, so every id is looked up in the whole activity layout, which
   * must already be set.
   */
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout without
    // ll_btn_back fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled.
    // All bound clicks reach the single onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and type-checked in one call, so a view of another
    // class makes binding fail.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    target.ll_sm = Utils.findRequiredViewAsType(source, R.id.ll_sm, "field 'll_sm'", LinearLayout.class);
    target.ll_kaituan = Utils.findRequiredViewAsType(source, R.id.ll_kaituan, "field 'll_kaituan'", RelativeLayout.class);
    target.ll_yes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'll_yes'", LinearLayout.class);
    target.rl_yes = Utils.findRequiredViewAsType(source, R.id.rl_yes, "field 'rl_yes'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login2, "field 'btn_login2' and method 'onViewClicked'");
    target.btn_login2 = Utils.castView(view, R.id.btn_login2, "field 'btn_login2'", Button.class);
    btnLogin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.tv_number = null;
    target.listview = null;
    target.ll_sm = null;
    target.ll_kaituan = null;
    target.ll_yes = null;
    target.rl_yes = null;
    target.btn_login = null;
    target.btn_login2 = null;

    // Each anonymous listener holds target, so detaching them keeps the views from holding on to
    // the activity after unbind.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnLogin2View.setOnClickListener(null);
    btnLogin2View = null;
  }
}
