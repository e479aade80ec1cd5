/*
 * Sets a token the server rejects, then opens each of the three order lists from the same home
 * screen. Each list must show the server's expiry text, finish, start the login screen and clear
 * the login flag.
 */
package com.bradanix.yxcm.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activitya.order.ExchangeOrderActivity;
import com.bradanix.yxcm.activitya.order.RedeemOrderActivity;
import com.bradanix.yxcm.activitya.signingform.ContractManagementActivity;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The order lists when the login has expired (401): the server's message, then the login form. */
public class ExpiredLoginTest extends OrderScreens {
    @Test
    public void orderListsGoBackToLogin() {
        MainActivity main = loginAs("13800000093");
        SharedPreferencesUtil.setPrefString(main, "token", "expired");
        backToLogin(openFromHome(main, "兑换订单", RedeemOrderActivity.class));
        backToLogin(openFromHome(main, "换购订单", ExchangeOrderActivity.class));
        backToLogin(openFromHome(main, "签约单管理", ContractManagementActivity.class));
    }

    static void backToLogin(Activity screen) {
        waitUntil(screen::isFinishing);
        assertEquals("登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The default of true makes this fail unless the flag was written as false.
        assertFalse(SharedPreferencesUtil.getPrefBoolean(screen, "islogin", true));
    }
}
