/*
 * Fills the eight view fields of SendActivity from its layout and routes clicks on four of them to
 * onViewClicked. Each clickable view is found with findRequiredView, cast to its type, and kept in
 * a field of its own so unbind can detach its listener. Views that only display text or hold input
 * are found with findRequiredViewAsType and are not kept. Every lookup is required, so binding
 * fails if an id is missing from the layout, and unbind may run only once.
 */
package com.bradanix.yxcm.activitya.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

/**
 * Binds the activity's view fields and routes its clicks to onViewClicked; unbind releases them.
 */
public class SendActivity_ViewBinding implements Unbinder {
  private SendActivity target;

  private View llBtnBackView;

  private View ivScanView;

  private View rlAddView;

  private View btnLoginView;

  public SendActivity_ViewBinding(SendActivity target) {
    // The one-argument form binds against the activity's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SendActivity_ViewBinding(final SendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked, which also applies
    // its own DataUtils.isClick() gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.et_sn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'et_sn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rl_add' and method 'onViewClicked'");
    target.rl_add = Utils.castView(view, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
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
    // The target is cleared first, so a second call to unbind finds null and throws instead of
    // clearing the fields again.
    SendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.tv_number = null;
    target.et_sn = null;
    target.iv_scan = null;
    target.rl_add = null;
    target.listview = null;
    target.btn_login = null;

    // Each kept clickable view drops its listener, so the view no longer refers back to the
    // activity after unbind.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
