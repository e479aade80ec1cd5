/*
 * Registration is reached from the login screen's quick-register link. The happy path requests an
 * SMS code, submits, is sent back to login and, as a new agent, lands on level selection. A second
 * test holds the code button through its full countdown and asks again. A third walks every
 * refusal: first the code button's own phone checks, then the submit checks in form order.
 */
package com.bradanix.yxcm.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activity.RegisterActivity;
import com.bradanix.yxcm.activity.SelectLevelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterTest extends AccountFlows {
    /**
     * A fresh LoginActivity per call, so every test starts from an untouched registration form.
     */
    private static RegisterActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_quick_register);
        return next(login, RegisterActivity.class);
    }

    private static void refused(RegisterActivity reg, String toast) {
        tap(reg, R.id.btn_login);
        waitForToast(toast);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        RegisterActivity reg = openRegister();
        type(reg, R.id.et_user_name, "15900050001");
        tap(reg, R.id.tv_get_phoneCode);
        // The send toast confirms the request went through before sms starts polling for the code.
        waitForToast("发送成功");
        type(reg, R.id.et_phone_code, sms("15900050001"));
        type(reg, R.id.et_user_password, "pw150001");
        tap(reg, R.id.iv_xieyi);
        tap(reg, R.id.btn_login);
        waitUntil(reg::isFinishing);
        LoginActivity login = next(reg, LoginActivity.class);
        submit(login, "15900050001", "pw150001", false);
        // a new agent has no level yet: choosing one comes first
        next(login, SelectLevelActivity.class);
    }

    /** The code asked again as soon as the button comes back: the new countdown runs and keeps the button locked. */
    @Test
    public void codeAskedAgainCountsDownAgain() throws InterruptedException {
        RegisterActivity reg = openRegister();
        TextView get = reg.findViewById(R.id.tv_get_phoneCode);
        type(reg, R.id.et_user_name, "15900050003");
        tap(get);
        // A deadline of 70 s in nanoseconds: the 60 s countdown plus margin, after which the loop
        // fails instead of hanging.
        long end = System.nanoTime() + 70_000_000_000L;
        while (!get.isClickable()) { // the 60 s countdown runs in real time
            assertTrue(System.nanoTime() < end);
            // The real sleep lets wall time pass; idling the main looper then runs the countdown
            // ticks that have come due.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(get);
        // The label changes to the 已发送: countdown text only once the second request has been
        // accepted, and the button must already be locked at that point.
        waitUntil(() -> get.getText().toString().startsWith("已发送:"));
        assertFalse(get.isClickable());
    }

    @Test
    public void emptyFieldsBadPhoneAndWrongCodeAreRefused() {
        RegisterActivity reg = openRegister();
        tap(reg, R.id.tv_get_phoneCode);
        waitForToast("请输入您的手机号");
        // Seven digits is non-empty but not a valid phone, so the format check rejects it.
        type(reg, R.id.et_user_name, "1590005");
        tap(reg, R.id.tv_get_phoneCode);
        waitForToast("手机号码格式不正确,请重新输入");
        // With the phone cleared again, the submit button has to apply its own empty-phone check,
        // independent of the code button's checks.
        type(reg, R.id.et_user_name, "");
        refused(reg, "请输入登录手机号码");
        type(reg, R.id.et_user_name, "15900050002");
        refused(reg, "请输入登录密码");
        type(reg, R.id.et_user_password, "pw150002");
        refused(reg, "请输入验证码");
        type(reg, R.id.et_phone_code, "12345"); // the stand-in sends six digits
        refused(reg, "请勾选并阅读服务协议");
        // A genuine code is requested and awaited, so the final refusal comes from a mismatched
        // code rather than from no code having been sent.
        tap(reg, R.id.tv_get_phoneCode);
        sms("15900050002");
        tap(reg, R.id.iv_xieyi);
        refused(reg, "验证码错误");
        assertFalse(reg.isFinishing());
    }
}
