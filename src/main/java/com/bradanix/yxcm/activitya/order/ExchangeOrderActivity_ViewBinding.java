/*
 * Connects ExchangeOrderActivity's annotated fields and click handler to its layout. The
 * constructor finds each view by id under the given root, casts it into the activity's field, and
 * gives the five clickable views a debouncing listener that forwards to onViewClicked. It keeps
 * those five views so unbind can detach their listeners and null every field. unbind can succeed
 * only once.
 */
package com.bradanix.yxcm.activitya.order;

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

public class ExchangeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second call is detected.
   */
  private ExchangeOrderActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View llBtnBackView;

  private View ivDeleteView;

  private View relData1View;

  private View relData2View;

  private View relData3View;

  public ExchangeOrderActivity_ViewBinding(ExchangeOrderActivity target) {
    // Searching from the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeOrderActivity_ViewBinding(final ExchangeOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description, naming the field and method, when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    // The debouncing listener filters out repeated clicks in quick succession before forwarding
    // the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_data1, "field 'reldata1' and method 'onViewClicked'");
    target.reldata1 = Utils.castView(view, R.id.rel_data1, "field 'reldata1'", LinearLayout.class);
    relData1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_data2, "field 'reldata2' and method 'onViewClicked'");
    target.reldata2 = Utils.castView(view, R.id.rel_data2, "field 'reldata2'", LinearLayout.class);
    relData2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvdata1 = Utils.findRequiredViewAsType(source, R.id.tv_data1, "field 'tvdata1'", TextView.class);
    // The tab indicators are stored as plain View, so no cast is needed.
    target.imgdata1 = Utils.findRequiredView(source, R.id.img_data1, "field 'imgdata1'");
    target.tvdata2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'tvdata2'", TextView.class);
    target.imgdata2 = Utils.findRequiredView(source, R.id.img_data2, "field 'imgdata2'");
    target.tvdata3 = Utils.findRequiredViewAsType(source, R.id.tv_data3, "field 'tvdata3'", TextView.class);
    target.imgdata3 = Utils.findRequiredView(source, R.id.img_data3, "field 'imgdata3'");
    // rel_data3 has no matching field in the activity, so it only gets a click listener.
    view = Utils.findRequiredView(source, R.id.rel_data3, "method 'onViewClicked'");
    relData3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.eSearch = null;
    target.iv_delete = null;
    target.emptyView = null;
    target.listview = null;
    target.reldata1 = null;
    target.reldata2 = null;
    target.tvdata1 = null;
    target.imgdata1 = null;
    target.tvdata2 = null;
    target.imgdata2 = null;
    target.tvdata3 = null;
    target.imgdata3 = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    relData1View.setOnClickListener(null);
    relData1View = null;
    relData2View.setOnClickListener(null);
    relData2View = null;
    relData3View.setOnClickListener(null);
    relData3View = null;
  }
}
