/*
 * Shared helpers for the account tests. serverLevel bypasses the UI: it logs in through api and
 * reads the agent's grade from getInfo. sms polls smsCode until a code exists for the phone.
 * submit fills a LoginActivity that is already open and blocks until that screen finishes. mine
 * switches MainActivity to its fourth bottom tab before tapping one of that tab's entries.
 */
package com.bradanix.yxcm.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;

import com.bradanix.yxcm.AppTest;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.http.HttpCode;


/** Helpers of the account tests: the mine tab, the login form, and the backend's own API for fixtures and checks. */
abstract class AccountFlows extends AppTest {
    /** The agent's grade level as the server has it. */
    static int serverLevel(String phone, String password) throws Exception {
        // The JSON body is built by string concatenation, so phone and password must not contain
        // quotes or backslashes.
        String token = api(HttpCode.login, "", "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
        // A fresh token comes from each call, so this never depends on the token the app has
        // stored, expired or not.
        return api(HttpCode.getInfo, token, null).getAsJsonObject("data").get("gradeLevel").getAsInt();
    }

    /** Waits for the SMS code the stand-in logs for this phone. */
    static String sms(String phone) {
        // A one-element array lets the lambda hand the code back out. A checked exception from
        // smsCode is rethrown as an AssertionError, so the test fails with the cause attached.
        String[] code = new String[1];
        waitUntil(() -> {
            try {
                return (code[0] = smsCode(phone)) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return code[0];
    }

    /** Fills and sends a login form that is already open: agreement ticked, the 记住密码 box tapped if asked. */
    static void submit(LoginActivity login, String phone, String password, boolean tapRemember) {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        type(login, R.id.et_user_name, phone);
        type(login, R.id.et_user_password, password);
        if (tapRemember) tap(login, R.id.iv_jzma);
        tap(login, R.id.iv_xieyi);
        tap(login, R.id.btn_login);
        // Waits until the login screen closes itself. Callers then pick up whichever screen it
        // started next.
        waitUntil(login::isFinishing);
    }

    /** Opens the mine tab and taps one of its entries. */
    static void mine(MainActivity main, int entry) {
        // Child 3 of the bottom bar is the fourth tab, the mine tab. It has to be shown before the
        // entry's id can be found and tapped.
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3));
        tap(main, entry);
    }
}
