/*
 * Connects CheckCretifiedActivity's three view fields to a layout and sends clicks on the back row
 * and the tv_gorz label to onViewClicked. The constructor finds each id under a root view and
 * stores it in the activity's field. unbind reverses all of this and may run only once.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

public class CheckCretifiedActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value here is how a repeated unbind is detected.
   */
  private CheckCretifiedActivity target;

  /**
   * The clickable views are kept separately so their listeners can still be detached after the
   * activity fields are nulled.
   */
  private View backButtonView;

  private View goCertifyView;

  public CheckCretifiedActivity_ViewBinding(CheckCretifiedActivity target) {
    // The one-argument form searches the whole window through its decor view, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CheckCretifiedActivity_ViewBinding(final CheckCretifiedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying this description when the id is absent from
    // source. castView does the same when the view has the wrong class.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    backButtonView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it has
    // been posted. onViewClicked then applies its own DataUtils check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gorz, "field 'tv_gorz' and method 'onViewClicked'");
    target.tv_gorz = Utils.castView(view, R.id.tv_gorz, "field 'tv_gorz'", TextView.class);
    goCertifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckCretifiedActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.tv_gorz = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    goCertifyView.setOnClickListener(null);
    goCertifyView = null;
  }
}
