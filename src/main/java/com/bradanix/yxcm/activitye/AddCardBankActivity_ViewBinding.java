/*
 * Connects AddCardBankActivity's annotated fields to the views in its layout. It also routes taps
 * on the back row, scan icon, branch row and submit button to onViewClicked. The two-argument
 * constructor does all lookups and fails at once if a required view is missing. unbind() may run
 * only once: it nulls every bound field and detaches the four click listeners, and a second call
 * throws IllegalStateException.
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

public class AddCardBankActivity_ViewBinding implements Unbinder {
  private AddCardBankActivity target;

  /**
   * The four clickable views are kept only so unbind() can remove their listeners.
   */
  private View llBtnBackView;

  private View ivScanView;

  private View llKhView;

  private View btnLoginView;

  public AddCardBankActivity_ViewBinding(AddCardBankActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddCardBankActivity_ViewBinding(final AddCardBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, in addition to the
    // activity's own DataUtils.isClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_card = Utils.findRequiredViewAsType(source, R.id.tv_user_card, "field 'tv_user_card'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", EditText.class);
    target.et_bank_card = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'et_bank_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.et_bank_province = Utils.findRequiredViewAsType(source, R.id.et_bank_province, "field 'et_bank_province'", EditText.class);
    target.et_bank_city = Utils.findRequiredViewAsType(source, R.id.et_bank_city, "field 'et_bank_city'", EditText.class);
    target.tv_kh = Utils.findRequiredViewAsType(source, R.id.tv_kh, "field 'tv_kh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kh, "field 'll_kh' and method 'onViewClicked'");
    target.ll_kh = Utils.castView(view, R.id.ll_kh, "field 'll_kh'", LinearLayout.class);
    llKhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field, only a listener, so it appears in unbind() solely for
    // listener cleanup.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardBankActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.tv_user_name = null;
    target.tv_user_card = null;
    target.tv_user_phone = null;
    target.et_bank_card = null;
    target.iv_scan = null;
    target.et_bank_name = null;
    target.et_bank_province = null;
    target.et_bank_city = null;
    target.tv_kh = null;
    target.ll_kh = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    llKhView.setOnClickListener(null);
    llKhView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
