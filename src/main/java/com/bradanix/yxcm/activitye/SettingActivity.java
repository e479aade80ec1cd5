/*
 * Shows the signed-in agent's avatar, name and phone from shared preferences, and handles four
 * taps: back, a jump to ChanggeAccountActivity, logout, and a submitApproval request. initViews
 * reads the saved token once, and submitApproval later sends that same value, so a token changed
 * while this screen is open is not picked up. Logout and a 401 reply both clear "islogin", open
 * LoginActivity and finish this activity, so back does not return here.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.bean.User;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import org.litepal.crud.DataSupport;

import com.always.library.manager.ImageManager;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.activity_setting)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class SettingActivity extends BaseActivity {

    /**
     * Simple class name used as the tag for every log line in the request callbacks.
     */
    private static final String TAG = SettingActivity.class.getSimpleName();
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.rl_change)
    RelativeLayout rl_change;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.btn_login)
    Button btn_login;
    /**
     * Saved login token, read in initViews and sent by submitApproval; it is the empty string when
     * none was stored.
     */
    private String token;

    @Override
    public void initViews() {
        tvTitle.setText("设置");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        ImageManager imageManager = new ImageManager(this);
        // Every preference read here defaults to the empty string, so a missing avatar, name or
        // phone leaves its view blank instead of failing.
        ImageManager.loadCircleImage(SharedPreferencesUtil.getPrefString(this, "avatar", ""), img_avatar);
        tv_name.setText(SharedPreferencesUtil.getPrefString(this, "agentName", ""));
        tv_phone.setText(SharedPreferencesUtil.getPrefString(this, "phone", ""));
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }


    @OnClick({R.id.btn_login, R.id.ll_btn_back, R.id.rl_change, R.id.rl_submit})
    public void onViewClicked(View view) {
        // Taps that DataUtils.isClick() rejects are dropped before the switch, so none of the four
        // actions runs for them.
        if (!DataUtils.isClick()) return;
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.rl_change:
                jump(ChanggeAccountActivity.class);
                break;
            case R.id.rl_submit:
                submitApproval();
                break;
            case R.id.btn_login:
                // Logout deletes every User row from the LitePal database and clears "islogin"
                // before opening LoginActivity; finishing afterwards removes this screen from the
                // back stack.
                DataSupport.deleteAll(User.class);
                SharedPreferencesUtil.setPrefBoolean(this, "islogin", false);
                jump(LoginActivity.class);
                finish();
                break;
        }
    }

    /**
     * 发起审批
     */
    private void submitApproval() {
        // The progress dialog opened here is hidden on both the success path and the error path of
        // the callback.
        ShowUtil.showProgressDialog(SettingActivity.this, "...");
        // Posts an empty body with the saved token. The reply parses as BaseDate, and its code
        // picks the branch: 200 shows msg and returns to login, 401 also clears "islogin", and any
        // other code only shows msg.
        new HttpUtils().postJson(HttpCode.submitApproval, token, "", new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LogUtil.i(TAG, "submitApproval onSuccess:" + data);
                    // The dialog is hidden before parsing, so a malformed reply that throws below
                    // is only logged and the screen stays usable.
                    ShowUtil.hintProgressDialog();
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    BaseDate baseDate = gson.fromJson(data, BaseDate.class);
                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();
                    if (code == 200) {
                        toast(msg);
                        jump(LoginActivity.class);
                        finish();
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(SettingActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "submitApproval Exception:" + e.getMessage());
                }

            }

            @Override
            public void onError(final String error) {
                super.onError(error);
                // A network error is only logged; no toast or navigation follows.
                LogUtil.e(TAG, "submitApproval onError:" + error);
                ShowUtil.hintProgressDialog();
            }
        });
    }
}
