/*
 * Lets a signed-in user change their password using three fields: the old password, the new one,
 * and a repeat of the new one. Each field has an eye icon that toggles whether its text is masked.
 * A click handler reads and checks the fields, then changePassword posts the old and new values as
 * JSON with the token that initViews read from shared preferences. The server's code decides the
 * next step: 200 marks the user as logged out and opens LoginActivity, while 401 or any other code
 * shows the server's message. OLD_PASS, NEW_PASS and SURE_PASS are captured on each submit and
 * read by changePassword.
 */
package com.bradanix.yxcm.activity;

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
import com.bradanix.yxcm.bean.LoginDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.HashMap;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.activity_change_password)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)      //控制关闭侧滑返回
public class ChangePassWordActivity extends BaseActivity {
    private static final String TAG = ChangePassWordActivity.class.getSimpleName();

    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_old_password)
    EditText etOldPass;
    /**
     * Copied from etOldPass on each submit click and sent as the current password; NEW_PASS and
     * SURE_PASS below are filled the same way from their own fields.
     */
    private String OLD_PASS = "";

    @BindView(R.id.iv_old_password_hidden) //旧密码隐藏显示按钮
            ImageView oldpassword_hidden;

    @BindView(R.id.et_new_password)
    EditText etNewPass;
    private String NEW_PASS = "";

    @BindView(R.id.iv_new_password_hidden) //新密码密码隐藏显示按钮
            ImageView newpassword_hidden;

    @BindView(R.id.et_sure_password)
    EditText etSurePass;
    private String SURE_PASS = "";

    @BindView(R.id.iv_sure_password_hidden) //密码隐藏显示按钮
            ImageView surepassword_hidden;

    @BindView(R.id.btn_login)
    Button btnLogin;  //登录

    /**
     * Whether each field currently shows plain text; all three start false to match the masked
     * fields and flip on every press of the matching icon.
     */
    private boolean newcanSee = false;
    private boolean oldcanSee = false;
    private boolean surecanSee = false;
    /**
     * Login token sent with the update request; it is empty when none is stored.
     */
    private String token;

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void initViews() {
        tvTitle.setText("修改密码");
        // Read once here, so a token stored later while this screen stays open is not picked up.
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
    }

    @Override
    public void setEvents() {

    }

    /**
     * Single handler for all five clickable views; the binding class forwards each of their clicks
     * here.
     */
    @OnClick({R.id.ll_btn_back, R.id.btn_login, R.id.iv_new_password_hidden, R.id.iv_old_password_hidden, R.id.iv_sure_password_hidden})
    public void onViewClicked(View view) {
        // When DataUtils.isClick() reports false, the click is dropped for every view in the
        // switch.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login: //登录按钮
                OLD_PASS = etOldPass.getEditableText().toString();
                NEW_PASS = etNewPass.getEditableText().toString();
                SURE_PASS = etSurePass.getEditableText().toString();
                // Checks run in this order: old, new, repeat, then equality. The first failure
                // shows its prompt and leaves the switch without a request. For example, old "a",
                // new "b" and repeat "c" pass the empty checks but stop at the mismatch.
                if (TextUtils.isEmpty(OLD_PASS)) {
                    toast("请输入旧密码");
                    break;
                }
                if (TextUtils.isEmpty(NEW_PASS)) {
                    toast("请输入新密码");
                    break;
                }

                if (TextUtils.isEmpty(SURE_PASS)) {
                    toast("请再次输入新密码");
                    break;
                }

                if (!NEW_PASS.equals(SURE_PASS)) {
                    toast("密码不一致，请确认最新密码");
                    break;
                }

                // Reached only with three non-empty fields and matching new values.
                changePassword();
                break;
            case R.id.ll_btn_back:  //返回按钮
                finish();
                break;
            case R.id.iv_new_password_hidden: //显示隐藏密码
                // When the text is shown, this case restores masking and the hidden icon;
                // otherwise it removes masking and shows the visible icon. The next two cases
                // repeat this with their own field, icon and flag.
                if (newcanSee) {
                    etNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the transformation
                    // changes.
                    etNewPass.setSelection(etNewPass.getText().length());
                    newpassword_hidden.setImageResource(R.mipmap.new_home_yincang);
                    newcanSee = false;
                } else {
                    etNewPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etNewPass.setSelection(etNewPass.getText().length());
                    newpassword_hidden.setImageResource(R.mipmap.new_home_xianshi);
                    newcanSee = true;
                }
                break;

            case R.id.iv_old_password_hidden:
                if (oldcanSee) {
                    etOldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etOldPass.setSelection(etOldPass.getText().length());
                    oldpassword_hidden.setImageResource(R.mipmap.new_home_yincang);
                    oldcanSee = false;
                } else {
                    etOldPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etOldPass.setSelection(etOldPass.getText().length());
                    oldpassword_hidden.setImageResource(R.mipmap.new_home_xianshi);
                    oldcanSee = true;
                }
                break;
            case R.id.iv_sure_password_hidden:
                if (surecanSee) {
                    etSurePass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etSurePass.setSelection(etSurePass.getText().length());
                    surepassword_hidden.setImageResource(R.mipmap.new_home_yincang);
                    surecanSee = false;
                } else {
                    etSurePass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etSurePass.setSelection(etSurePass.getText().length());
                    surepassword_hidden.setImageResource(R.mipmap.new_home_xianshi);
                    surecanSee = true;
                }
                break;
        }
    }

    private void changePassword() {
        // The dialog opened here is closed in both onSuccess and onError.
        ShowUtil.showProgressDialog(ChangePassWordActivity.this, "");
        HashMap<String, String> param = new HashMap<>();
        param.put("password", OLD_PASS);
        // SURE_PASS equals NEW_PASS here because onViewClicked compared them, so this carries the
        // new password.
        param.put("passwordNew", SURE_PASS);

        Gson gson = new Gson();

        new HttpUtils().postJson(HttpCode.updatePwd, token, gson.toJson(param), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Hidden before parsing, so the dialog closes even when the reply cannot be
                    // read.
                    ShowUtil.hintProgressDialog();
                    LogUtil.i(TAG, "onSuccess:" + result);

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    LoginDate loginDate = gson.fromJson(result, LoginDate.class);

                    int code = loginDate.getCode();
                    // On 200 the stored login flag is cleared, LoginActivity opens and this screen
                    // closes. On 401 the message is shown and the flag is cleared, but the screen
                    // stays open. Any other code only shows the message.
                    if (code == 200) {
                        SharedPreferencesUtil.setPrefBoolean(ChangePassWordActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else if (code == 401) {
                        toast(loginDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(ChangePassWordActivity.this, "islogin", false);
                    } else {
                        toast(loginDate.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "updatePwd e:" + e.getMessage());
                    toast("服务器数据异常");
                }
            }

            @Override
            public void onError(String error) {
                // No toast is shown on a network error; only the dialog is closed, after the base
                // callback runs.
                super.onError(error);
                ShowUtil.hintProgressDialog();
            }
        });
    }
}
