/*
 * Drives the main screen after login through its bottom bar, the checks it makes on each resume,
 * and the update prompt. Each test starts from loginAs inherited through MainTest. It then reads
 * results back from SharedPreferences, the Robolectric shadows and the server's own answers
 * through api, so the assertions compare the screen with live data rather than with fixed figures.
 */
package com.bradanix.yxcm.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activitye.CheckCretifiedActivity;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class MainShellTest extends MainTest {
    /** Four tabs over the pager; getInfo on every resume refreshes the stored profile. */
    @Test
    public void fourTabsAndProfileRefreshedOnResume() {
        MainActivity main = loginAs("13800000000");
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(4, bar.getChildCount());
        // The tabs are tapped out of order, and no tap lands on the page just before it, so each
        // assertion needs the pager to have actually moved.
        for (int tab : new int[]{3, 1, 2, 0}) {
            tap(bar.getChildAt(tab));
            assertEquals(tab, pager.getCurrentItem());
        }
        // Clearing agentName first means the wait below can only succeed if the resume writes the
        // name again; the value stored at login would otherwise pass on its own.
        SharedPreferencesUtil.setPrefString(main, "agentName", "");
        // Pausing before resuming replays the lifecycle the way the system does when the user
        // comes back to the screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitUntil(() -> "星耀总部".equals(SharedPreferencesUtil.getPrefString(main, "agentName", "")));
    }

    /** A user not yet identified is asked to certify; the dialog comes back on every resume and can log out. */
    @Test
    public void unidentifiedUserCertifiesOrLogsOut() throws Exception {
        MainActivity main = loginAs(newAgent());
        waitUntil(() -> dialogWith(R.id.btn_sure) != null);
        assertEquals(CheckCretifiedActivity.class.getName(), opens(main, dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure)));
        // The sure button must both start the certify screen and dismiss the dialog; a dialog
        // still showing would be found here.
        assertNull(dialogWith(R.id.btn_sure));

        // After a second resume the dialog is back, and this time its cancel view is used, which
        // logs the agent out.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitUntil(() -> dialogWith(R.id.tv_cancel) != null);
        assertEquals(LoginActivity.class.getName(), opens(main, dialogWith(R.id.tv_cancel).findViewById(R.id.tv_cancel)));
        assertTrue(main.isFinishing());
        // The read defaults to true, so this fails unless islogin was explicitly stored as false.
        assertFalse(SharedPreferencesUtil.getPrefBoolean(main, "islogin", true));
    }

    /** A stored session the server no longer knows: every tab's request answers 401, back to the login. */
    @Test
    public void expiredSessionReturnsToLogin() {
        // These values stand for an earlier login, so LoginActivity moves on to MainActivity,
        // whose requests then carry a token the server rejects.
        SharedPreferencesUtil.setPrefBoolean(app(), "islogin", true);
        SharedPreferencesUtil.setPrefString(app(), "token", "expired");
        SharedPreferencesUtil.setPrefInt(app(), "gradeLevel", 1);
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = next(start, MainActivity.class);
        waitForToast("登录状态已过期，请重新登录");
        waitUntil(() -> !SharedPreferencesUtil.getPrefBoolean(main, "islogin", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A newer version on the server brings up the prompt; updating downloads the APK, opens the installer, exits. */
    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        MainActivity main = loginAs("13800000001");
        waitUntil(() -> dialogWith(R.id.tv_version_name) != null);
        Dialog prompt = dialogWith(R.id.tv_version_name);
        assertEquals("1.0.3", text(prompt.getWindow().getDecorView(), R.id.tv_version_name));
        assertTrue(text(prompt.getWindow().getDecorView(), R.id.tv_content).startsWith("1. 优化星耀团队管理"));
        tap(prompt.findViewById(R.id.btn_login));
        assertFalse(prompt.isShowing());
        // The exit is seen through the shadow's record of killed processes, since Robolectric does
        // not really kill the process.
        waitUntil(() -> ShadowProcess.wasKilled(Process.myPid()));
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file name is built from the offered version, so version 1.0.3 gives Yxcm_1.0.3.apk
        // in the app's external Downloads folder.
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Yxcm_1.0.3.apk");
        // The expected bytes come from downUrl in the version answer, so the whole download is
        // compared, not just the file's presence.
        String url = api(main, HttpCode.appVersion + "?appType=1", false).getAsJsonObject("data").get("downUrl").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        // The progress dialog is closed by now, so the history of shown dialogs is searched for
        // one that reached 100%.
        assertNull(dialogWith(R.id.popup_progressBar));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.popup_progressBar) != null
                && text(d.getWindow().getDecorView(), R.id.hint_popup_str).equals("100%")));
        assertTrue(main.isFinishing());
    }

    /** The update is not forced (minVersion is below this version), so the prompt can be closed. */
    @Test
    public void updatePromptCanBeClosed() {
        MainActivity main = loginAs("13800000001");
        waitUntil(() -> dialogWith(R.id.iv_dialog_close) != null);
        tap(dialogWith(R.id.iv_dialog_close).findViewById(R.id.iv_dialog_close));
        assertNull(dialogWith(R.id.tv_version_name));
        // Closing must neither start the installer nor finish the screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
