/*
 * Wires NewPartnersActivity's fields to the views of its layout and sends clicks on both the back
 * button and the submit button to the same onViewClicked, which tells them apart by id. Both
 * clickable views are kept in their own fields so that unbind can remove their listeners after
 * nulling the activity's fields. Each instance binds once and can be unbound only once.
 */
package com.bradanix.yxcm.activitya;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

/**
 * Binds the activity's view fields and routes its clicks to onViewClicked; unbind releases them.
 */
public class NewPartnersActivity_ViewBinding implements Unbinder {
  private NewPartnersActivity target;

  private View llBtnBackView;

  private View btnLoginView;

  public NewPartnersActivity_ViewBinding(NewPartnersActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewPartnersActivity_ViewBinding(final NewPartnersActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, with this description naming the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The submit button gets its own debounced listener, and both listeners lead to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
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
    NewPartnersActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.et_name = null;
    target.et_phone = null;
    target.btn_login = null;

    // Listeners are removed as well as fields nulled, so a late click cannot reach an unbound
    // activity.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
