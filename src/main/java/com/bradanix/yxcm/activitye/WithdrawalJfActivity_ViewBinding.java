/*
 * Butterknife binding that sets the activity's listview from the view with id listview, using the
 * window's decor view when no source view is given; unbind nulls both references.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class WithdrawalJfActivity_ViewBinding implements Unbinder {
  private WithdrawalJfActivity target;

  public WithdrawalJfActivity_ViewBinding(WithdrawalJfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalJfActivity_ViewBinding(WithdrawalJfActivity target, View source) {
    this.target = target;

    // Butterknife throws if the view is absent or of another type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawalJfActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
