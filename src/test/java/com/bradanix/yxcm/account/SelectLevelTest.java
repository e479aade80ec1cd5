/*
 * Covers the level selection screen. A level-0 agent reaches it right after login, sees the levels
 * and their prices, picks one and starts payment, and then enters the app unpaid while the server
 * still reports level 0. A level-1 agent reaching it from the mine tab is not offered the lower
 * level. A stored token that has expired sends the screen back to login.
 */
package com.bradanix.yxcm.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activity.SelectLevelActivity;
import com.bradanix.yxcm.util.ShareConfig;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SelectLevelTest extends AccountFlows {
    @Test
    public void levelZeroAgentChoosesALevelAndWechatAnswersUnpaid() throws Exception {
        LoginActivity login = logIn("13800000008", "123456");
        waitUntil(login::isFinishing);
        // The started intent is built through an ActivityController, which lets the test pause and
        // resume the screen later.
        ActivityController<SelectLevelActivity> c = Robolectric.buildActivity(SelectLevelActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        SelectLevelActivity select = c.get();
        assertEquals(SelectLevelActivity.class.getName(), select.getIntent().getComponent().getClassName());
        TextView content = select.findViewById(R.id.tv_content);
        // The benefit text arrives after a request, so the test waits for the view to become
        // non-empty before comparing it.
        waitUntil(() -> content.length() > 0);
        assertEquals("可获赠1000积分\n每激活1台获赠100积分", content.getText().toString());
        assertTrue(texts(select.getWindow().getDecorView()).containsAll(java.util.List.of("酒票餐卡", "2999.00元", "营养中心", "9999.00元")));
        tap(select, R.id.rl_change_jpck);
        // Picking the 酒票餐卡 row rewrites the shared ShareConfig.PATH so that it targets level 2.
        assertTrue(ShareConfig.PATH.endsWith("&level=2"));
        tap(select, R.id.btn_login);
        c.pause().resume(); // back from WeChat, which reports no payment
        assertNull(shadowOf(select).getNextStartedActivity());
        // Asked of the server directly: the level is still 0, so nothing was upgraded.
        assertEquals(0, serverLevel("13800000008", "123456"));
        tap(select, R.id.tv_xieyi); // 暂不升级，直接进入
        next(select, MainActivity.class);
    }

    @Test
    public void levelOneAgentUpgradesFromMineTabWithoutTheLowerLevel() {
        MainActivity main = loginAs("13800000009");
        mine(main, R.id.ll_promotion);
        SelectLevelActivity select = next(main, SelectLevelActivity.class);
        // The rl_change_ck row for the lower level is hidden for a level-1 agent, while PATH still
        // targets level 2.
        assertEquals(View.GONE, select.findViewById(R.id.rl_change_ck).getVisibility());
        assertTrue(ShareConfig.PATH.endsWith("&level=2"));
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        LoginActivity login = logIn("13800000008", "123456");
        waitUntil(login::isFinishing);
        // The token is replaced after login has closed but before next brings up the selection
        // screen, so that screen's first request meets the expired session.
        SharedPreferencesUtil.setPrefString(login, "token", "expired");
        SelectLevelActivity select = next(login, SelectLevelActivity.class);
        waitForToast("登录状态已过期，请重新登录");
        assertTrue(select.isFinishing());
        assertFalse(SharedPreferencesUtil.getPrefBoolean(select, "islogin", true));
        // The expired screen finishes and starts LoginActivity.
        next(select, LoginActivity.class);
    }
}
