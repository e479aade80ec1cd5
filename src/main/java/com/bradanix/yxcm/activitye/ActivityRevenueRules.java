package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

/**
 * Shows the revenue rules. They come from the "profit" address as text in data.
 */
@Layout(R.layout.activity_revenue_rules)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class ActivityRevenueRules extends BaseActivity {
    private static final String TAG = ActivityRevenueRules.class.getSimpleName();
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private String token;

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void initViews() {
        tvTitle.setText("收益规则");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
    }

    @Override
    public void setEvents() {
        getRules();
    }

    @OnClick({R.id.ll_btn_back})
    public void onViewClicked(View view) {
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
        }
    }

    private void getRules() {
        new HttpUtils().get(HttpCode.profit, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + result);
                    BaseDate baseDate = new GsonBuilder().serializeNulls().create().fromJson(result, BaseDate.class);
                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();
                    if (code == 200) {
                        tv_content.setText(baseDate.getData().toString());
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(ActivityRevenueRules.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "profit Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
            }
        });
    }
}
