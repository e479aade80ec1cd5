/*
 * Drives the mine tab's revenue-rules and about-us screens under Robolectric, using helpers
 * inherited from AppTest to log in, tap rows and catch the next started activity. Each test starts
 * from a fresh login and then asserts the title and text that each opened screen shows. The
 * revenue-rules content arrives after the screen opens, so the tests wait for it. The
 * expired-login case overwrites the saved token before the tap, so the rules screen closes and the
 * login screen opens.
 */
package com.bradanix.yxcm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bradanix.yxcm.AppTest;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activity.WebViewActivity;
import com.bradanix.yxcm.activitye.AboutUsActivity;
import com.bradanix.yxcm.activitye.ActivityRevenueRules;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The revenue rules and about us, from the mine tab. */
public class RulesAboutTest extends AppTest {

    /**
     * Reads a TextView's current text by id; a wrong id or a non-TextView fails the test with an
     * exception.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void revenueRules() {
        MainActivity main = RealNameTest.mineTab(loginAs("13800000000"));
        tap(main, R.id.rl_sygz);
        ActivityRevenueRules rules = next(main, ActivityRevenueRules.class);
        assertEquals("收益规则", text(rules, R.id.tv_title));
        // The content is filled in after the screen opens, so reading it at once could give an
        // empty string.
        waitUntil(() -> text(rules, R.id.tv_content).length() > 0);
        String content = text(rules, R.id.tv_content);
        assertTrue(content, content.startsWith("餐卡（等级1）\n押金999.00元，升级赠送1000积分，每激活1台设备赠送100积分"));
        assertTrue(content, content.contains("营养中心（等级3）"));
    }

    @Test
    public void revenueRulesAfterTheLoginExpired() {
        MainActivity main = RealNameTest.mineTab(loginAs("13800000000"));
        // Replacing the stored token after login but before the tap means only the rules request
        // sees the bad token.
        SharedPreferencesUtil.setPrefString(main, "token", "expired");
        tap(main, R.id.rl_sygz);
        ActivityRevenueRules rules = next(main, ActivityRevenueRules.class);
        // The rules screen closes itself on the expired reply, so the test waits for finishing
        // before it checks the toast and the login screen.
        waitUntil(rules::isFinishing);
        assertEquals("登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        next(rules, LoginActivity.class);
    }

    @Test
    public void aboutUs() {
        MainActivity main = RealNameTest.mineTab(loginAs("13800000000"));
        tap(main, R.id.rl_aboutus);
        AboutUsActivity about = next(main, AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertEquals("V:1.0.1", text(about, R.id.tv_version));
        tap(about, R.id.rl_fwxy);
        // Both agreement rows open the same web-view screen, told apart only by the title each
        // passes.
        assertEquals("用户服务协议", text(next(about, WebViewActivity.class), R.id.tv_title));
        tap(about, R.id.rl_yszc);
        assertEquals("隐私政策", text(next(about, WebViewActivity.class), R.id.tv_title));
        // The back button closes the about screen at once, so no wait is needed.
        tap(about, R.id.ll_btn_back);
        assertTrue(about.isFinishing());
    }
}
