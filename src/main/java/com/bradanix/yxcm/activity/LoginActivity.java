/*
 * Handles sign-in: it prefills saved credentials and moves straight on when a login flag is
 * already stored. On a button press it checks the input, posts the phone and password, then
 * fetches the profile with the returned token. State passes through SharedPreferences: login
 * writes phone, password, islogin, token and rememberpassword, and getInfo adds profile keys. One
 * of those keys is gradeLevel, which initDatas and getInfo both use to choose SelectLevelActivity
 * (0) or MainActivity. The two requests are chained, and getInfo starts only from login's success
 * callback. USER_ID, USER_PWD and rememberPassword are read inside the callbacks, so a change to
 * rememberPassword during a request is what gets stored.
 */
package com.bradanix.yxcm.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.bean.InfoBean;
import com.bradanix.yxcm.bean.InfoDate;
import com.bradanix.yxcm.bean.LoginDate;
import com.bradanix.yxcm.bean.User;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.NoteUtil;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

import org.litepal.crud.DataSupport;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;
import com.kongzue.baseframework.util.OnActivityPermissionCallBack;
import com.kongzue.baseframework.util.Permission;

@Layout(R.layout.activity_login)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_password)
    EditText etUserPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forgot_pass)
    TextView tvForgetPassword;
    @BindView(R.id.tv_quick_register)
    TextView tvQuickRegister;
    @BindView(R.id.iv_password_hidden)
    ImageView iv_password_hidden;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.iv_jzma)
    ImageView iv_jzma;
    @BindView(R.id.iv_xieyi)
    ImageView iv_xieyi;
    /**
     * Filled from prefs in initViews and overwritten from the inputs in login; the network
     * callbacks store these values, not the live text of the fields.
     */
    private String USER_ID = "";
    private String USER_PWD = "";
    private boolean canSee = false;//密码是否可见
    private boolean isXieyi = false;//协议是否勾选
    /**
     * Starts from the rememberpassword pref and is flipped by iv_jzma; it matters only when a
     * login succeeds, where it decides whether the password is kept or blanked.
     */
    private boolean rememberPassword = false;//是否记住密码

    @Override
    public void initViews() {
        // Reads what an earlier successful login saved; with no earlier login these default to
        // empty or false, and both inputs keep their layout state.
        USER_ID = SharedPreferencesUtil.getPrefString(this, "phone", "");
        USER_PWD = SharedPreferencesUtil.getPrefString(this, "password", "");
        rememberPassword = SharedPreferencesUtil.getPrefBoolean(this, "rememberpassword", false);
        if (!TextUtils.isEmpty(USER_ID)) {
            etUserName.setText(USER_ID);
        }
        // The password is filled only when remembering was on. For example, if the last login had
        // the box off, a blank password was stored, the field stays empty and kuang_default is
        // shown.
        if (rememberPassword) {
            if (!TextUtils.isEmpty(USER_PWD)) {
                etUserPassword.setText(USER_PWD);
            }
            iv_jzma.setImageResource(R.mipmap.kuang_click);
        } else {
            iv_jzma.setImageResource(R.mipmap.kuang_default);
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // A stored islogin flag skips this screen. A missing gradeLevel reads as 0 and leads to
        // SelectLevelActivity, while any other value, such as 3, leads to MainActivity. finish
        // removes this activity so back cannot return to it.
        boolean isLogin = SharedPreferencesUtil.getPrefBoolean(this, "islogin", false);
        if (isLogin) {
            int gradeLevel = SharedPreferencesUtil.getPrefInt(this, "gradeLevel", 0);
            if (gradeLevel == 0) {
                jump(SelectLevelActivity.class);
            } else {
                jump(MainActivity.class);
            }
            finish();
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_forgot_pass, R.id.tv_quick_register, R.id.iv_password_hidden
            , R.id.tv_xieyi, R.id.iv_jzma, R.id.iv_xieyi})
    public void onViewClicked(View view) {
        // Returns without acting when DataUtils.isClick() is false; this is on top of the
        // debouncing done by the binding's listeners.
        if (!DataUtils.isClick()) return;
        switch (view.getId()) {
            case R.id.btn_login:
                // Login starts only after storage permission is granted; on refusal a toast is
                // shown and no request is sent.
                Permission.build().STORAGE().get(new OnActivityPermissionCallBack<LoginActivity>() {
                    @Override
                    public void onSuccess(LoginActivity thisActivity, String[] requestPermission) {
                        login();
                    }

                    @Override
                    public void onFail(LoginActivity thisActivity) {
                        toast("申请权限失败");
                    }
                });
                break;
            case R.id.tv_forgot_pass:
                jump(FindPassWordActivity.class);
                break;
            case R.id.tv_quick_register:
                jump(RegisterActivity.class);
                break;
            case R.id.iv_password_hidden:
                // canSee starts false, so the first tap shows plain text and the second hides it
                // again, with the icon switched to match each time.
                if (!canSee) {
                    //让密码明文显示
                    etUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //重置光标，否则光标会显示到开头去
                    etUserPassword.setSelection(etUserPassword.getText().length());
                    iv_password_hidden.setImageResource(R.mipmap.new_home_xianshi);
                    canSee = true;
                } else {
                    //让密码暗文显示
                    etUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //重置光标，否则光标会显示到开头去
                    etUserPassword.setSelection(etUserPassword.getText().length());
                    iv_password_hidden.setImageResource(R.mipmap.new_home_yincang);
                    canSee = false;
                }
                break;
            case R.id.tv_xieyi:
                // Opens WebViewActivity, passing the URL from NoteUtil.USERFWXY and a title as
                // jump parameters.
                jump(WebViewActivity.class, new JumpParameter().put("url", NoteUtil.USERFWXY).put("title", "用户服务协议"));
                break;
            case R.id.iv_jzma:
                // Only the flag and icon change here; nothing is saved until a login succeeds.
                if (!rememberPassword) {
                    iv_jzma.setImageResource(R.mipmap.kuang_click);
                    rememberPassword = true;
                } else {
                    iv_jzma.setImageResource(R.mipmap.kuang_default);
                    rememberPassword = false;
                }
                break;
            case R.id.iv_xieyi:
                // isXieyi is never persisted, so it is false every time the screen opens and must
                // be ticked again before login goes ahead.
                if (!isXieyi) {
                    iv_xieyi.setImageResource(R.mipmap.kuang_click);
                    isXieyi = true;
                } else {
                    iv_xieyi.setImageResource(R.mipmap.kuang_default);
                    isXieyi = false;
                }
                break;
        }
    }

    private void login() {
        // Both inputs are read at this moment. The checks below run in order, so with both fields
        // empty only the phone prompt appears.
        USER_ID = etUserName.getEditableText().toString();
        USER_PWD = etUserPassword.getEditableText().toString();
        if (TextUtils.isEmpty(USER_ID)) {
            toast("请输入登录手机号码");
            return;
        } else if (TextUtils.isEmpty(USER_PWD)) {
            toast("请输入登录密码");
            return;
        } else if (!isXieyi) {
            toast("请勾选并阅读APP协议");
            return;
        }
        // The request body is a JSON object with exactly the keys phone and password, built from
        // the values just checked.
        Map<String, String> map = new HashMap<>();
        map.put("phone", USER_ID);
        map.put("password", USER_PWD);
        Gson gson = new Gson();
        ShowUtil.showProgressDialog(this, "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson(HttpCode.login, "", gson.toJson(map), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    // the response carries the session token, so it is not logged
                    LogUtil.i(TAG, "onSuccess");
                    // The progress dialog is hidden before parsing, so a parse failure still
                    // leaves the screen usable.
                    ShowUtil.hintProgressDialog();
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    Gson gson = gsonBuilder.create();
                    LoginDate loginDate = gson.fromJson(data, LoginDate.class);
                    int code = loginDate.getCode();
                    // A 200 code stores the session keys and then chains to getInfo. If getData()
                    // is null here, the call throws and lands in the catch, which shows the
                    // server-data toast.
                    if (code == 200) {
                        SharedPreferencesUtil.setPrefString(LoginActivity.this, "phone", USER_ID);
                        // The password is stored only if rememberPassword is set when the response
                        // arrives; otherwise a blank value replaces any earlier one.
                        SharedPreferencesUtil.setPrefString(LoginActivity.this, "password", rememberPassword ? USER_PWD : "");
                        SharedPreferencesUtil.setPrefBoolean(LoginActivity.this, "islogin", true);
                        SharedPreferencesUtil.setPrefString(LoginActivity.this, "token", loginDate.getData().getToken());
                        SharedPreferencesUtil.setPrefBoolean(LoginActivity.this, "rememberpassword", rememberPassword);
                        getInfo(loginDate.getData().getToken());
                    } else {
                        // Any other code shows the server's message and leaves the user on this
                        // screen to try again.
                        toast(loginDate.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "login e:" + e.getMessage());
                    toast("服务器数据异常");
                }
            }

            @Override
            public void onError(String error) {
                // Only the dialog is hidden here; any other error handling comes from the
                // superclass callback.
                super.onError(error);
                ShowUtil.hintProgressDialog();
            }
        });

    }

    /**
     * The second request, reached only from a successful login, passes the token from that
     * response. It shows its own progress dialog because login's dialog was already hidden.
     */
    private void getInfo(String token) {
        ShowUtil.showProgressDialog(this, "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.get(HttpCode.getInfo, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LogUtil.i(TAG, "getInfo onSuccess:" + data);
                    ShowUtil.hintProgressDialog();
                    Gson gson = new Gson();
                    InfoDate infoDate = gson.fromJson(data, InfoDate.class);
                    int code = infoDate.getCode();
                    // On 200 the profile fields are copied into prefs, where initDatas later reads
                    // gradeLevel to route a returning user.
                    if (code == 200) {
                        InfoBean infoBean = infoDate.getData();
                        String avatar = infoBean.getAvatar();
                        String name = infoBean.getName();
                        String idCard = infoBean.getIdCard();
                        String invitationCode = infoBean.getInvitationCode();
                        boolean identify = infoBean.isIdentify();
                        int gradeLevel = infoBean.getGradeLevel();
                        boolean colonel = infoBean.isColonel();
                        String agentName = infoBean.getAgentName();
                        String status = infoBean.getStatus();
                        SharedPreferencesUtil.setPrefString(LoginActivity.this, "status", status);
                        SharedPreferencesUtil.setPrefString(LoginActivity.this, "avatar", avatar);
                        SharedPreferencesUtil.setPrefString(LoginActivity.this, "name", name);
                        SharedPreferencesUtil.setPrefString(LoginActivity.this, "idCard", idCard);
                        SharedPreferencesUtil.setPrefString(LoginActivity.this, "invitationCode", invitationCode);
                        SharedPreferencesUtil.setPrefBoolean(LoginActivity.this, "identify", identify);
                        SharedPreferencesUtil.setPrefInt(LoginActivity.this, "gradeLevel", gradeLevel);
                        SharedPreferencesUtil.setPrefBoolean(LoginActivity.this, "isColonel", colonel);
                        SharedPreferencesUtil.setPrefString(LoginActivity.this, "agentName", agentName);

                        // Rows with this phone are deleted before saving, so this path leaves
                        // exactly one User row per phone even after repeated logins.
                        DataSupport.deleteAll(User.class, "phone = ?", USER_ID);
                        User user = new User();
                        user.setAvatar(avatar);
                        user.setPass(rememberPassword ? USER_PWD : "");
                        user.setPhone(USER_ID);
                        user.setAvatar(avatar);
                        user.setAgentName(agentName);
                        user.save();

                        // Same routing as initDatas: 0 goes to SelectLevelActivity, anything else
                        // to MainActivity, and this screen is finished either way.
                        if (gradeLevel == 0) {
                            jump(SelectLevelActivity.class);
                        } else {
                            jump(MainActivity.class);
                        }
                        finish();
                    } else if (code == 401) {
                        toast(infoDate.getMsg());
                    } else {
                        toast(infoDate.getMsg());
                    }
                } catch (Exception e) {
                    // Parse or field errors are only logged. The dialog was already hidden, so the
                    // screen stays usable but shows no toast.
                    LogUtil.e(TAG, "getInfo e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ShowUtil.hintProgressDialog();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on this screen exits the whole app through AppManager rather than closing one
        // activity. The event is consumed on its down action, and other keys take the default
        // path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                AppManager.getInstance().AppExit(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
