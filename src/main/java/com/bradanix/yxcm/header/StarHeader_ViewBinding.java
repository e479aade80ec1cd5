/*
 * Connects a StarHeader's public view fields to the views in its inflated layout and can later
 * clear them. The one-argument constructor searches the header itself. unbind drops both the
 * target reference and every field, and a second unbind throws.
 */
package com.bradanix.yxcm.header;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

public class StarHeader_ViewBinding implements Unbinder {
  private StarHeader target;

  /**
   * Uses the header as its own search root, which works because BaseHeader inflates the layout as
   * the header's children.
   */
  public StarHeader_ViewBinding(StarHeader target) {
    this(target, target);
  }

  public StarHeader_ViewBinding(StarHeader target, View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the given field description if the id is missing
    // from source or its view has another type, so construction stops at the first missing or
    // mistyped view.
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_totalBonus = Utils.findRequiredViewAsType(source, R.id.tv_totalBonus, "field 'tv_totalBonus'", TextView.class);
    target.tv_passRegiment = Utils.findRequiredViewAsType(source, R.id.tv_passRegiment, "field 'tv_passRegiment'", TextView.class);
    target.tv_passGroup = Utils.findRequiredViewAsType(source, R.id.tv_passGroup, "field 'tv_passGroup'", TextView.class);
    target.tv_passTeam = Utils.findRequiredViewAsType(source, R.id.tv_passTeam, "field 'tv_passTeam'", TextView.class);
    target.tv_lasttotalBonus = Utils.findRequiredViewAsType(source, R.id.tv_lasttotalBonus, "field 'tv_lasttotalBonus'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StarHeader target = this.target;
    // Reading and nulling target first makes unbind one-shot: a repeat call sees null and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOne = null;
    target.rlTwo = null;
    target.rlThree = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_totalBonus = null;
    target.tv_passRegiment = null;
    target.tv_passGroup = null;
    target.tv_passTeam = null;
    target.tv_lasttotalBonus = null;
    target.emptyView = null;
  }
}
