// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests permissions through the foreground activity (AppManager). BaseActivity
 * forwards onRequestPermissionsResult here. Success means every asked permission is granted.
 * Callbacks run on the main thread.
 */
public class Permission {
    /**
     * Not one of the request codes the app uses itself (1, 2, 1001, 1003, 1004).
     */
    private static final int REQUEST_CODE = 4097;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The one request waiting for onRequestPermissionsResult; set in request and cleared when the
     * answer arrives.
     */
    private static Pending pending;

    /**
     * Filled by the builder methods in call order; duplicates are kept as added.
     */
    private final List<String> permissions = new ArrayList<>();

    private interface Result {
        void done(Activity activity, String[] permissions, boolean granted);
    }

    private static class Pending {
        final Activity activity;
        final String[] permissions;
        final Result result;

        Pending(Activity activity, String[] permissions, Result result) {
            this.activity = activity;
            this.permissions = permissions;
            this.result = result;
        }
    }

    /**
     * A fresh builder on each call; instances share only the static pending request.
     */
    public static Permission build() {
        return new Permission();
    }

    /**
     * Adds both read and write, so STORAGE succeeds only if both are granted.
     */
    public Permission STORAGE() {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return this;
    }

    public Permission CAMERA() {
        permissions.add(Manifest.permission.CAMERA);
        return this;
    }

    public Permission CALL() {
        permissions.add(Manifest.permission.CALL_PHONE);
        return this;
    }

    /**
     * The unchecked cast assumes T matches the foreground activity's class; a mismatch throws
     * ClassCastException where the callback uses it.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> void get(final OnActivityPermissionCallBack<T> callBack) {
        request(new Result() {
            @Override
            public void done(Activity activity, String[] permissions, boolean granted) {
                if (granted) {
                    callBack.onSuccess((T) activity, permissions);
                } else {
                    callBack.onFail((T) activity);
                }
            }
        });
    }

    public void get(final OnPermissionResponseListener listener) {
        request(new Result() {
            @Override
            public void done(Activity activity, String[] permissions, boolean granted) {
                if (granted) {
                    listener.onSuccess(permissions);
                } else {
                    listener.onFail();
                }
            }
        });
    }

    private void request(final Result result) {
        final Activity activity = AppManager.getInstance().currentActivity();
        // Taken as a snapshot, so permissions added after this call do not affect the answer.
        final String[] asked = permissions.toArray(new String[0]);
        // Starts false when there is no activity, which skips the checks; the loop stops at the
        // first permission that is not granted.
        boolean granted = activity != null;
        for (int i = 0; granted && i < asked.length; i++) {
            // Example: CAMERA granted but CALL_PHONE denied leaves granted false after the second
            // check, so a request is made for both.
            granted = ContextCompat.checkSelfPermission(activity, asked[i]) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted || activity == null) {
            // Already granted (or no activity to ask through): answer without a request.
            final boolean answer = granted;
            // Posted even when request runs on the main thread, so the callback never runs before
            // request returns, just as on the asynchronous path.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    result.done(activity, asked, answer);
                }
            });
            return;
        }
        // Stored before asking, because the system answers later through the activity's
        // onRequestPermissionsResult.
        pending = new Pending(activity, asked, result);
        ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE);
    }

    /**
     * Called by BaseActivity.onRequestPermissionsResult on the main thread.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other codes belong to the app's own requests and are left to them.
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        // Cleared before calling out, so a callback that starts a new request does not have it
        // wiped afterwards.
        Pending done = pending;
        pending = null;
        // An interrupted request reports empty arrays; that counts as a failure.
        boolean granted = grantResults != null && grantResults.length > 0;
        // Every result must be granted; e.g. {GRANTED, DENIED} for STORAGE yields false.
        for (int i = 0; granted && i < grantResults.length; i++) {
            granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        // Called directly rather than posted, since this already runs on the main thread.
        done.result.done(done.activity, done.permissions, granted);
    }
}
