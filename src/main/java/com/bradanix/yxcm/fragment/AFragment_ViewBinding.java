/*
 * Connects AFragment's annotated fields to views in the inflated layout and sends clicks on
 * tv_home_ri and img_mine_eyes to onViewClicked. unbind undoes all of this. The constructor fills
 * each field by id with a type check. unbind clears the fields and detaches the two listeners,
 * using its own references to the two clickable views.
 */
package com.bradanix.yxcm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xmarqueeview.XMarqueeView;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.util.TreeIndicator;
import com.zhouwei.mzbanner.MZBannerView;

import me.grantland.widget.AutofitTextView;

public class AFragment_ViewBinding implements Unbinder {
  private AFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View tvRiView;

  private View imgMineEyesView;

  public AFragment_ViewBinding(final AFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist under source and the view to have the given type; the
    // quoted text names the field in the failure message.
    target.rv_home_classif = Utils.findRequiredViewAsType(source, R.id.rv_home_classif, "field 'rv_home_classif'", RecyclerView.class);
    target.rv_home_classif2 = Utils.findRequiredViewAsType(source, R.id.rv_home_classif2, "field 'rv_home_classif2'", RecyclerView.class);
    target.hIndicator_home_classif = Utils.findRequiredViewAsType(source, R.id.hIndicator_home_classif, "field 'hIndicator_home_classif'", TreeIndicator.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_home_name = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tv_home_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_ri, "field 'tv_home_ri' and method 'onViewClicked'");
    target.tv_home_ri = Utils.castView(view, R.id.tv_home_ri, "field 'tv_home_ri'", TextView.class);
    tvRiView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onViewClicked runs, and
    // onViewClicked then applies its own DataUtils.isClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_home_allIncome = Utils.findRequiredViewAsType(source, R.id.tv_home_allIncome, "field 'tv_home_allIncome'", AutofitTextView.class);
    target.tv_home_today = Utils.findRequiredViewAsType(source, R.id.tv_home_today, "field 'tv_home_today'", AutofitTextView.class);
    target.tv_home_today_activateNum = Utils.findRequiredViewAsType(source, R.id.tv_home_today_activateNum, "field 'tv_home_today_activateNum'", AutofitTextView.class);
    target.tv_home_all_activateNum = Utils.findRequiredViewAsType(source, R.id.tv_home_all_activateNum, "field 'tv_home_all_activateNum'", AutofitTextView.class);
    target.upview2 = Utils.findRequiredViewAsType(source, R.id.upview2, "field 'upview2'", XMarqueeView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MZBannerView.class);
    target.iv_gradleve = Utils.findRequiredViewAsType(source, R.id.iv_gradleve, "field 'iv_gradleve'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_mine_eyes, "field 'img_mine_eyes' and method 'onViewClicked'");
    target.img_mine_eyes = Utils.castView(view, R.id.img_mine_eyes, "field 'img_mine_eyes'", ImageView.class);
    imgMineEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields read as null, which is what getBanner checks on homeBanner.
    target.rv_home_classif = null;
    target.rv_home_classif2 = null;
    target.hIndicator_home_classif = null;
    target.img_avatar = null;
    target.tv_home_name = null;
    target.tv_home_ri = null;
    target.tv_home_allIncome = null;
    target.tv_home_today = null;
    target.tv_home_today_activateNum = null;
    target.tv_home_all_activateNum = null;
    target.upview2 = null;
    target.homeBanner = null;
    target.iv_gradleve = null;
    target.img_mine_eyes = null;

    // Each listener holds target, so detaching it stops the views from referencing the fragment.
    tvRiView.setOnClickListener(null);
    tvRiView = null;
    imgMineEyesView.setOnClickListener(null);
    imgMineEyesView = null;
  }
}
