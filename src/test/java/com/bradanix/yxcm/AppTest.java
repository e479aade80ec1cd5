/*
 * Shared base for the app's Robolectric tests. A static initialiser starts the backend once per
 * JVM, and the helpers drive screens the way a user would. Typing and tapping go through real
 * views. tap and next end with quiet, which waits until OkHttp has no running calls and the main
 * looper is idle, so assertions see answers already applied. api prepares accounts by calling the
 * backend directly, failNext swaps the shared OkHttp client for one whose interceptor replaces a
 * single answer, and loginAs chains logIn, waitUntil and next to reach MainActivity.
 */
package com.bradanix.yxcm;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import androidx.core.content.FileProvider;

import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.always.library.Http.OkHttpUtils;

/**
 * Base of the app's tests: the backend stand-in (stubs/backend) runs on 127.0.0.1 outside the
 * Robolectric sandbox, and HttpCode.URL points at it through the yxcm.backend property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Server object from the other class loader; it is only reached by reflection, because its
     * class is not visible to the sandbox's loader.
     */
    private static Object backend;

    static {
        try {
            // Locks on System.class, which every loader shares, so test classes initialised at the
            // same time start only one server.
            synchronized (System.class) {
                // Each class loader that loads AppTest runs this block again; the property is
                // JVM-wide, so only the first run starts a server.
                if (System.getProperty("yxcm.backend") == null) {
                    List<URL> urls = new ArrayList<>();
                    for (String p : (System.getProperty("java.class.path")).split(File.pathSeparator)) {
                        urls.add(new File(p).toURI().toURL());
                    }
                    // The parent is the platform loader rather than the sandbox, so the backend's
                    // classes and their dependencies load uninstrumented from the class path.
                    ClassLoader plain = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
                    // Invoked by reflection because the loaded class can't be referenced from code
                    // compiled against the sandbox.
                    Object server = plain.loadClass("backend.BackendStandIn").getMethod("start", int.class).invoke(null, 0);
                    // Put as an object into System.getProperties, a Hashtable that accepts
                    // non-strings, so later loaders can reach the same server.
                    System.getProperties().put("yxcm.backend.server", server);
                    System.setProperty("yxcm.backend", (String) server.getClass().getMethod("baseUrl").invoke(server));
                }
                backend = System.getProperties().get("yxcm.backend.server");
            }
        } catch (Exception e) {
            // Fails class initialisation, so every test of every subclass errors at once if the
            // server can't start.
            throw new IllegalStateException(e);
        }
    }

    /** FileProvider caches its roots statically, but every Robolectric test has its own data dir. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // The cleared map is shared by all FileProvider instances, so the next lookup reparses its
        // paths against this test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The SMS code the stand-in "sent" to this phone, as its log shows it. */
    protected static String smsCode(String phone) throws Exception {
        // Looked up by name on the server's own class, because its type can't be named here.
        Method m = backend.getClass().getMethod("lastSmsCode", String.class);
        return (String) m.invoke(backend, phone);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from OkHttp's threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // Deadline is 15 seconds from now, in nanoseconds; passing it fails the test with "timed
        // out".
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            // Runs everything due on the main looper, including callbacks that HttpUtils posted
            // from OkHttp's threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            try {
                // A short real sleep lets background threads deliver more work before the next
                // pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** waitUntil, with frames passing meanwhile (a changed list is laid out on the next frame). */
    protected static void waitShown(BooleanSupplier condition) {
        waitUntil(() -> {
            // idleFor also advances the looper's clock by 20 ms, so frame callbacks run and
            // pending layouts and list updates take place.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The stand-in's own answer: GET when body is null, else POST of this JSON. */
    protected static JsonObject api(String url, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + token);
            // setDoOutput makes HttpURLConnection send a POST instead of a GET.
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws on 4xx and 5xx statuses, and a body that is not a JSON object
            // also throws; both surface as an AssertionError.
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * An account registered elsewhere (the H5 register page, invited by 233) with the SMS code from the
     * stand-in's log; level &gt; 0: it has paid for that level in the mini program.
     */
    protected static void registered(String phone, String password, int level) throws Exception {
        // Requests an SMS code first, so that smsCode can read the one issued for this phone.
        api(HttpCode.captchaSms + "?phonenumber=" + phone, "", null);
        // The JSON is built by hand, so phone and password must not contain quotes or backslashes.
        api(HttpCode.register, "", "{\"phone\":\"" + phone + "\",\"password\":\"" + password
                + "\",\"code\":\"" + smsCode(phone) + "\",\"invitationCode\":\"233\"}");
        if (level > 0) api(HttpCode.URL + "/dev/payLevel", "", "{\"phone\":\"" + phone + "\",\"level\":" + level + "}");
    }

    /**
     * The app's next request whose path ends with this one gets this body in place of the stand-in's
     * answer, or fails on the network when body is null (a server error or a lost connection); later
     * requests reach the stand-in again.
     */
    protected static void failNext(String path, String body) {
        // One-shot flag: getAndSet lets exactly one matching request take the override, even when
        // several race.
        AtomicBoolean pending = new AtomicBoolean(true);
        // Rebuilds the shared client with one more interceptor. Interceptors accumulate, so
        // earlier failNext calls keep their own flags.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            // Matched on the end of the encoded path, so query strings don't matter; e.g. "/login"
            // also matches "/app/login".
            if (!request.url().encodedPath().endsWith(path) || !pending.getAndSet(false)) return chain.proceed(request);
            // An IOException thrown by the interceptor reaches HttpUtils' onFailure, so the app
            // sees a network error.
            if (body == null) throw new IOException("connection lost");
            // A 200 carrying the given body, which HttpUtils hands to onSuccess unchanged.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
        }).build());
    }

    /** Waits until a toast with this text shows. */
    protected static void waitForToast(String text) {
        // Only the latest toast is compared, so an earlier one with the same text stops counting
        // once another toast has shown.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until every request the app has sent is answered and its answer applied, as a user waits for a screen to settle. */
    protected static void quiet() {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            // Idling can deliver answers that send further requests, so the loop repeats until
            // idling leaves no call running.
            waitUntil(() -> calls.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() > 0);
    }

    /** A user's tap after a pause, on a settled screen, then waits for what it sent: DataUtils.isClick (wall-clock debounce) forgets the last tap. */
    protected static void tap(View view) {
        quiet();
        try {
            // Zeroing the last click time makes the next isClick see a long gap, whatever the wall
            // clock says.
            Field last = DataUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Also moves the shadowed clock, so guards timed on that clock see a pause too.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // performClick runs the listeners synchronously; the requests they send are awaited by the
        // quiet that follows.
        view.performClick();
        quiet();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Sets the text directly, so text watchers fire but no key events or input method are
     * involved.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Opens the activity that this one started, as the system would, and waits for its first answers. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the next intent from the shadow's queue and consumes it, so an activity that
        // started two screens needs two calls.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        // Only the component's class name is compared; extras such as the jump key travel with the
        // intent unchecked.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // Built from the same intent, so the jump key reaches BaseActivity.onCreate and its
        // LAUNCHES entry; setup drives the activity through create, start and resume.
        T opened = Robolectric.buildActivity(expected, intent).setup().get();
        quiet();
        return opened;
    }

    /** Logs in through the login form, as a user does (agreement ticked, storage granted). */
    protected static LoginActivity logIn(String phone, String password) {
        // Granted beforehand, so the storage request in the login flow answers at once without a
        // dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user_name, phone);
        type(login, R.id.et_user_password, password);
        tap(login, R.id.iv_xieyi);
        tap(login, R.id.btn_login);
        return login;
    }

    /** The app's start for a seeded agent (password 123456): log in, then the main screen. */
    protected static MainActivity loginAs(String phone) {
        LoginActivity login = logIn(phone, "123456");
        // Finishing is the sign that the login answer was accepted; a failed login times out here
        // instead.
        waitUntil(login::isFinishing);
        return next(login, MainActivity.class);
    }

    /** Every text a screen shows, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden or gone views contribute nothing, and neither do their children, so a hidden
        // parent hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Buttons and edit texts are TextViews too, so labels and typed input are included; empty
        // texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, e.g. a row [title, [price, count]] gives title, price,
            // count.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
