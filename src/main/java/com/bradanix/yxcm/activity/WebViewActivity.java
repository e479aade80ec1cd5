/*
 * Shows one web page in an X5WebView with a title from the launch extras. initDatas reads "url"
 * and "title" first, then initViews puts the title in the bar and loads the url. The title-bar
 * back button closes the screen at once, while the hardware back key walks the page history first.
 * The web view is resumed and paused with the activity and destroyed with it.
 */
package com.bradanix.yxcm.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.widget.X5WebView;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;

/**
 * Shows one H5 page (agreement, privacy policy, FAQ) under a title bar. Extras: "url" and
 * "title". The back key steps back through the page's history before closing the screen.
 */
@Layout(R.layout.activity_web)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.main_webview)
    X5WebView webview;
    private String url;
    private String title;

    @Override
    public void initDatas(JumpParameter parameter) {
        url = parameter.getString("url");
        title = parameter.getString("title");
    }

    @Override
    public void initViews() {
        // Runs after initDatas, so both values have already been read.
        tvTitle.setText(title);
        webview.loadUrl(url);
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.ll_btn_back})
    public void onViewClicked(View view) {
        // DataUtils.isClick decides whether this click counts; when it returns false, the click is
        // dropped.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                // Closes straight away, without the page-history steps that the back key takes.
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            // Returning true consumes the key, so the activity stays open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
        // Timers are resumed and paused together with the view, so page scripts run only while the
        // screen is in front.
        webview.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
        webview.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, while the activity still exists.
        webview.destroy();
        super.onDestroy();
    }
}
