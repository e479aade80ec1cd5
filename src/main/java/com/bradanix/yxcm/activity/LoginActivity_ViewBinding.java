/*
 * Connects LoginActivity's @BindView fields to views in its layout and sends clicks on the seven
 * ids in its @OnClick list to onViewClicked. The constructor finds each view under a root, casts
 * it to the field's type and assigns it. Clickable views are also held here so unbind can remove
 * their listeners. unbind may run once: it nulls the activity's fields and detaches every
 * listener, after which none of these views call into the activity.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind nulls it, and a second call sees that null and throws.
   */
  private LoginActivity target;

  private View btnLoginView;
  private View tvForgotPassView;
  private View tvQuickRegisterView;
  private View ivPasswordHiddenView;
  private View tvXieyiView;
  private View ivJzmaView;
  private View ivXieyiView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so setContentView must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws, naming the field, if the view
    // is missing or of another type.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'etUserPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener lets a click through and then ignores further clicks on all such
    // listeners until the main thread's next pass. LoginActivity applies its own isClick check
    // after that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is tvForgetPassword but the id is tv_forgot_pass; only the id decides which view
    // is found.
    view = Utils.findRequiredView(source, R.id.tv_forgot_pass, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forgot_pass, "field 'tvForgetPassword'", TextView.class);
    tvForgotPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_register, "field 'tvQuickRegister' and method 'onViewClicked'");
    target.tvQuickRegister = Utils.castView(view, R.id.tv_quick_register, "field 'tvQuickRegister'", TextView.class);
    tvQuickRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_hidden, "field 'iv_password_hidden' and method 'onViewClicked'");
    target.iv_password_hidden = Utils.castView(view, R.id.iv_password_hidden, "field 'iv_password_hidden'", ImageView.class);
    ivPasswordHiddenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_xieyi opens the agreement page, while iv_xieyi below is the tick box; both reach the same
    // handler and are told apart by id there.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onViewClicked'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jzma, "field 'iv_jzma' and method 'onViewClicked'");
    target.iv_jzma = Utils.castView(view, R.id.iv_jzma, "field 'iv_jzma'", ImageView.class);
    ivJzmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xieyi, "field 'iv_xieyi' and method 'onViewClicked'");
    target.iv_xieyi = Utils.castView(view, R.id.iv_xieyi, "field 'iv_xieyi'", ImageView.class);
    ivXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is copied to a local and the field is nulled first, so a repeated call throws instead
    // of working on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etUserPassword = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
    target.tvQuickRegister = null;
    target.iv_password_hidden = null;
    target.tv_xieyi = null;
    target.iv_jzma = null;
    target.iv_xieyi = null;

    // Listeners are removed after the fields are nulled; otherwise these views would keep calling
    // onViewClicked on an activity whose fields are already null.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgotPassView.setOnClickListener(null);
    tvForgotPassView = null;
    tvQuickRegisterView.setOnClickListener(null);
    tvQuickRegisterView = null;
    ivPasswordHiddenView.setOnClickListener(null);
    ivPasswordHiddenView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    ivJzmaView.setOnClickListener(null);
    ivJzmaView = null;
    ivXieyiView.setOnClickListener(null);
    ivXieyiView = null;
  }
}
