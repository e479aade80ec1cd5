/*
 * Assigns a WithHeader's twelve public view fields from its inflated layout and clears them on
 * unbind. The single-argument constructor uses the header as both target and search root. unbind
 * releases the target, nulls every field once, and throws if called again.
 */
package com.bradanix.yxcm.header;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

public class WithHeader_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind treats null as the already-cleared marker.
   */
  private WithHeader target;

  public WithHeader_ViewBinding(WithHeader target) {
    this(target, target);
  }

  public WithHeader_ViewBinding(WithHeader target, View source) {
    this.target = target;

    // Lookups run in declaration order and stop with an exception at the first id that is missing
    // from source or holds a view of the wrong class; the quoted string names the field in that
    // message.
    target.ll_btn_back = Utils.findRequiredViewAsType(source, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.et_withdraw_nums = Utils.findRequiredViewAsType(source, R.id.et_withdraw_nums, "field 'et_withdraw_nums'", EditText.class);
    target.tv_withdraw_all = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_all, "field 'tv_withdraw_all'", TextView.class);
    target.rl_wx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rl_wx'", RelativeLayout.class);
    target.rl_zh = Utils.findRequiredViewAsType(source, R.id.rl_zh, "field 'rl_zh'", RelativeLayout.class);
    target.iv_zf = Utils.findRequiredViewAsType(source, R.id.iv_zf, "field 'iv_zf'", ImageView.class);
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the header reachable while its fields are nulled, after the shared
    // reference is already gone.
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.btnLogin = null;
    target.et_withdraw_nums = null;
    target.tv_withdraw_all = null;
    target.rl_wx = null;
    target.rl_zh = null;
    target.iv_zf = null;
    target.iv_wx = null;
    target.tv_context = null;
    target.tv_balance = null;
    target.emptyView = null;
  }
}
