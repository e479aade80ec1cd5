/*
 * Covers two flows: the forgotten-password reset reached from the login screen, and the password
 * change reached from the mine tab. Each flow has a happy path that proves the new password works
 * at login, and a path that walks every refusal toast in the order its form checks them. The happy
 * paths create their own accounts through registered, which keeps the changed passwords off the
 * shared seeded phones. Expiry is produced by overwriting the stored token.
 */
package com.bradanix.yxcm.account;

import static org.junit.Assert.assertFalse;

import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.ChangePassWordActivity;
import com.bradanix.yxcm.activity.FindPassWordActivity;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activity.SelectLevelActivity;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PasswordTest extends AccountFlows {
    /**
     * Builds a fresh LoginActivity and follows its forgot-password link; next hands back the
     * FindPassWordActivity that the link started.
     */
    private static FindPassWordActivity openReset() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_forgot_pass);
        return next(login, FindPassWordActivity.class);
    }

    /**
     * Every form here uses the id btn_login for its submit button, so one helper serves both the
     * reset screen and the change screen.
     */
    private static void sendForm(android.app.Activity screen, String toast) {
        tap(screen, R.id.btn_login);
        waitForToast(toast);
    }

    @Test
    public void resetForgottenPasswordWithSmsCodeThenLogIn() throws Exception {
        // The last argument sets the account's level: level 0 lands on SelectLevelActivity after
        // login, level 1 lands on MainActivity, as the final line of each happy path checks.
        registered("15900050003", "old12345", 0);
        FindPassWordActivity reset = openReset();
        type(reset, R.id.et_user_name, "15900050003");
        tap(reset, R.id.tv_get_phoneCode);
        // sms blocks until a code has been issued for this phone, so the tap on tv_get_phoneCode
        // must come first.
        type(reset, R.id.et_phone_code, sms("15900050003"));
        type(reset, R.id.et_user_password, "new12345");
        tap(reset, R.id.btn_login);
        waitUntil(reset::isFinishing);
        // A successful reset closes the form and opens the login screen; it does not log the user
        // in directly.
        LoginActivity login = next(reset, LoginActivity.class);
        submit(login, "15900050003", "new12345", false);
        next(login, SelectLevelActivity.class);
    }

    @Test
    public void resetRefusesEmptyFieldsAndAWrongCode() {
        FindPassWordActivity reset = openReset();
        sendForm(reset, "请输入手机号");
        type(reset, R.id.et_user_name, "13800000002");
        sendForm(reset, "请输入验证码");
        // Any non-empty code gets past this local check, so the form goes on to ask for the
        // password.
        type(reset, R.id.et_phone_code, "12345"); // the stand-in sends six digits
        sendForm(reset, "请输入密码");
        type(reset, R.id.et_user_password, "new12345");
        tap(reset, R.id.tv_get_phoneCode);
        // A real code is requested and awaited first, so the refusal below comes from a code that
        // does not match, not from no code having been sent.
        sms("13800000002");
        sendForm(reset, "验证码错误");
        assertFalse(reset.isFinishing());
    }

    @Test
    public void changePasswordFromMineTabThenLogInAgain() throws Exception {
        registered("15900050004", "old12345", 1);
        // logIn hands back the LoginActivity before it has finished, hence the wait before reading
        // the next screen.
        LoginActivity first = logIn("15900050004", "old12345");
        waitUntil(first::isFinishing);
        MainActivity main = next(first, MainActivity.class);
        mine(main, R.id.rl_change_pw);
        ChangePassWordActivity change = next(main, ChangePassWordActivity.class);
        type(change, R.id.et_old_password, "old12345");
        type(change, R.id.et_new_password, "new12345");
        type(change, R.id.et_sure_password, "new12345");
        tap(change, R.id.btn_login);
        waitUntil(change::isFinishing);
        // After a successful change the app returns to the login screen, and the new password must
        // work there.
        LoginActivity login = next(change, LoginActivity.class);
        submit(login, "15900050004", "new12345", false);
        next(login, MainActivity.class);
    }

    @Test
    public void changeRefusesEmptyMismatchWrongOldAndExpiredSession() {
        MainActivity main = loginAs("13800000002");
        mine(main, R.id.rl_change_pw);
        ChangePassWordActivity change = next(main, ChangePassWordActivity.class);
        sendForm(change, "请输入旧密码");
        type(change, R.id.et_old_password, "wrong1");
        sendForm(change, "请输入新密码");
        type(change, R.id.et_new_password, "new12345");
        sendForm(change, "请再次输入新密码");
        // One character short of the new password, which is enough to trigger the mismatch toast.
        type(change, R.id.et_sure_password, "new1234");
        sendForm(change, "密码不一致，请确认最新密码");
        type(change, R.id.et_sure_password, "new12345");
        // Every local check passes now; the server refuses the change because wrong1 is not this
        // account's password.
        sendForm(change, "旧密码错误");
        // the session expires: the server answers 401 and the app forgets the login
        SharedPreferencesUtil.setPrefString(main, "token", "expired");
        mine(main, R.id.rl_change_pw);
        change = next(main, ChangePassWordActivity.class);
        // 123456 is the password the other tests use to log this seeded account in, so only the
        // token can cause the refusal.
        type(change, R.id.et_old_password, "123456");
        type(change, R.id.et_new_password, "new12345");
        type(change, R.id.et_sure_password, "new12345");
        sendForm(change, "登录状态已过期，请重新登录");
        // The default is true, so the check passes only if islogin has actually been written as
        // false.
        assertFalse(SharedPreferencesUtil.getPrefBoolean(main, "islogin", true));
    }
}
