/*
 * Connects WithdrawalActivity's bound fields to the views in its layout and routes six clickable
 * views to onViewClicked. The constructor looks up each id under a root view, casts it to the
 * field's type and stores it on the activity. It keeps the clickable views so that unbind can
 * later detach their listeners. unbind clears the activity's fields and the listeners and can run
 * once per binding; a second call throws.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.util.RoundRelativeLayout;

/**
 * Holds the activity and the six views that got click listeners, from binding until unbind.
 */
public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses that null to detect a repeated call.
   */
  private WithdrawalActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View llBtnBackView;
  private View btnLoginView;
  private View rlBgView;
  private View tvWithdrawAllView;
  private View rlOneView;
  private View rlTwoView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout has to be in place
   * already.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any root that contains every id; each required lookup throws, naming the field,
   * when an id is missing or the view has another type.
   */
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error message if the view is absent.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    // The debouncing listener ignores further clicks until the main thread has run its reset, so
    // two fast taps give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bg, "field 'rl_bg' and method 'onViewClicked'");
    target.rl_bg = Utils.castView(view, R.id.rl_bg, "field 'rl_bg'", RoundRelativeLayout.class);
    rlBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_bankNums = Utils.findRequiredViewAsType(source, R.id.tv_bankNums, "field 'tv_bankNums'", TextView.class);
    // Bound only for field access, with no listener attached.
    target.ll_change_bankcard = Utils.findRequiredViewAsType(source, R.id.ll_change_bankcard, "field 'll_change_bankcard'", LinearLayout.class);
    target.et_withdraw_nums = Utils.findRequiredViewAsType(source, R.id.et_withdraw_nums, "field 'et_withdraw_nums'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tv_withdraw_all' and method 'onViewClicked'");
    target.tv_withdraw_all = Utils.castView(view, R.id.tv_withdraw_all, "field 'tv_withdraw_all'", TextView.class);
    tvWithdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_withdraw_status = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status, "field 'tv_withdraw_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'onViewClicked'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    rlOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'onViewClicked'");
    target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Stops a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbind.
    target.ll_btn_back = null;
    target.tvTitle = null;
    target.btnLogin = null;
    target.rl_bg = null;
    target.iv_logo = null;
    target.tv_bankName = null;
    target.tv_bankNums = null;
    target.ll_change_bankcard = null;
    target.et_withdraw_nums = null;
    target.tv_withdraw_all = null;
    target.tv_withdraw_status = null;
    target.rl_one = null;
    target.rl_two = null;
    target.tv_one = null;
    target.tv_two = null;

    // Each stored view loses its listener, which holds target, and then the stored reference is
    // cleared.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    rlBgView.setOnClickListener(null);
    rlBgView = null;
    tvWithdrawAllView.setOnClickListener(null);
    tvWithdrawAllView = null;
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
  }
}
