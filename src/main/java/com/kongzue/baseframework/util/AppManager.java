// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework.util;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the live BaseActivity instances in creation order. BaseActivity adds itself in onCreate
 * and removes itself in onDestroy.
 */
public class AppManager {
    /**
     * Created lazily on the first getInstance call, with no locking.
     */
    private static AppManager instance;
    /**
     * Holds strong references until killActivity in onDestroy removes them; entries are in
     * creation order, newest last.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void killActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The newest tracked activity that is not finishing, or null when there is none.
     */
    public Activity currentActivity() {
        // Scans from the newest down, skipping screens that are already finishing, so after the
        // top screen calls finish the one below it is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every tracked activity, then ends the process.
     */
    public void AppExit(Context context) {
        // Iterates over a copy, so the loop is unaffected if the list changes while screens
        // finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        // Kills the process at once, so later onDestroy calls and posted response listeners of the
        // finished screens may never run.
        Process.killProcess(Process.myPid());
    }
}
