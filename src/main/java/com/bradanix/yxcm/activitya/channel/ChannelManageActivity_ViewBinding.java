/*
 * Finds the activity's views by id and stores them in its fields, so the fields must not be used
 * before this runs. Back and delete clicks are routed to onViewClicked through
 * DebouncingOnClickListener. Those two views are kept in fields so that unbind can detach their
 * listeners and null every reference. unbind works only once per binding.
 */
package com.bradanix.yxcm.activitya.channel;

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

public class ChannelManageActivity_ViewBinding implements Unbinder {
  private ChannelManageActivity target;

  private View viewBtnBack;

  private View viewDelete;

  public ChannelManageActivity_ViewBinding(ChannelManageActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be inflated, or
    // findRequiredView fails on the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelManageActivity_ViewBinding(final ChannelManageActivity target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.eSearch = Utils.findRequiredViewAsType(source, R.id.eSearch, "field 'eSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChannelManageActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.eSearch = null;
    target.iv_delete = null;
    target.listview = null;
    target.emptyView = null;

    // Removing the listeners stops them from calling onViewClicked on an unbound activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
