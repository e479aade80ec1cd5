/*
 * Shows a web page inside a fragment whose layout is set by annotation. initViews builds the
 * address from a fixed prefix plus the agent name saved in shared preferences, and loads it into
 * the bound web view. The lifecycle overrides pause and resume the web view and its timers along
 * with the fragment, and destroy it when the fragment is destroyed. Each of these steps is guarded
 * against a null view.
 */
package com.bradanix.yxcm.fragment;

import butterknife.BindView;

import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.util.NoteUtil;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.widget.X5WebView;

import com.kongzue.baseframework.BaseFragment;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.fragmet_c) //处理布局
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class CFragment extends BaseFragment<MainActivity> {
    private static final String TAG = "CFragment";
    @BindView(R.id.main_webview)
    X5WebView webview;
    private String agentname;

    @Override
    public void setEvents() {

    }


    @Override
    public void initDatas() {

    }

    @Override
    public void initViews() {
        // With no saved agentName the empty default is used, so the request goes to the bare
        // prefix.
        agentname = SharedPreferencesUtil.getPrefString(getContext(), "agentName", "");
        webview.loadUrl(NoteUtil.SXY + agentname);
        LogUtil.i(TAG, NoteUtil.SXY + agentname);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view may not be bound yet, or may already be unbound, when the lifecycle callbacks
        // run.
        if (webview != null) {
            webview.onResume();
            webview.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webview != null) {
            webview.onPause();
            webview.pauseTimers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            webview.destroy();
        }
    }
}
