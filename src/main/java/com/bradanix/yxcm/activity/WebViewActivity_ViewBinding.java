/*
 * Connects WebViewActivity's annotated fields to views in a layout and its back button to
 * onViewClicked. Construction looks up each required view, casts it and stores it on the activity.
 * unbind later nulls those fields and removes the click listener, and it may run only once.
 */
package com.bradanix.yxcm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.widget.X5WebView;

/**
 * Binds the activity's view fields and routes its clicks to onViewClicked; unbind releases them.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View llBtnBackView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no view given, the activity's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // This description text appears in the exception thrown when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
    target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
    llBtnBackView = view;
    // DebouncingOnClickListener ignores a second click delivered before the main thread has
    // handled the first; this applies on top of the activity's own DataUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.main_webview, "field 'webview'", X5WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_back = null;
    target.tvTitle = null;
    target.webview = null;

    // The listener is removed as well as the fields being nulled, so a late click cannot reach an
    // unbound activity.
    llBtnBackView.setOnClickListener(null);
    llBtnBackView = null;
  }
}
