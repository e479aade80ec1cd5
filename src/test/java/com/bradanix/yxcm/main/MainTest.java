package com.bradanix.yxcm.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bradanix.yxcm.AppTest;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the main-screen tests: the tab fragments, the stand-in's own answers, dialogs, new agents. */
abstract class MainTest extends AppTest {
    /** FileProvider keeps its roots in a static map, which would still point into an earlier test's files (camera and update downloads go through it). */
    @Before
    public void forgetEarlierFileRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Logs in and opens the tab at this position of the bottom bar. */
    static MainActivity onTab(String phone, int tab) {
        MainActivity main = loginAs(phone);
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(tab));
        return main;
    }

    /** Logs out (as the settings screen does) and logs in as another agent. */
    static MainActivity relogin(String phone) {
        SharedPreferencesUtil.setPrefBoolean(app(), "islogin", false);
        return loginAs(phone);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The stand-in's answer to this logged-in user (GET, or POST with an empty body when post). */
    static JsonObject api(MainActivity main, String url, boolean post) {
        return call(url, SharedPreferencesUtil.getPrefString(main, "token", ""), post ? "" : null);
    }

    /** GET when body is null, else POST of this JSON. */
    static JsonObject call(String url, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + token);
            if (body != null) {
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/json");
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A new agent (password 123456, invited by 233) who then bought level 1: not identified, status AUDIT, no cards. */
    static String newAgent() throws Exception {
        String phone = String.format("139%08d", System.nanoTime() / 1000 % 100000000);
        call(HttpCode.captchaSms + "?phonenumber=" + phone, "", null);
        String code = smsCode(phone);
        call(HttpCode.register, "", "{\"phone\":\"" + phone + "\",\"password\":\"123456\",\"code\":\"" + code + "\",\"invitationCode\":\"233\"}");
        call(HttpCode.URL + "/dev/payLevel", "", "{\"phone\":\"" + phone + "\",\"level\":1}");
        return phone;
    }

    /** Taps the view and returns the class of the activity it started (waiting for a request first, if any). */
    static String opens(Activity main, View view) {
        tap(view);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** The showing dialog whose content has a view with this id. */
    static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
