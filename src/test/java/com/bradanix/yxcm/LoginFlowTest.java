/*
 * Drives the login screen end to end. A full login through the inherited loginAs helper is checked
 * in three places: the stored preferences, the local LitePal User table and the texts the main
 * screen shows. The agreement link is checked by the URL its WebView was asked to load, and by the
 * back button closing that page.
 */
package com.bradanix.yxcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activity.WebViewActivity;
import com.bradanix.yxcm.bean.User;
import com.bradanix.yxcm.util.NoteUtil;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

public class LoginFlowTest extends AppTest {
    @Test
    public void loginStoresTokenAndAccountThenOpensMain() {
        MainActivity main = loginAs("13800000000");
        // The stored token must be non-empty. agentName must hold the agent's display name, which
        // the main screen then has to show somewhere in its view tree.
        assertTrue(SharedPreferencesUtil.getPrefString(main, "token", "").length() > 0);
        assertEquals("星耀总部", SharedPreferencesUtil.getPrefString(main, "agentName", ""));
        // Logging in must leave exactly one local User row for this phone. A second row for the
        // same number would fail the size check.
        assertEquals(1, DataSupport.where("phone = ?", "13800000000").find(User.class).size());
        assertTrue(texts(main.getWindow().getDecorView()).contains("星耀总部"));
    }

    @Test
    public void agreementPageFromTheLoginForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_xieyi);
        WebViewActivity page = next(login, WebViewActivity.class);
        assertTrue(texts(page.getWindow().getDecorView()).contains("用户服务协议"));
        // The page is judged by what the WebView was told to load rather than by rendered content,
        // because Robolectric's shadow WebView records the URL without rendering it.
        assertEquals(NoteUtil.USERFWXY, shadowOf((WebView) page.findViewById(R.id.main_webview)).getLastLoadedUrl());
        tap(page, R.id.ll_btn_back);
        assertTrue(page.isFinishing());
    }
}
