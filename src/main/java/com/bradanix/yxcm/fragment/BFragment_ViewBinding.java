/*
 * Connects BFragment's view fields to views found in a layout root, sends clicks on three of them
 * to one handler, and undoes both on request. The constructor looks up each required view by id
 * and checks its class before storing it on the fragment. For the clickable views it also keeps
 * its own reference and attaches a debouncing listener that calls target.onViewClicked. unbind may
 * run only once after construction: it clears the fragment's fields first, then removes the
 * listeners through the kept references.
 */
package com.bradanix.yxcm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

/**
 * Holds the fragment only between construction and unbind; a null target means the bindings have
 * already been cleared.
 */
public class BFragment_ViewBinding implements Unbinder {
  private BFragment target;

  /**
   * Separate references to the clickable views let unbind remove their listeners even after the
   * fragment's own fields for them have been nulled.
   */
  private View rlMoreClickView;

  private View rbJhClickView;

  private View rbSyClickView;

  /**
   * Every lookup here is required: a missing id, or a view whose class does not match the cast,
   * throws IllegalStateException with the quoted description, so the source layout must contain
   * all these ids with matching types.
   */
  public BFragment_ViewBinding(BFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: found untyped, cast into the fragment field, kept
    // for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rl_more' and method 'onViewClicked'");
    target.rl_more = Utils.castView(view, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    rlMoreClickView = view;
    // The anonymous listener captures the constructor's target parameter, not the field, so the
    // fragment stays reachable from the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views share onViewClicked and pass the tapped view, so the handler
        // can only tell them apart by the view it receives; the debouncing base class drops rapid
        // repeat clicks before doClick runs.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jh, "field 'rb_jh' and method 'onViewClicked'");
    target.rb_jh = Utils.castView(view, R.id.rb_jh, "field 'rb_jh'", RadioButton.class);
    rbJhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sy, "field 'rb_sy' and method 'onViewClicked'");
    target.rb_sy = Utils.castView(view, R.id.rb_sy, "field 'rb_sy'", RadioButton.class);
    rbSyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views from here on are only stored on the fragment, with no listener, so unbind has nothing
    // to detach for them.
    target.tv_zytype = Utils.findRequiredViewAsType(source, R.id.tv_zytype, "field 'tv_zytype'", TextView.class);
    target.tv_cannel_type = Utils.findRequiredViewAsType(source, R.id.tv_cannel_type, "field 'tv_cannel_type'", TextView.class);
    target.ll_type1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'll_type1'", LinearLayout.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    target.tv_number1 = Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'tv_number1'", TextView.class);
    target.ll_type2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'll_type2'", LinearLayout.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    target.tv_number2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tv_number2'", TextView.class);
    target.ll_type3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'll_type3'", LinearLayout.class);
    target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tv_type3'", TextView.class);
    target.tv_number3 = Utils.findRequiredViewAsType(source, R.id.tv_number3, "field 'tv_number3'", TextView.class);
    target.tv_type4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tv_type4'", TextView.class);
    target.tv_number4 = Utils.findRequiredViewAsType(source, R.id.tv_number4, "field 'tv_number4'", TextView.class);
    target.tv_type5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'tv_type5'", TextView.class);
    target.tv_number5 = Utils.findRequiredViewAsType(source, R.id.tv_number5, "field 'tv_number5'", TextView.class);
    target.tv_type6 = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'tv_type6'", TextView.class);
    target.tv_number6 = Utils.findRequiredViewAsType(source, R.id.tv_number6, "field 'tv_number6'", TextView.class);
    target.tv_type7 = Utils.findRequiredViewAsType(source, R.id.tv_type7, "field 'tv_type7'", TextView.class);
    target.tv_number7 = Utils.findRequiredViewAsType(source, R.id.tv_number7, "field 'tv_number7'", TextView.class);
    target.tv_type8 = Utils.findRequiredViewAsType(source, R.id.tv_type8, "field 'tv_type8'", TextView.class);
    target.tv_number8 = Utils.findRequiredViewAsType(source, R.id.tv_number8, "field 'tv_number8'", TextView.class);
    target.tv_type9 = Utils.findRequiredViewAsType(source, R.id.tv_type9, "field 'tv_type9'", TextView.class);
    target.tv_number9 = Utils.findRequiredViewAsType(source, R.id.tv_number9, "field 'tv_number9'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call nulls target before doing
   * anything else.
   */
  @Override
  public void unbind() {
    BFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment release the views of a discarded layout;
    // fragment code that reads these fields after unbind gets null.
    target.rl_more = null;
    target.rb_jh = null;
    target.rb_sy = null;
    target.tv_zytype = null;
    target.tv_cannel_type = null;
    target.ll_type1 = null;
    target.tv_type1 = null;
    target.tv_number1 = null;
    target.ll_type2 = null;
    target.tv_type2 = null;
    target.tv_number2 = null;
    target.ll_type3 = null;
    target.tv_type3 = null;
    target.tv_number3 = null;
    target.tv_type4 = null;
    target.tv_number4 = null;
    target.tv_type5 = null;
    target.tv_number5 = null;
    target.tv_type6 = null;
    target.tv_number6 = null;
    target.tv_type7 = null;
    target.tv_number7 = null;
    target.tv_type8 = null;
    target.tv_number8 = null;
    target.tv_type9 = null;
    target.tv_number9 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.listview = null;
    target.mPieChart = null;

    // Listeners are removed through the kept references because the fragment fields were just
    // cleared; this also frees the fragment captured by each listener.
    rlMoreClickView.setOnClickListener(null);
    rlMoreClickView = null;
    rbJhClickView.setOnClickListener(null);
    rbJhClickView = null;
    rbSyClickView.setOnClickListener(null);
    rbSyClickView = null;
  }
}
