/*
 * Shared helpers for the main-screen test classes, built on AppTest's login and request helpers.
 * They pick a tab, switch agents, find a tab's fragment, fetch server answers with the current
 * token, create fresh agents, and find showing dialogs or the activity a tap starts.
 */
package com.bradanix.yxcm.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradanix.yxcm.AppTest;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.google.gson.JsonObject;


import org.robolectric.shadows.ShadowDialog;

/** Helpers of the main-screen tests: the tab fragments, the stand-in's own answers, dialogs, new agents. */
abstract class MainTest extends AppTest {
    /** Logs in and opens the tab at this position of the bottom bar. */
    static MainActivity onTab(String phone, int tab) {
        MainActivity main = loginAs(phone);
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(tab));
        return main;
    }

    /** Logs out (as the settings screen does) and logs in as another agent. */
    static MainActivity relogin(String phone) {
        // Only the islogin flag is cleared; the other stored values are left as they are.
        SharedPreferencesUtil.setPrefBoolean(app(), "islogin", false);
        return loginAs(phone);
    }

    /**
     * Returns the first attached fragment of that type and fails the test when none is attached,
     * so the tab must already have been opened.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The stand-in's answer to this logged-in user (GET, or POST with an empty body when post). */
    static JsonObject api(MainActivity main, String url, boolean post) {
        // The token is read from this activity's preferences, so the request is made as whichever
        // agent is logged in at the moment of the call.
        return api(url, SharedPreferencesUtil.getPrefString(main, "token", ""), post ? "" : null);
    }

    /** A new agent (password 123456, invited by 233) who then bought level 1: not identified, status AUDIT, no cards. */
    static String newAgent() throws Exception {
        // 139 is followed by eight digits of the clock in microseconds: a nanoTime of
        // 123456789012345 gives 123456789012 µs, mod 10^8 = 56789012, so the phone is 13956789012.
        String phone = String.format("139%08d", System.nanoTime() / 1000 % 100000000);
        registered(phone, "123456", 1);
        return phone;
    }

    /** Taps the view and returns the class of the activity it started (waiting for a request first, if any). */
    static String opens(Activity main, View view) {
        tap(view);
        // A one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes it and a lambda can only capture effectively final
        // locals.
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
