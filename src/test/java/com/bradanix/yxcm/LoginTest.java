/*
 * Checks the login form's refusals in the order the form tests them: empty phone, empty password,
 * unticked agreement, then a password the server rejects. Each refusal has its own toast, and
 * after all four no activity has been started and no token has been stored.
 */
package com.bradanix.yxcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.bradanix.yxcm.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTest {
    @Test
    public void emptyFieldsUntickedAgreementAndAWrongPasswordAreRefused() {
        // Granted up front, as AccountFlows.submit also does, before any login tap is made.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.btn_login);
        waitForToast("请输入登录手机号码");
        type(login, R.id.et_user_name, "13800000000");
        tap(login, R.id.btn_login);
        waitForToast("请输入登录密码");
        type(login, R.id.et_user_password, "wrong1");
        tap(login, R.id.btn_login);
        // The agreement check comes only after both fields are filled, so this toast proves the
        // earlier two checks passed.
        waitForToast("请勾选并阅读APP协议");
        tap(login, R.id.iv_xieyi);
        tap(login, R.id.btn_login);
        waitForToast("账号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        // The default is null, so any stored token, even an empty string, would fail this check.
        assertEquals(null, com.bradanix.yxcm.util.SharedPreferencesUtil.getPrefString(login, "token", null));
    }
}
