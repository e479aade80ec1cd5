/*
 * Connects UnshippedActivity's view fields to views found by resource ID under a root view, and
 * sends clicks on seven of them to the activity's single onViewClicked handler. The constructor
 * looks up each view, checks it against the field's widget type and stores it in the activity. It
 * keeps the clickable views in its own fields so that unbind can later remove their listeners.
 * unbind clears the activity's view fields and all listeners, and it works only once per binding.
 */
package com.bradanix.yxcm.activitya.signingform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

public class UnshippedActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and stays non-null until unbind, where
   * null marks the bindings as already cleared.
   */
  private UnshippedActivity target;

  /**
   * This and the six View fields below hold the views that have click listeners, so that unbind
   * can detach them. Views without listeners are stored only in the activity.
   */
  private View llBtnBackView;

  private View tvCopyView;

  private View ivSnView;

  private View ivKdView;

  private View rlFhfsView;

  private View rlKdgsView;

  private View btnLoginView;

  public UnshippedActivity_ViewBinding(UnshippedActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise the required lookups in the other constructor fail with an exception that
    // names the field.
    this(target, target.getWindow().getDecorView());
  }

  public UnshippedActivity_ViewBinding(final UnshippedActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are done as two steps, because the raw View is
    // also stored and given a listener. The description string only feeds the error message when
    // the ID or the type does not match.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    // All seven listeners call the same onViewClicked(v), so the activity must tell them apart by
    // v's ID. The debouncing base class drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in a single call and stored only on the
    // activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_orderTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderTitle, "field 'tv_orderTitle'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_xdtime = Utils.findRequiredViewAsType(source, R.id.tv_xdtime, "field 'tv_xdtime'", TextView.class);
    target.tv_shuser = Utils.findRequiredViewAsType(source, R.id.tv_shuser, "field 'tv_shuser'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_deliveryType = Utils.findRequiredViewAsType(source, R.id.tv_deliveryType, "field 'tv_deliveryType'", TextView.class);
    target.tv_orderType = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tv_orderType'", TextView.class);
    target.rl_wfh = Utils.findRequiredViewAsType(source, R.id.rl_wfh, "field 'rl_wfh'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sn, "field 'iv_sn' and method 'onViewClicked'");
    target.iv_sn = Utils.castView(view, R.id.iv_sn, "field 'iv_sn'", ImageView.class);
    ivSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kd, "field 'iv_kd' and method 'onViewClicked'");
    target.iv_kd = Utils.castView(view, R.id.iv_kd, "field 'iv_kd'", ImageView.class);
    ivKdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_sn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'et_sn'", EditText.class);
    target.et_kdnumber = Utils.findRequiredViewAsType(source, R.id.et_kdnumber, "field 'et_kdnumber'", EditText.class);
    target.tv_fhfs = Utils.findRequiredViewAsType(source, R.id.tv_fhfs, "field 'tv_fhfs'", TextView.class);
    target.tv_gsmc = Utils.findRequiredViewAsType(source, R.id.tv_gsmc, "field 'tv_gsmc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fhfs, "field 'rl_fhfs' and method 'onViewClicked'");
    target.rl_fhfs = Utils.castView(view, R.id.rl_fhfs, "field 'rl_fhfs'", RelativeLayout.class);
    rlFhfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_kuaidi = Utils.findRequiredViewAsType(source, R.id.rl_kuaidi, "field 'rl_kuaidi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_kdgs, "field 'rl_kdgs' and method 'onViewClicked'");
    target.rl_kdgs = Utils.castView(view, R.id.rl_kdgs, "field 'rl_kdgs'", RelativeLayout.class);
    rlKdgsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the activity can still be cleared after this.target is
    // set to null on the next lines.
    UnshippedActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so later access through these fields sees null
    // rather than detached views.
    target.ll_btn_back = null;
    target.tvTitle = null;
    target.tv_user = null;
    target.tv_orderTitle = null;
    target.tv_order = null;
    target.tv_copy = null;
    target.tv_xdtime = null;
    target.tv_shuser = null;
    target.tv_address = null;
    target.tv_deliveryType = null;
    target.tv_orderType = null;
    target.rl_wfh = null;
    target.iv_sn = null;
    target.iv_kd = null;
    target.et_sn = null;
    target.et_kdnumber = null;
    target.tv_fhfs = null;
    target.tv_gsmc = null;
    target.rl_fhfs = null;
    target.rl_kuaidi = null;
    target.rl_kdgs = null;
    target.ll_pic = null;
    target.gridview = null;
    target.btn_login = null;

    // Each anonymous listener captures the final target, so removing it stops the views from
    // keeping the activity reachable. The view reference is cleared only after its listener is
    // detached.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivSnView.setOnClickListener(null);
    ivSnView = null;
    ivKdView.setOnClickListener(null);
    ivKdView = null;
    rlFhfsView.setOnClickListener(null);
    rlFhfsView = null;
    rlKdgsView.setOnClickListener(null);
    rlKdgsView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
