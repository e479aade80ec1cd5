/*
 * Looks up the activity's views by resource id under a root view, stores them in the activity's
 * fields, and routes clicks on two of them to the activity's shared click handler. The constructor
 * does all binding at once. unbind reverses it, nulling each field and detaching both listeners,
 * and can run only once per binding. The two clickable views are also kept here, so their
 * listeners can still be removed after the activity's own references are cleared.
 */
package com.bradanix.yxcm.activitya.signingform;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

public class RejectedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private RejectedActivity target;

  private View viewLlBtnBack;

  private View viewTvCopy;

  public RejectedActivity_ViewBinding(RejectedActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RejectedActivity_ViewBinding(final RejectedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    viewLlBtnBack = view;
    // A debouncing listener drops a click that comes right after an earlier one, so a rapid double
    // tap does not call onViewClicked twice. Both clickable views share this handler, which must
    // tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, so a view of the wrong class fails
    // here rather than at first use. Any missing id stops the constructor, leaving later fields
    // unassigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_orderTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderTitle, "field 'tv_orderTitle'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_xdtime = Utils.findRequiredViewAsType(source, R.id.tv_xdtime, "field 'tv_xdtime'", TextView.class);
    target.tv_fhtime = Utils.findRequiredViewAsType(source, R.id.tv_fhtime, "field 'tv_fhtime'", TextView.class);
    target.tv_fqs = Utils.findRequiredViewAsType(source, R.id.tv_fqs, "field 'tv_fqs'", TextView.class);
    target.tv_tenancyCount = Utils.findRequiredViewAsType(source, R.id.tv_tenancyCount, "field 'tv_tenancyCount'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_deliveryType = Utils.findRequiredViewAsType(source, R.id.tv_deliveryType, "field 'tv_deliveryType'", TextView.class);
    target.tv_orderType = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tv_orderType'", TextView.class);
    target.tv_shuser = Utils.findRequiredViewAsType(source, R.id.tv_shuser, "field 'tv_shuser'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
  }

  @Override
  public void unbind() {
    RejectedActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.tv_user = null;
    target.tv_orderTitle = null;
    target.tv_order = null;
    target.tv_copy = null;
    target.tv_xdtime = null;
    target.tv_fhtime = null;
    target.tv_fqs = null;
    target.tv_tenancyCount = null;
    target.tv_type = null;
    target.tv_sn = null;
    target.tv_deliveryType = null;
    target.tv_orderType = null;
    target.tv_shuser = null;
    target.tv_address = null;
    target.tv_reason = null;
    target.iv_pic = null;
    target.gridview = null;
    target.btn_login = null;

    // Listeners are removed through the saved views, because the matching activity fields were
    // nulled above.
    viewLlBtnBack.setOnClickListener(null);
    viewLlBtnBack = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
