/*
 * Binds the views of FindPassWordActivity's layout to that activity's fields and sends clicks on
 * four of them to its onViewClicked. The constructor finds each view by id under a root view,
 * casts it and assigns it to the target. It also keeps each clickable view here, so unbind can
 * later detach its listener. unbind may run only once after construction; it clears the target's
 * fields and then every listener.
 */
package com.bradanix.yxcm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

public class FindPassWordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private FindPassWordActivity target;

  /**
   * These views are held only so unbind can remove their listeners. The three EditText fields get
   * no listener, so they are not kept.
   */
  private View ivBackView;
  private View ivPasswordHiddenView;
  private View btnLoginView;
  private View tvPhoneCodeView;

  public FindPassWordActivity_ViewBinding(FindPassWordActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FindPassWordActivity_ViewBinding(final FindPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener passes the clicked view to the one onViewClicked handler, which gets the view
    // itself and must tell the four apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'etUserPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_hidden, "field 'iv_password_hidden' and method 'onViewClicked'");
    target.iv_password_hidden = Utils.castView(view, R.id.iv_password_hidden, "field 'iv_password_hidden'", ImageView.class);
    ivPasswordHiddenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_phoneCode, "field 'tvPhoneCode' and method 'onViewClicked'");
    target.tvPhoneCode = Utils.castView(view, R.id.tv_get_phoneCode, "field 'tvPhoneCode'", TextView.class);
    tvPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPassWordActivity target = this.target;
    // The target is copied into a local and the field is nulled before anything else, so a
    // repeated call throws instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etUserName = null;
    target.etPhoneCode = null;
    target.etUserPassword = null;
    target.iv_password_hidden = null;
    target.btnLogin = null;
    target.tvPhoneCode = null;

    // Listeners are removed after the fields are cleared, so these views stop calling into an
    // activity that is going away.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPasswordHiddenView.setOnClickListener(null);
    ivPasswordHiddenView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvPhoneCodeView.setOnClickListener(null);
    tvPhoneCodeView = null;
  }
}
