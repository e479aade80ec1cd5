/*
 * Fills ActivateMoreActivity's four view fields from its layout and sends back-button clicks to
 * onViewClicked. The back button is kept in its own field so unbind can detach its listener. Every
 * lookup is required and fails if an id is missing.
 */
package com.bradanix.yxcm.activityb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

/**
 * Binds the activity's view fields and routes its clicks to onViewClicked; unbind releases them.
 */
public class ActivateMoreActivity_ViewBinding implements Unbinder {
  private ActivateMoreActivity target;

  private View llBtnBackClickView;

  public ActivateMoreActivity_ViewBinding(ActivateMoreActivity target) {
    // Binds against the decor view, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivateMoreActivity_ViewBinding(final ActivateMoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackClickView = view;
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
    ActivateMoreActivity target = this.target;
    // Clearing target first makes a repeated call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.listview = null;
    target.emptyView = null;

    // Detaching the listener removes the button's reference to the activity.
    llBtnBackClickView.setOnClickListener(null);
    llBtnBackClickView = null;
  }
}
