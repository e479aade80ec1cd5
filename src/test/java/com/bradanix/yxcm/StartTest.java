/*
 * Starts the app the way the system would. It asserts that the Application instance is App, asks
 * the package manager for the launcher intent, builds LoginActivity from that intent, and then
 * checks that the intent really names LoginActivity and that the form shows both input fields.
 */
package com.bradanix.yxcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bradanix.yxcm.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start, as the host does it: App created, then the manifest's launcher activity opened. */
public class StartTest extends AppTest {
    @Test
    public void launcherOpensTheLoginForm() {
        assertTrue(app() instanceof App);
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull(launch);
        Activity first = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // This is checked after building: the activity class is passed directly, so only this line
        // catches a launcher that points elsewhere.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(first.findViewById(R.id.et_user_name));
        assertNotNull(first.findViewById(R.id.et_user_password));
        // Printed for whoever reads the test log, not asserted.
        System.out.println("First screen (" + launch.getComponent().getShortClassName() + "): "
                + texts(first.getWindow().getDecorView()));
    }
}
