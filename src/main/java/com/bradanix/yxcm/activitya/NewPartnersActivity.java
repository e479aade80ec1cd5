/*
 * Collects a partner name and phone number, checks them locally and posts them as JSON to
 * HttpCode.addChannel with the stored login token. The reply's code decides the outcome: 200
 * closes the screen, 401 marks the user logged out and sends them to LoginActivity, and anything
 * else only shows the server's message. A progress dialog covers the request and is hidden on
 * every reply or error.
 */
package com.bradanix.yxcm.activitya;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

/**
 * Adds a partner (a sub-channel under the logged-in agent) from its name and phone number. New
 * partners then show up in ChannelManageActivity.
 */
@Layout(R.layout.activity_new_partners)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class NewPartnersActivity extends BaseActivity {
    private static final String TAG = NewPartnersActivity.class.getSimpleName();
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.btn_login)
    Button btn_login;
    private String token;

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void initViews() {
        tvTitle.setText("新增合作商");
        // The token is read once, when the views are set up; it is "" when none was stored, and
        // the empty token is then sent as it is.
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.ll_btn_back, R.id.btn_login})
    public void onViewClicked(View view) {
        // A click is dropped when DataUtils.isClick returns false.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.btn_login:
                // Despite the btn_login id, this button submits the partner rather than logging
                // in.
                addChannel();
                break;
        }
    }

    /**
     * Sends {name, phone}. Both must be filled in; the phone must have 11 digits.
     */
    private void addChannel() {
        String name = et_name.getEditableText().toString().trim();
        String phone = et_phone.getEditableText().toString().trim();
        // Checked after trimming, so a name made only of spaces counts as empty.
        if (TextUtils.isEmpty(name)) {
            toast("请输入合作商名称");
            return;
        }
        // Only the trimmed length is checked: " 13800138000 " passes as 11 characters, while 10 or
        // 12 characters are refused with a toast.
        if (phone.length() != 11) {
            toast("请输入11位手机号");
            return;
        }
        // Shown before the request; every callback path below hides it.
        ShowUtil.showProgressDialog(this, "请稍后...");
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", phone);
        // The body is a JSON object such as {"name":"...","phone":"..."}; the token is passed to
        // postJson separately.
        new HttpUtils().postJson(HttpCode.addChannel, token, new Gson().toJson(params), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    // Hidden before parsing, so a malformed reply, caught below, still leaves no
                    // dialog on screen.
                    ShowUtil.hintProgressDialog();
                    LogUtil.i(TAG, "onSuccess:" + json);
                    BaseDate baseDate = new GsonBuilder().serializeNulls().create().fromJson(json, BaseDate.class);
                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();
                    if (code == 200) {
                        toast(msg);
                        finish();
                    } else if (code == 401) {
                        toast(msg);
                        // The login flag is cleared before LoginActivity is opened, and this
                        // screen then closes so that back does not return to it.
                        SharedPreferencesUtil.setPrefBoolean(NewPartnersActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    // A reply that is empty or cannot be parsed is only logged, and the user sees
                    // no message.
                    LogUtil.e(TAG, "addChannel Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // Apart from whatever super.onError does, the error is only logged and the dialog
                // closed, leaving the form filled for another try.
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
                ShowUtil.hintProgressDialog();
            }
        });
    }
}
