/*
 * Connects CreateTeamActivity's annotated fields and click handler to its layout views. The
 * constructor finds each view by id, casts it to the field's type and assigns it. The four
 * clickable views get a debouncing listener that calls onViewClicked. Those four views are also
 * kept here so unbind can remove their listeners and clear every field on the activity.
 */
package com.bradanix.yxcm.activitya.start;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

public class CreateTeamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a second unbind call is detected.
   */
  private CreateTeamActivity target;

  private View llBtnBackView;

  private View ivHeadView;

  private View rlAddTeamView;

  private View btnLoginView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * window.
   */
  public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    // The clicked view is passed on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_slogan = Utils.findRequiredViewAsType(source, R.id.et_slogan, "field 'et_slogan'", EditText.class);
    target.et_user = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_user'", EditText.class);
    target.tv_team1 = Utils.findRequiredViewAsType(source, R.id.tv_team1, "field 'tv_team1'", TextView.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_team, "field 'rl_add_team' and method 'onViewClicked'");
    target.rl_add_team = Utils.castView(view, R.id.rl_add_team, "field 'rl_add_team'", RelativeLayout.class);
    rlAddTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateTeamActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.et_slogan = null;
    target.et_user = null;
    target.tv_team1 = null;
    target.tv_team = null;
    target.tv_number = null;
    target.rl_add_team = null;
    target.btn_login = null;

    // Removing the listeners drops their hold on the activity, which they reach through target.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rlAddTeamView.setOnClickListener(null);
    rlAddTeamView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
