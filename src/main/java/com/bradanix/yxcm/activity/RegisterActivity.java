/*
 * Drives a phone-number sign-up screen: ButterKnife fills the annotated view fields and routes
 * each click on the six bound views to onViewClicked, which dispatches on the view id. Requesting
 * a code validates the number, starts a 60-second countdown on a background Timer whose ticks
 * reach the UI through handlerCode, and sends a GET to HttpCode.captchaSms. Registering reads the
 * three inputs, checks them and the iv_xieyi toggle, then POSTs a JSON body to HttpCode.register
 * and moves to LoginActivity on code 200. The timer field is shared by timerStart and onDestroy.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.NoteUtil;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.activity_register)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class RegisterActivity extends BaseActivity {

    private static final String TAG = "RegisterActivity";

    @BindView(R.id.et_user_name)
    EditText etUserName;

    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;

    @BindView(R.id.et_user_password)
    EditText etUserPassword;

    @BindView(R.id.iv_password_hidden)
    ImageView iv_password_hidden;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.tv_get_phoneCode)
    TextView tvPhoneCode;

    @BindView(R.id.ll_gologin)
    LinearLayout ll_gologin;

    @BindView(R.id.tv_xieyi)
    TextView tvxieyi;

    @BindView(R.id.iv_xieyi)
    ImageView iv_xieyi;

    /**
     * Snapshots of the three inputs, overwritten from the EditTexts at the start of each code
     * request or register attempt; getPhoneCode builds its URL from USER_ID, so it must run after
     * that refresh.
     */
    private String USER_ID = "";
    private String USER_PWD = "";
    private String SMS_CODE = "";

    private boolean canSee = false;     //默认密码不可见


    private boolean isXieyi = false;  //默认协议不勾选

    /**
     * The running countdown; timerStart cancels any earlier one before replacing it and onDestroy
     * cancels it, so at most one countdown posts ticks at a time.
     */
    private Timer timer;
    private TimerTask timerTask;


    @Override
    public void initViews() {

    }

    @Override
    public void initDatas(JumpParameter parameters) {

    }

    @Override
    public void setEvents() {

    }


    @OnClick({R.id.tv_get_phoneCode, R.id.btn_login, R.id.iv_password_hidden, R.id.ll_gologin, R.id.iv_xieyi, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        // DataUtils.isClick decides whether this click is handled; when it returns false the click
        // is dropped before any branch runs.
        if (!DataUtils.isClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_login:
                register();
                break;

            case R.id.iv_password_hidden:

                if (!canSee) {
                    //变为明文
                    etUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Keeps the cursor at the end of the text after the transformation method is
                    // swapped; the same step follows the swap back to hidden.
                    etUserPassword.setSelection(etUserPassword.getText().length());
                    iv_password_hidden.setImageResource(R.mipmap.new_home_xianshi);
                    //切换标记
                    canSee = true;

                } else {
                    //变为密文
                    etUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etUserPassword.setSelection(etUserPassword.getText().length());
                    iv_password_hidden.setImageResource(R.mipmap.new_home_yincang);
                    //切换标记
                    canSee = false;
                }

                break;
            case R.id.ll_gologin:

                // Finishing after the jump removes this screen, so going back from the login
                // screen does not return here.
                jump(LoginActivity.class);
                finish();

                break;
            case R.id.iv_xieyi:

                if (!isXieyi) {

                    iv_xieyi.setImageResource(R.mipmap.kuang_click);

                    isXieyi = true;

                } else {

                    iv_xieyi.setImageResource(R.mipmap.kuang_default);

                    isXieyi = false;

                }

                break;

            case R.id.tv_get_phoneCode:


                USER_ID = etUserName.getEditableText().toString();
                USER_PWD = etUserPassword.getEditableText().toString();
                SMS_CODE = etPhoneCode.getEditableText().toString();

                // Only the phone number is checked before a code request; password and code may
                // still be empty. The number passes if it has exactly 11 characters, and its
                // content is not checked for digits.
                if (TextUtils.isEmpty(USER_ID)) {
                    toast("请输入您的手机号");
                    return;
                }
                if (USER_ID.length() != 11) {
                    toast("手机号码格式不正确,请重新输入");
                    return;
                }

                // The countdown starts before the request is sent and neither callback stops it,
                // so the button stays locked for the full period whatever the server answers.
                timerStart(60);

                //获取验证码
                getPhoneCode();

                break;

            case R.id.tv_xieyi:

                // Opens WebViewActivity with NoteUtil.USERFWXY as the url parameter and a fixed
                // title.
                jump(WebViewActivity.class, new JumpParameter().put("url", NoteUtil.USERFWXY).put("title", "用户服务协议"));

                break;
        }
    }

    /**
     * Counts down defTime seconds: the first tick runs one second after the call and then one per
     * second, each posting the current count to handlerCode before decrementing it. With defTime
     * 60 the posted values are 60, 59, down to 1 and then 0; the tick that posts 0 leaves temp at
     * -1 and cancels the timer. The button is made unclickable here, and only handlerCode makes it
     * clickable again.
     */
    private void timerStart(int defTime) {
        // A timer left from the last request would still post its final tick and unlock the button.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Captured so the task cancels the Timer it belongs to, even after a later call has
        // replaced the timer field.
        final Timer taskTimer = timer;
        timerTask = new TimerTask() {
            int temp = defTime;

            @Override
            public void run() {
                // A fresh Message is built on each tick; what 0x00 is the only value handlerCode
                // acts on.
                Message msgMessage = new Message();
                msgMessage.what = 0x00;
                msgMessage.obj = temp--;
                if (temp < 0) {
                    taskTimer.cancel();
                }
                // Stops UI updates once the activity is finishing; onDestroy stops the timer.
                if (!isFinishing()) {
                    handlerCode.sendMessage(msgMessage);
                }
            }
        };
        timer.schedule(timerTask, 1000, 1000);
        tvPhoneCode.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from being scheduled against this activity's views
        // once it is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Built on the main thread, so ticks sent from the Timer thread are handled there and may
     * touch tvPhoneCode. A posted count of 1 or less shows the retry label and unlocks the button;
     * any other count shows the seconds left. With defTime 60 the label reads 60 down to 2, and
     * the button unlocks on the tick 60 seconds after the request.
     */
    private Handler handlerCode = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int i = (int) msg.obj;
                if (i <= 1) {
                    tvPhoneCode.setText("重新获取");
                    tvPhoneCode.setClickable(true);
                } else {
                    tvPhoneCode.setText("已发送:" + i + "秒");
                }

            }
        }
    };

    /**
     * 获取验证码
     */
    private void getPhoneCode() {
        HttpUtils http = new HttpUtils();
        // The number goes out as the phonenumber query parameter of a GET with an empty second
        // argument.
        String url = HttpCode.captchaSms + "?phonenumber=" + USER_ID;
        http.get(url, "", new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    LogUtil.i(TAG, "captchaSms onSuccess:" + s);
                    Gson gson = new Gson();
                    BaseDate baseDate = gson.fromJson(s, BaseDate.class);
                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();
                    // Every branch shows the server's msg; code 401 also sets the islogin
                    // preference to false and opens LoginActivity while leaving this screen open.
                    if (code == 200) {
                        toast(msg);
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(RegisterActivity.this, "islogin", false);
                        jump(LoginActivity.class);

                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    // Parse failures, including a null or malformed body, are only logged, and
                    // nothing is shown to the user.
                    LogUtil.e(TAG, "getPhoneCode e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                // Only the base callback's handling runs here; the countdown keeps going.
                super.onError(msg);
            }
        });
    }

    /**
     * Checks phone, password, code, then the iv_xieyi toggle in that order, stopping at the first
     * failure with a toast; unlike the code request, the phone length is not checked here.
     */
    private void register() {
        USER_ID = etUserName.getEditableText().toString();
        USER_PWD = etUserPassword.getEditableText().toString();
        SMS_CODE = etPhoneCode.getEditableText().toString();

        if (TextUtils.isEmpty(USER_ID)) {
            toast("请输入登录手机号码");
            return;
        }
        if (TextUtils.isEmpty(USER_PWD)) {
            toast("请输入登录密码");
            return;
        }
        if (TextUtils.isEmpty(SMS_CODE)) {
            toast("请输入验证码");
            return;
        }
        if (!isXieyi) {
            toast("请勾选并阅读服务协议");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", USER_ID);
        params.put("password", USER_PWD);
        params.put("code", SMS_CODE); //验证码
        // invitationCode is a fixed value, not read from any field.
        params.put("invitationCode", "233"); //邀请码

        // The progress dialog shown here is hidden in both callbacks.
        ShowUtil.showProgressDialog(this, "");

        Gson gson = new Gson();
        HttpUtils httpUtils = new HttpUtils();
        String paramJson = gson.toJson(params);
        httpUtils.postJson(HttpCode.register, "", paramJson, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    // Hiding the dialog first closes it even if parsing below throws.
                    ShowUtil.hintProgressDialog();
                    LogUtil.i(TAG, "onSuccess:" + s);
                    // serializeNulls only affects writing JSON, so this parser reads the body the
                    // same way a plain Gson would.
                    Gson gson2 = new GsonBuilder().serializeNulls().create();
                    BaseDate baseDate = gson2.fromJson(s, BaseDate.class);
                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();
                    if (code == 200) {

                        // On success the user is sent to log in and this screen is finished.
                        jump(LoginActivity.class);
                        finish();

                    } else {
                        toast(baseDate.getMsg());
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                ShowUtil.hintProgressDialog();
            }
        });
    }

}
