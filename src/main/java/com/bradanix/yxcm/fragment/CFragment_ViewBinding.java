/*
 * Binds CFragment's web view field to the main_webview view in a layout root and clears it on
 * unbind; the lookup throws if the id is missing or not an X5WebView, and a second unbind throws
 * IllegalStateException.
 */
package com.bradanix.yxcm.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.widget.X5WebView;

public class CFragment_ViewBinding implements Unbinder {
  private CFragment target;

  public CFragment_ViewBinding(CFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.main_webview, "field 'webview'", X5WebView.class);
  }

  @Override
  public void unbind() {
    CFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
