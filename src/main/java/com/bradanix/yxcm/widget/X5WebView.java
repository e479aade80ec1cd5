/*
 * Sets its web settings in the constructor, and the one-argument constructor goes through the
 * two-argument one, so every instance starts configured whether it comes from code or XML. The
 * wide viewport together with overview mode scales a page to the view's width, and the plain
 * WebViewClient keeps navigations inside the view instead of handing them to another app.
 */
package com.bradanix.yxcm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view for its H5 pages: JavaScript and DOM storage are on, the page is fitted to
 * the view's width, and links open inside the view.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient());
    }
}
