/*
 * Resets a forgotten password by SMS: the user enters a phone number, requests a code, then
 * submits the code with a new password. Requesting a code starts a 60-second countdown on a Timer.
 * Its background ticks go through handlerCode, which updates the request button and finally
 * re-enables it. Submitting checks the three fields and calls resetPassword, which posts them as
 * JSON and opens LoginActivity on success. USER_ID, USER_PWD and SMS_CODE carry field values from
 * the click handler to the request methods, and onDestroy cancels any running timer.
 */
package com.bradanix.yxcm.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.bean.LoginDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.activity_find_password)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)      //控制关闭侧滑返回
public class FindPassWordActivity extends BaseActivity {
    private static final String TAG = FindPassWordActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_user_name)
    EditText etUserName;

    @BindView(R.id.et_user_password)
    EditText etUserPassword;

    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;

    @BindView(R.id.tv_get_phoneCode)
    TextView tvPhoneCode;  //获取验证码

    @BindView(R.id.iv_password_hidden)
    ImageView iv_password_hidden;

    @BindView(R.id.btn_login)
    Button btnLogin;  //登录

    /**
     * Filled by onViewClicked and read by resetPassword and getPhoneCode. USER_ID is trimmed when
     * a code is requested but taken as typed on submit.
     */
    private String USER_ID = "";
    private String USER_PWD = "";
    private String SMS_CODE = "";

    /**
     * True while the password field shows plain text; it starts false to match the masked field.
     */
    private boolean canSee = false;

    /**
     * Only the latest timer is kept here; timerStart cancels the previous one before replacing it.
     */
    private Timer timer;
    private TimerTask timerTask;

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void initViews() {
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.iv_back, R.id.btn_login, R.id.iv_password_hidden, R.id.tv_get_phoneCode})
    public void onViewClicked(View view) {
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login: //登录按钮
                USER_ID = etUserName.getEditableText().toString();
                USER_PWD = etUserPassword.getEditableText().toString();
                SMS_CODE = etPhoneCode.getEditableText().toString();
                // Checks run in order: phone, code, password. The first empty one shows its prompt
                // and stops the submit. Unlike the code request, the phone length is not checked
                // here.
                if (TextUtils.isEmpty(USER_ID)) {
                    toast("请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(SMS_CODE)) {
                    toast("请输入验证码");
                    break;
                }
                if (TextUtils.isEmpty(USER_PWD)) {
                    toast("请输入密码");
                    break;
                }
                resetPassword();
                break;
            case R.id.iv_back:  //返回按钮
                finish();
                break;
            // Flips masking, icon and canSee together, then puts the cursor back at the end of the
            // text.
            case R.id.iv_password_hidden: //显示隐藏密码
                if (canSee) {
                    etUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etUserPassword.setSelection(etUserPassword.getText().length());
                    iv_password_hidden.setImageResource(R.mipmap.new_home_yincang);
                    canSee = false;
                } else {
                    etUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etUserPassword.setSelection(etUserPassword.getText().length());
                    iv_password_hidden.setImageResource(R.mipmap.new_home_xianshi);
                    canSee = true;
                }
                break;

            case R.id.tv_get_phoneCode:
                // Trimmed, so surrounding spaces do not count toward the 11-character check; that
                // check counts characters, not digits.
                USER_ID = etUserName.getText().toString().trim();
                if (TextUtils.isEmpty(USER_ID)) {
                    toast("请输入您的手机号");
                    // Returning here has the same effect as break, since nothing follows the
                    // switch.
                    return;
                }
                if (USER_ID.length() != 11) {
                    toast("手机号码格式不正确,请重新输入");
                    return;
                }
                // The countdown starts before the request is sent and keeps running whatever the
                // request's outcome.
                timerStart(60);
                getPhoneCode();
                break;
        }
    }

    /**
     * The no-argument Handler constructor takes the looper of the thread that creates the
     * activity. That lets background timer ticks update tvPhoneCode through this handler.
     */
    private Handler handlerCode = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int i = (Integer) msg.obj;
                // A count of 1 or less ends the countdown. With 60 seconds, the tick at 60 s posts
                // 1 and re-enables the button, and the tick posting 0 repeats that.
                if (i <= 1) {
                    tvPhoneCode.setText("重新获取");
                    tvPhoneCode.setClickable(true);
                } else {
                    // Otherwise shows the remaining seconds; for example, 60 on the first tick,
                    // one second after the request.
                    tvPhoneCode.setText("已发送:" + i + "秒");
                }
            }
        }
    };

    private void timerStart(int seconds) {
        // A timer left from the last request would still post its final tick and unlock the button.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Captured so the task cancels the timer it belongs to, even after the field has been
        // replaced by a newer timer.
        final Timer taskTimer = timer;
        timerTask = new TimerTask() {
            int temp = seconds;

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 0;
                // Posts the current count, then decrements. From 60 the ticks post 60, 59, ..., 1,
                // 0; after 0 is taken, temp is -1 and the timer is cancelled.
                msg.obj = temp--;
                if (temp < 0) {
                    taskTimer.cancel();
                }
                // When the activity is finishing the tick is not delivered; onDestroy stops the
                // timer.
                if (FindPassWordActivity.this.isFinishing()) {
                    return;
                }
                handlerCode.sendMessage(msg);
            }
        };
        // The first tick comes after one second, then one per second. The button stays unclickable
        // until handlerCode receives a count of 1 or less.
        timer.schedule(timerTask, 1000, 1000);
        tvPhoneCode.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        // Stops the background ticks before the base class tears the activity down.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void resetPassword() {
        // Closed in both callbacks below.
        ShowUtil.showProgressDialog(FindPassWordActivity.this, "");
        HashMap<String, String> param = new HashMap<>();
        param.put("phone", USER_ID);
        param.put("password", USER_PWD);
        param.put("code", SMS_CODE);

        Gson gson = new Gson();

        // Sent with an empty token.
        new HttpUtils().postJson(HttpCode.resetPwd, "", gson.toJson(param), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Hidden before parsing, so a reply that fails to parse still closes the
                    // dialog.
                    ShowUtil.hintProgressDialog();
                    LogUtil.i(TAG, "onSuccess:" + result);

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    LoginDate loginDate = gson.fromJson(result, LoginDate.class);

                    int code = loginDate.getCode();
                    // On 200 the user returns to LoginActivity and this screen closes. On 401 the
                    // message is shown and the stored login flag is cleared. Other codes only show
                    // the message.
                    if (code == 200) {
                        jump(LoginActivity.class);
                        finish();
                    } else if (code == 401) {
                        toast(loginDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(FindPassWordActivity.this, "islogin", false);
                    } else {
                        toast(loginDate.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "resetPwd e:" + e.getMessage());
                    toast("服务器数据异常");
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ShowUtil.hintProgressDialog();
            }
        });
    }

    private void getPhoneCode() {
        // The trimmed phone number is appended to the query string as typed, and no token is sent.
        new HttpUtils().get(HttpCode.captchaSms + "?phonenumber=" + USER_ID, "", new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    LogUtil.i(TAG, "captchaSms onSuccess:" + result);

                    Gson gson = new Gson();
                    BaseDate baseDate = gson.fromJson(result, BaseDate.class);

                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();
                    // On success nothing is shown; the countdown already running is the only
                    // feedback.
                    if (code == 200) {
                        // 验证码已发送，无需处理
                    } else if (code == 401) {
                        // Clears the login flag and opens LoginActivity without calling finish on
                        // this screen.
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(FindPassWordActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    // Parse failures are only logged; unlike resetPassword, no toast appears.
                    LogUtil.e(TAG, "getPhoneCode e:" + e.getMessage());
                }

            }

            @Override
            public void onError(String error) {
                // A network error leaves the countdown running until it ends on its own.
                super.onError(error);
            }
        });
    }
}
