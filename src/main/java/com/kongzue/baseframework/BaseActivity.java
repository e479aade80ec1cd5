// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseframework.util.Permission;

/**
 * onCreate: @Layout, navigation-bar colour, ButterKnife, then initDatas, initViews, setEvents in
 * that order (the screens read in initViews what initDatas stored). @SwipeBack is always false in
 * the app and is not implemented.
 * <p>
 * jump hands the parameter and the response listener over in memory: the Intent carries only an
 * int key into LAUNCHES. The target keeps the entry until it finishes; then the listener gets the
 * response (null when none was set), once, on the main thread.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Intent extra holding the LAUNCHES key. A missing extra reads as 0, which jumpIntent never
     * hands out because keys start at 1.
     */
    private static final String EXTRA_JUMP_KEY = "com.kongzue.baseframework.JUMP_KEY";
    /**
     * Pending hand-overs by key. An entry lives from jumpIntent until the started activity
     * finishes and deliverResponse removes it. Being static, it lasts only as long as the process.
     */
    private static final Map<Integer, Launch> LAUNCHES = new HashMap<>();
    /**
     * Listener calls are posted here, so they run after finish or onDestroy has returned rather
     * than inside them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Last key handed out; it is pre-incremented, so the first jump that carries data gets 1.
     */
    private static int lastKey = 0;

    /**
     * This activity's key into LAUNCHES, or 0 when it was started without one.
     */
    private int jumpKey;
    private JumpParameter parameter;
    /**
     * Set by setResponse and read when the response is delivered; null when the screen set
     * nothing.
     */
    private JumpParameter response;

    /**
     * What one jump hands over: the parameter read in onCreate and the listener called on finish.
     */
    private static class Launch {
        final JumpParameter parameter;
        final OnJumpResponseListener listener;

        Launch(JumpParameter parameter, OnJumpResponseListener listener) {
            this.parameter = parameter;
            this.listener = listener;
        }
    }

    public abstract void initViews();

    /**
     * Gets null when the screen was opened without a parameter, so implementations must check
     * before reading from it.
     */
    public abstract void initDatas(JumpParameter parameter);

    public abstract void setEvents();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up on the concrete subclass; without @Layout no content view is set here.
        Layout layout = getClass().getAnnotation(Layout.class);
        if (layout != null) {
            setContentView(layout.value());
        }
        NavigationBarBackgroundColorRes navigationBarColor = getClass().getAnnotation(NavigationBarBackgroundColorRes.class);
        if (navigationBarColor != null) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, navigationBarColor.value()));
        }
        // Binding must follow setContentView so the annotated views exist, and must precede the
        // init hooks, which use them.
        ButterKnife.bind(this);
        // Registered before the init hooks, so AppManager.currentActivity can already return this
        // screen, for example to a permission request made during init.
        AppManager.getInstance().pushActivity(this);
        // A missing extra gives 0, which has no entry, so parameter stays null.
        jumpKey = getIntent().getIntExtra(EXTRA_JUMP_KEY, 0);
        // The entry is only read here, not removed: it must stay so that deliverResponse can still
        // find the listener.
        Launch launch = LAUNCHES.get(jumpKey);
        if (launch != null) {
            parameter = launch.parameter;
        }
        initDatas(getParameter());
        initViews();
        setEvents();
    }

    /**
     * Builds the Intent for a jump from an activity or a fragment. The key is only added when
     * there is something to hand over.
     */
    static Intent jumpIntent(Context context, Class<?> cls, JumpParameter parameter, OnJumpResponseListener listener) {
        Intent intent = new Intent(context, cls);
        // A plain jump(cls) adds neither an extra nor an entry, so nothing is left in LAUNCHES for
        // it.
        if (parameter != null || listener != null) {
            // Example: the third jump that carries data gets key 3, which is stored in LAUNCHES
            // and put in the Intent.
            int key = ++lastKey;
            LAUNCHES.put(key, new Launch(parameter, listener));
            intent.putExtra(EXTRA_JUMP_KEY, key);
        }
        return intent;
    }

    public void jump(Class<?> cls) {
        jump(cls, null, null);
    }

    public void jump(Class<?> cls, JumpParameter parameter) {
        jump(cls, parameter, null);
    }

    public void jump(Class<?> cls, OnJumpResponseListener listener) {
        jump(cls, null, listener);
    }

    public void jump(Class<?> cls, JumpParameter parameter, OnJumpResponseListener listener) {
        startActivity(jumpIntent(this, cls, parameter, listener));
    }

    /**
     * What the caller passed to jump, or null.
     */
    public JumpParameter getParameter() {
        return parameter;
    }

    /**
     * Stored for the caller's listener, which gets it when this activity finishes.
     */
    public void setResponse(JumpParameter response) {
        this.response = response;
    }

    /**
     * Shows a short toast. A null message shows nothing.
     */
    public void toast(Object msg) {
        if (msg != null) {
            Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Permission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void finish() {
        // The listener is only posted, so it runs after this activity has started finishing.
        super.finish();
        deliverResponse();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so currentActivity no longer returns a destroyed screen.
        AppManager.getInstance().killActivity(this);
        // Covers finishing without finish(), e.g. finishAffinity.
        if (isFinishing()) {
            deliverResponse();
        }
        super.onDestroy();
    }

    /**
     * Removing the entry first makes the listener fire only once.
     */
    private void deliverResponse() {
        final Launch launch = LAUNCHES.remove(jumpKey);
        if (launch != null && launch.listener != null) {
            // Read when delivery happens, so the last setResponse before finishing is the one
            // delivered.
            final JumpParameter result = response;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    launch.listener.OnResponse(result);
                }
            });
        }
    }
}
