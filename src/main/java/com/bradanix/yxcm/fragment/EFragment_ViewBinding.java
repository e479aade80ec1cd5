/*
 * Connects EFragment's view fields to views in a layout root, sends clicks on 19 of them to one
 * handler, and undoes both in unbind. The constructor looks up each required view by id, checks
 * its class and stores it on the fragment. For each clickable view it also keeps a private
 * reference and attaches a debouncing listener that calls target.onViewClicked with the tapped
 * view. The remaining views are bound the same way but get no listener. unbind may run once: it
 * nulls the fragment's fields first, then detaches every listener through the kept references.
 */
package com.bradanix.yxcm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Only target signals that unbind has finished; the click-view references are nulled one by one
 * inside unbind.
 */
public class EFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so null here means unbind has
   * already run.
   */
  private EFragment target;

  /**
   * Each ...ClickView field mirrors one clickable view, held apart from the fragment's field so
   * its listener can still be detached after that field is nulled; there is one per listener
   * installed below, 19 in all.
   */
  private View ivHeadClickView;

  private View rlSygzClickView;

  private View rlShareClickView;

  private View rlCallUsClickView;

  private View rlQuestionClickView;

  private View rlChangePwClickView;

  private View rlAboutusClickView;

  private View rlSettingClickView;

  private View linSmrzClickView;

  private View linZhdzClickView;

  private View linJskClickView;

  private View linZymClickView;

  private View linMineZhmxClickView;

  private View tvMinewithdrawClickView;

  private View imgMineEyesClickView;

  private View tvMineWithdrawjfClickView;

  private View tvAccountTabClickView;

  private View tvPointsTabClickView;

  private View llPromotionClickView;

  /**
   * Every lookup is required: a missing id, or a view whose class does not match the cast type,
   * throws IllegalStateException carrying the quoted field description, so the source layout must
   * contain all 31 ids with these types.
   */
  public EFragment_ViewBinding(EFragment target, View source) {
    this.target = target;

    // One local reused for each clickable view in turn: found untyped, cast into the fragment
    // field, remembered for unbind, then given its listener.
    View view;
    // The description names the Java field, which here differs from the id (ivHead for iv_head);
    // the same holds later for tvMinewithdraw and homeBanner.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClickView = view;
    // Each anonymous listener captures the constructor's target parameter, not the field, so the
    // view keeps the fragment referenced until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view funnels into the single onViewClicked method with the tapped view,
        // so the handler can only tell sources apart by the view passed in; the debouncing base
        // class discards rapid repeat clicks before doClick is reached.
        target.onViewClicked(clickedView);
      }
    });
    // Despite the rl_ prefix these rows are cast to LinearLayout, as are the rows through
    // lin_mine_zhmx; switching one to another container type in the layout means changing both
    // this cast and the fragment field.
    view = Utils.findRequiredView(source, R.id.rl_sygz, "field 'rl_sygz' and method 'onViewClicked'");
    target.rl_sygz = Utils.castView(view, R.id.rl_sygz, "field 'rl_sygz'", LinearLayout.class);
    rlSygzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onViewClicked'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", LinearLayout.class);
    rlShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call_us, "field 'rl_call_us' and method 'onViewClicked'");
    target.rl_call_us = Utils.castView(view, R.id.rl_call_us, "field 'rl_call_us'", LinearLayout.class);
    rlCallUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'rl_question' and method 'onViewClicked'");
    target.rl_question = Utils.castView(view, R.id.rl_question, "field 'rl_question'", LinearLayout.class);
    rlQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pw, "field 'rl_change_pw' and method 'onViewClicked'");
    target.rl_change_pw = Utils.castView(view, R.id.rl_change_pw, "field 'rl_change_pw'", LinearLayout.class);
    rlChangePwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "field 'rl_aboutus' and method 'onViewClicked'");
    target.rl_aboutus = Utils.castView(view, R.id.rl_aboutus, "field 'rl_aboutus'", LinearLayout.class);
    rlAboutusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onViewClicked'");
    target.rl_setting = Utils.castView(view, R.id.rl_setting, "field 'rl_setting'", LinearLayout.class);
    rlSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_smrz, "field 'lin_smrz' and method 'onViewClicked'");
    target.lin_smrz = Utils.castView(view, R.id.lin_smrz, "field 'lin_smrz'", LinearLayout.class);
    linSmrzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhdz, "field 'lin_zhdz' and method 'onViewClicked'");
    target.lin_zhdz = Utils.castView(view, R.id.lin_zhdz, "field 'lin_zhdz'", LinearLayout.class);
    linZhdzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_jsk, "field 'lin_jsk' and method 'onViewClicked'");
    target.lin_jsk = Utils.castView(view, R.id.lin_jsk, "field 'lin_jsk'", LinearLayout.class);
    linJskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zym, "field 'lin_zym' and method 'onViewClicked'");
    target.lin_zym = Utils.castView(view, R.id.lin_zym, "field 'lin_zym'", LinearLayout.class);
    linZymClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_zhmx, "field 'lin_mine_zhmx' and method 'onViewClicked'");
    target.lin_mine_zhmx = Utils.castView(view, R.id.lin_mine_zhmx, "field 'lin_mine_zhmx'", LinearLayout.class);
    linMineZhmxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_mine_withdraw and img_mine_eyes are clickable, unlike the four text and image views bound
    // right after them.
    view = Utils.findRequiredView(source, R.id.tv_mine_withdraw, "field 'tvMinewithdraw' and method 'onViewClicked'");
    target.tvMinewithdraw = Utils.castView(view, R.id.tv_mine_withdraw, "field 'tvMinewithdraw'", TextView.class);
    tvMinewithdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_eyes, "field 'img_mine_eyes' and method 'onViewClicked'");
    target.img_mine_eyes = Utils.castView(view, R.id.img_mine_eyes, "field 'img_mine_eyes'", ImageView.class);
    imgMineEyesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These four are bound for display only and get no listener, so unbind only nulls their
    // fields.
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.iv_gradleve = Utils.findRequiredViewAsType(source, R.id.iv_gradleve, "field 'iv_gradleve'", ImageView.class);
    target.tv_blance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tv_blance'", TextView.class);
    target.tv_ysy_blance = Utils.findRequiredViewAsType(source, R.id.tv_ysy_blance, "field 'tv_ysy_blance'", TextView.class);
    // Clickable binding resumes in the middle of the display views; its holder is detached in
    // unbind like the others.
    view = Utils.findRequiredView(source, R.id.tv_mine_withdrawjf, "field 'tv_mine_withdrawjf' and method 'onViewClicked'");
    target.tv_mine_withdrawjf = Utils.castView(view, R.id.tv_mine_withdrawjf, "field 'tv_mine_withdrawjf'", TextView.class);
    tvMineWithdrawjfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Three more display-only text views sit between the clickable ones.
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_account_mx = Utils.findRequiredViewAsType(source, R.id.tv_account_mx, "field 'tv_account_mx'", TextView.class);
    // R.id.tv_zh is bound to the field tvAccountTab, and its click holder is named tvAccountTabClickView.
    view = Utils.findRequiredView(source, R.id.tv_zh, "field 'tvAccountTab' and method 'onViewClicked'");
    target.tvAccountTab = Utils.castView(view, R.id.tv_zh, "field 'tvAccountTab'", TextView.class);
    tvAccountTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // R.id.tv_jf is bound to the field tvPointsTab, with the click holder tvPointsTabClickView. Keep this
    // mapping when editing the layout or the fragment.
    view = Utils.findRequiredView(source, R.id.tv_jf, "field 'tvPointsTab' and method 'onViewClicked'");
    target.tvPointsTab = Utils.castView(view, R.id.tv_jf, "field 'tvPointsTab'", TextView.class);
    tvPointsTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last clickable view; after it, only display views are bound.
    view = Utils.findRequiredView(source, R.id.ll_promotion, "field 'll_promotion' and method 'onViewClicked'");
    target.ll_promotion = Utils.castView(view, R.id.ll_promotion, "field 'll_promotion'", LinearLayout.class);
    llPromotionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three RelativeLayout containers and the banner are bound without listeners; the
    // home_banner view must be an MZBannerView from the banner library or the cast fails.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.rlywms = Utils.findRequiredViewAsType(source, R.id.rlywms, "field 'rlywms'", RelativeLayout.class);
    target.rl_jifen = Utils.findRequiredViewAsType(source, R.id.rl_jifen, "field 'rl_jifen'", RelativeLayout.class);
    target.rl_zh = Utils.findRequiredViewAsType(source, R.id.rl_zh, "field 'rl_zh'", RelativeLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MZBannerView.class);
  }

  /**
   * A second call throws IllegalStateException because the first call nulls target before anything
   * else.
   */
  @Override
  public void unbind() {
    EFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 31 fragment fields set in the constructor so the fragment no longer holds views
    // of a discarded layout; fragment code that touches them after unbind sees null.
    target.ivHead = null;
    target.rl_sygz = null;
    target.rl_share = null;
    target.rl_call_us = null;
    target.rl_question = null;
    target.rl_change_pw = null;
    target.rl_aboutus = null;
    target.rl_setting = null;
    target.lin_smrz = null;
    target.lin_zhdz = null;
    target.lin_jsk = null;
    target.lin_zym = null;
    target.lin_mine_zhmx = null;
    target.tvMinewithdraw = null;
    target.img_mine_eyes = null;
    target.tv_mine_name = null;
    target.iv_gradleve = null;
    target.tv_blance = null;
    target.tv_ysy_blance = null;
    target.tv_mine_withdrawjf = null;
    target.tv_points = null;
    target.tv_account = null;
    target.tv_account_mx = null;
    target.tvAccountTab = null;
    target.tvPointsTab = null;
    target.ll_promotion = null;
    target.tv_version = null;
    target.rlywms = null;
    target.rl_jifen = null;
    target.rl_zh = null;
    target.homeBanner = null;

    // Listeners are removed through the held references because the fragment fields are already
    // null, which also frees the fragment captured by each listener; every holder set in the
    // constructor must be cleared here, or its view keeps the fragment reachable.
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    rlSygzClickView.setOnClickListener(null);
    rlSygzClickView = null;
    rlShareClickView.setOnClickListener(null);
    rlShareClickView = null;
    rlCallUsClickView.setOnClickListener(null);
    rlCallUsClickView = null;
    rlQuestionClickView.setOnClickListener(null);
    rlQuestionClickView = null;
    rlChangePwClickView.setOnClickListener(null);
    rlChangePwClickView = null;
    rlAboutusClickView.setOnClickListener(null);
    rlAboutusClickView = null;
    rlSettingClickView.setOnClickListener(null);
    rlSettingClickView = null;
    linSmrzClickView.setOnClickListener(null);
    linSmrzClickView = null;
    linZhdzClickView.setOnClickListener(null);
    linZhdzClickView = null;
    linJskClickView.setOnClickListener(null);
    linJskClickView = null;
    linZymClickView.setOnClickListener(null);
    linZymClickView = null;
    linMineZhmxClickView.setOnClickListener(null);
    linMineZhmxClickView = null;
    tvMinewithdrawClickView.setOnClickListener(null);
    tvMinewithdrawClickView = null;
    imgMineEyesClickView.setOnClickListener(null);
    imgMineEyesClickView = null;
    tvMineWithdrawjfClickView.setOnClickListener(null);
    tvMineWithdrawjfClickView = null;
    tvAccountTabClickView.setOnClickListener(null);
    tvAccountTabClickView = null;
    tvPointsTabClickView.setOnClickListener(null);
    tvPointsTabClickView = null;
    llPromotionClickView.setOnClickListener(null);
    llPromotionClickView = null;
  }
}
