/*
 * Links SharedActivity's annotated view fields and its onViewClicked handler to the views in its
 * layout, and undoes that link on unbind. The constructor looks up each id under the source view,
 * casts it to the field's type and assigns it to the target. The four clickable views also get a
 * debouncing listener that forwards to onViewClicked, and they are kept here so unbind can remove
 * those listeners. unbind may be called only once; a second call throws.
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

public class SharedActivity_ViewBinding implements Unbinder {
  private SharedActivity target;

  private View llBtnBackView;

  private View btnBaocunView;

  private View btnShareView;

  private View rlCodeView;

  public SharedActivity_ViewBinding(SharedActivity target) {
    // With no root given, lookups search the activity window's decor view, so every id must
    // already be present in the content view.
    this(target, target.getWindow().getDecorView());
  }

  public SharedActivity_ViewBinding(final SharedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and handler
    // in that error; the found view is used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that come in quick succession,
    // before onViewClicked runs its own DataUtils.isClick() check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_invitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitationCode, "field 'tv_invitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_code, "field 'rl_code' and method 'onViewClicked'");
    target.rl_code = Utils.castView(view, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
    rlCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivScanCode = Utils.findRequiredViewAsType(source, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_baocun, "field 'btnBaocun' and method 'onViewClicked'");
    target.btnBaocun = Utils.castView(view, R.id.btn_baocun, "field 'btnBaocun'", Button.class);
    btnBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_main gets no listener; it is only the view that getViewBp renders into the saved image.
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SharedActivity target = this.target;
    // Nulling target first makes a repeat call fail at this check rather than act on fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.tv_invitationCode = null;
    target.rl_code = null;
    target.ivScanCode = null;
    target.btnBaocun = null;
    target.btnShare = null;
    target.rl_main = null;

    // Listeners are detached through the views stored in this class, because the target's fields
    // were set to null just above.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    rlCodeView.setOnClickListener(null);
    rlCodeView = null;
    btnBaocunView.setOnClickListener(null);
    btnBaocunView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
