/*
 * Binds ActivityExhibition's view fields from the layout and sends clicks on the back, save and
 * share buttons to its onViewClicked through debouncing listeners. The three clickable views are
 * kept so unbind can remove their listeners and clear every bound field; unbind can run only once.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

public class ActivityExhibition_ViewBinding implements Unbinder {
  private ActivityExhibition target;

  private View viewLlBtnBack;
  private View viewBtnBaocun;
  private View viewBtnShare;

  public ActivityExhibition_ViewBinding(ActivityExhibition target) {
    // With no source given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityExhibition_ViewBinding(final ActivityExhibition target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws at bind time if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    // The clickable views are kept in fields so unbind can detach their listeners later.
    viewLlBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are only found and cast; no reference to them is kept beyond
    // the target's fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.ivScanCode = Utils.findRequiredViewAsType(source, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_baocun, "field 'btnBaocun' and method 'onViewClicked'");
    target.btnBaocun = Utils.castView(view, R.id.btn_baocun, "field 'btnBaocun'", Button.class);
    viewBtnBaocun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityExhibition target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.tv_name = null;
    target.rl_main = null;
    target.ivScanCode = null;
    target.btnBaocun = null;
    target.btnShare = null;

    // The listeners are detached after the fields are cleared, so later clicks no longer reach the
    // activity.
    viewLlBtnBack.setOnClickListener(null);
    viewLlBtnBack = null;
    viewBtnBaocun.setOnClickListener(null);
    viewBtnBaocun = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
  }
}
