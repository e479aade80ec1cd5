/*
 * Tests the settings screen reached from the mine tab. Submitting for review succeeds for a
 * verified agent and is refused without identity verification. Logging out empties the local User
 * table and brings back a login form refilled with the remembered account. Switching accounts
 * picks a saved account's row from the list. Helpers chain these steps: settings opens the
 * settings screen, accounts opens the account list from settings, and row locates a saved phone's
 * row in that list.
 */
package com.bradanix.yxcm.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activitye.ChanggeAccountActivity;
import com.bradanix.yxcm.activitye.SettingActivity;
import com.bradanix.yxcm.bean.User;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.util.List;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

public class SettingTest extends AccountFlows {
    private static SettingActivity settings(MainActivity main) {
        mine(main, R.id.rl_setting);
        return next(main, SettingActivity.class);
    }

    private static ChanggeAccountActivity accounts(MainActivity main) {
        SettingActivity setting = settings(main);
        tap(setting, R.id.rl_change);
        return next(setting, ChanggeAccountActivity.class);
    }

    /** The saved account's row in the list, scrolled into view. */
    private static View row(ChanggeAccountActivity screen, String phone) {
        RecyclerView list = screen.findViewById(R.id.listview);
        List<User> saved = DataSupport.findAll(User.class);
        int at = 0;
        while (!saved.get(at).getPhone().equals(phone)) at++;
        // Scrolling first lets an off-screen row be bound. findViewHolderForAdapterPosition
        // returns null until that has happened.
        list.scrollToPosition(at);
        // An effectively final copy of at, which the lambda below needs.
        int position = at;
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void submitForReviewFromSettings() {
        SettingActivity setting = settings(loginAs("13800000007"));
        // The screen must show its title, the agent name 敏捷通讯 and the phone number together.
        assertTrue(texts(setting.getWindow().getDecorView()).containsAll(List.of("设置", "敏捷通讯", "13800000007")));
        tap(setting, R.id.rl_submit);
        waitForToast("审批已通过");
        assertTrue(setting.isFinishing());
        next(next(setting, LoginActivity.class), MainActivity.class); // still logged in
    }

    @Test
    public void logOutForgetsSavedAccountsAndRefillsARememberedForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // true ticks 记住密码; that is what lets the login form come back filled after logout.
        submit(login, "13800000007", "123456", true);
        SettingActivity setting = settings(next(login, MainActivity.class));
        tap(setting, R.id.btn_login);
        // Logging out removes every saved account, not only the current one.
        assertTrue(DataSupport.findAll(User.class).isEmpty());
        login = next(setting, LoginActivity.class);
        // The reopened login screen stays open and waits for input, even though its fields come
        // back filled.
        assertFalse(login.isFinishing());
        assertEquals("13800000007", ((TextView) login.findViewById(R.id.et_user_name)).getText().toString());
        assertEquals("123456", ((TextView) login.findViewById(R.id.et_user_password)).getText().toString());
    }

    @Test
    public void switchToASavedAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, "13800000007", "123456", true);
        ChanggeAccountActivity list = accounts(next(login, MainActivity.class));
        tap(list, R.id.ll_add);
        login = next(list, LoginActivity.class);
        submit(login, "13800000009", "123456", true); // the box comes ticked: untick it
        list = accounts(next(login, MainActivity.class));
        // tv_dq marks the current account, which is the one logged in last.
        assertEquals(View.VISIBLE, row(list, "13800000009").findViewById(R.id.tv_dq).getVisibility());
        // Tapping a row switches accounts by logging in again with that account's stored
        // credentials.
        tap(row(list, "13800000007").findViewById(R.id.rl_account));
        waitUntil(list::isFinishing);
        MainActivity main = next(list, MainActivity.class);
        // The phone preference now holds the account switched to.
        assertEquals("13800000007", SharedPreferencesUtil.getPrefString(main, "phone", ""));
        // 13800000009's password was not remembered: the server refuses the switch
        list = accounts(main);
        tap(row(list, "13800000009").findViewById(R.id.rl_account));
        waitForToast("账号或密码错误");
    }

    @Test
    public void submitRefusedWithoutIdentityAndExpiredSessionGoesBackToLogin() {
        // 13800000005 has not completed identity verification, so submitting is refused and the
        // settings screen stays open.
        MainActivity main = loginAs("13800000005");
        SettingActivity setting = settings(main);
        tap(setting, R.id.rl_submit);
        waitForToast("请先完成实名认证");
        assertFalse(setting.isFinishing());
        SharedPreferencesUtil.setPrefString(main, "token", "expired");
        // Settings is reopened so that a request is made with the replaced token.
        setting = settings(main);
        tap(setting, R.id.rl_submit);
        waitForToast("登录状态已过期，请重新登录");
        assertFalse(SharedPreferencesUtil.getPrefBoolean(main, "islogin", true));
        next(setting, LoginActivity.class);
    }
}
