/*
 * Shows the app's version and opens the two policy pages in WebViewActivity. It makes no requests.
 * The tapped row decides which page opens, and the address and title are passed as the "url" and
 * "title" extras.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.WebViewActivity;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.NoteUtil;

import com.always.library.Utils.AppUtils;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;

/**
 * About the app: its name and version, and the user service agreement and privacy policy pages.
 */
@Layout(R.layout.activity_about_us)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.rl_fwxy)
    RelativeLayout rl_fwxy;
    @BindView(R.id.rl_yszc)
    RelativeLayout rl_yszc;

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void initViews() {
        tvTitle.setText("关于我们");
        // The version name is read from AppUtils each time the screen is built and shown after the
        // prefix "V:".
        tv_version.setText("V:" + AppUtils.getVersionName(this));
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.ll_btn_back, R.id.rl_fwxy, R.id.rl_yszc})
    public void onViewClicked(View view) {
        // When DataUtils.isClick() returns false the tap is ignored and no page opens.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.rl_fwxy://服务协议
                // Both rows open the same screen and differ only in the NoteUtil constant and the
                // title they pass.
                jump(WebViewActivity.class, new JumpParameter().put("url", NoteUtil.USERFWXY).put("title", "用户服务协议"));
                break;
            case R.id.rl_yszc://隐私政策
                jump(WebViewActivity.class, new JumpParameter().put("url", NoteUtil.USERYSZC).put("title", "隐私政策"));
                break;
        }
    }
}
