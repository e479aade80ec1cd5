/*
 * Connects an AccountReconcationMoreActivity to its layout. The constructor finds each required
 * view by id, casts it into the activity's field, and gives ll_btn_back, iv_delete and ll_select a
 * debounced click listener that forwards to the activity's onViewClicked. The binding keeps its
 * own references to those three views so that unbind can remove their listeners after it has
 * nulled the activity's fields. unbind works only once, and a second call throws.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

public class AccountReconcationMoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how repeated unbinding is detected.
   */
  private AccountReconcationMoreActivity target;

  /**
   * Kept apart from the activity's fields, which unbind clears before it detaches these listeners.
   */
  private View llBtnBackView;

  private View llSelectView;

  private View ivDeleteView;

  public AccountReconcationMoreActivity_ViewBinding(AccountReconcationMoreActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountReconcationMoreActivity_ViewBinding(final AccountReconcationMoreActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws, and the description string names the field and the click method in the
    // message.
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
    // eSearch and the other views without a click handler are found and cast in one step.
    target.eSearch = Utils.findRequiredViewAsType(source, R.id.eSearch, "field 'eSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_selecttime = Utils.findRequiredViewAsType(source, R.id.tv_selecttime, "field 'tv_selecttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onViewClicked'");
    target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountReconcationMoreActivity target = this.target;
    // Taking the target and clearing it first makes a repeated call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.eSearch = null;
    target.iv_delete = null;
    target.tv_selecttime = null;
    target.ll_select = null;
    target.listview = null;
    target.emptyView = null;

    // Detaching the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
  }
}
