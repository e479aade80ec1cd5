/*
 * Binds AuthenticationActivity's back row and five text views from its layout, and sends back-row
 * taps to onViewClicked. unbind() may run only once: it clears every bound field and the back
 * listener, and a second call throws IllegalStateException.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * Held only so that unbind() can detach its listener.
   */
  private View llBtnBackView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five text views only display values, so they get no listeners and need nothing in
    // unbind() beyond being nulled.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_idname = Utils.findRequiredViewAsType(source, R.id.tv_idname, "field 'tv_idname'", TextView.class);
    target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.tv_idname = null;
    target.tv_idCard = null;
    target.tv_name = null;
    target.tv_card = null;

    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
  }
}
