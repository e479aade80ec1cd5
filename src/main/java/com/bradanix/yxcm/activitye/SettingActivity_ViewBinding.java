/*
 * Links SettingActivity's annotated view fields and its onViewClicked handler to the views in its
 * layout, and undoes that link on unbind. The constructor looks up each id under the source view,
 * casts it to the field's type and stores it on the target. The four clickable views also get a
 * debouncing listener that forwards to onViewClicked, and they are kept in fields here so that
 * unbind can remove those listeners. unbind may run only once; a second call throws.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View llBtnBackView;

  private View rlChangeView;

  private View rlSubmitView;

  private View btnLoginView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so every id must
    // already exist in the content view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error; the same view then serves as both the field value and the click source.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that come in quick succession,
    // before onViewClicked applies its own DataUtils.isClick() check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change, "field 'rl_change' and method 'onViewClicked'");
    target.rl_change = Utils.castView(view, R.id.rl_change, "field 'rl_change'", RelativeLayout.class);
    rlChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onViewClicked'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SettingActivity target = this.target;
    // Clearing target first makes any repeat call fail at this check instead of acting on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.img_avatar = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.rl_change = null;
    target.rl_submit = null;
    target.btn_login = null;

    // Listeners are removed through the views saved in this class, because the target's fields
    // were set to null just above.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    rlChangeView.setOnClickListener(null);
    rlChangeView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
