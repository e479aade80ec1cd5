/*
 * Connects NotCertifiedActivity's seven view fields to a layout. Clicks on the back row, the
 * submit button and both card images go to onViewClicked. The constructor finds each id under a
 * root view, casts it to the field's type, and keeps a separate reference to every clickable view.
 * unbind clears the activity fields and then uses those references to detach each listener, and it
 * may run only once.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

public class NotCertifiedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NotCertifiedActivity target;

  /**
   * These four references hold exactly the views that receive click listeners. The plain display
   * fields are not kept here.
   */
  private View backButtonView;

  private View loginButtonView;

  private View frontImageView;

  private View backImageView;

  public NotCertifiedActivity_ViewBinding(NotCertifiedActivity target) {
    // Binding against the decor view requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public NotCertifiedActivity_ViewBinding(final NotCertifiedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing. castView throws the
    // same way when the view is not the requested class.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    backButtonView = view;
    // DebouncingOnClickListener passes one click and ignores further ones until it has been
    // posted. onViewClicked then adds its DataUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_frontImage, "field 'iv_frontImage' and method 'onViewClicked'");
    target.iv_frontImage = Utils.castView(view, R.id.iv_frontImage, "field 'iv_frontImage'", ImageView.class);
    frontImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backImage, "field 'iv_backImage' and method 'onViewClicked'");
    target.iv_backImage = Utils.castView(view, R.id.iv_backImage, "field 'iv_backImage'", ImageView.class);
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NotCertifiedActivity target = this.target;
    // A repeated call throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.etUserName = null;
    target.et_card = null;
    target.btnLogin = null;
    target.iv_frontImage = null;
    target.iv_backImage = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    frontImageView.setOnClickListener(null);
    frontImageView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
