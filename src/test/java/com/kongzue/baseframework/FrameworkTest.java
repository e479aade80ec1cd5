/*
 * Tests framework behaviour that the screens rely on, under Robolectric. BaseActivity.jump must
 * hand a JumpParameter to the started screen and pass that screen's response back to the caller's
 * listener once it finishes. HttpUtils.get must send the token as a Bearer header and call back on
 * the main looper, even on an error status. The cc-library grid dialog must not gain a second item
 * decoration when its activity restarts. The static calls list records Screen's setup hooks in
 * order, and idle() drains the main looper so that posted callbacks run.
 */
package com.kongzue.baseframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bradanix.yxcm.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.cc.library.BaseSmartTwoDialog;
import com.cc.library.SmartTwoDialog;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

/** The rules of the framework that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    /**
     * This list is static so that every Screen Robolectric builds can append to it. Each setup()
     * of a Screen adds entries, so a test clears the list before reading it.
     */
    static final List<String> calls = new ArrayList<>();

    /**
     * Screen is a minimal BaseActivity whose three setup hooks only log into calls, so a test can
     * see the order in which they run.
     */
    @Layout(R.layout.activity_web)
    public static class Screen extends BaseActivity {
        String seen;

        @Override
        public void initViews() {
            // Logging seen shows whether initDatas had already run when initViews was called.
            calls.add("initViews:" + seen);
        }

        @Override
        public void initDatas(JumpParameter parameter) {
            // A null parameter is mapped to null instead of being dereferenced; the parameterless
            // jump later in the first test relies on this.
            seen = parameter == null ? null : parameter.getString("id");
            calls.add("initDatas");
        }

        @Override
        public void setEvents() {
            calls.add("setEvents");
        }
    }

    private static void idle() {
        // Runs everything queued on the main looper, such as a callback posted when an activity
        // finishes or when HttpUtils answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void jumpHandsOverItsParameterAndReturnsTheResponseOnce() {
        calls.clear();
        // setup() takes the activity through create, start and resume, so the caller is a resumed
        // screen that can start another.
        Screen caller = Robolectric.buildActivity(Screen.class).setup().get();
        List<Object> responses = new ArrayList<>();
        caller.jump(Screen.class, new JumpParameter().put("id", "7"), responses::add);
        // Robolectric does not start the target itself. The intent built by jump is taken from the
        // shadow and used to build the target by hand.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The list is cleared again so that only the target's hooks are recorded.
        calls.clear();
        Screen target = Robolectric.buildActivity(Screen.class, intent).setup().get();
        // initDatas runs before initViews, which already sees what it set
        assertEquals(List.of("initDatas", "initViews:7", "setEvents"), calls);
        assertEquals("7", target.getParameter().getString("id"));
        JumpParameter result = new JumpParameter().put("ok", true);
        target.setResponse(result);
        target.finish();
        idle();
        // Exactly one call is expected, and assertSame below shows the listener receives the very
        // object passed to setResponse.
        assertEquals(1, responses.size());
        assertSame(result, responses.get(0));

        // without a parameter the target gets null, and without a response the listener gets null
        caller.jump(Screen.class, responses::add);
        Screen bare = Robolectric.buildActivity(Screen.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertNull(bare.seen);
        bare.finish();
        idle();
        assertEquals(2, responses.size());
        assertNull(responses.get(1));
    }

    @Test
    public void httpSendsTheTokenAndAnswersOnTheMainThread() throws Exception {
        AtomicReference<String> auth = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which the URL then reads back from
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            auth.set(ex.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "{\"code\":401}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(401, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        List<String> got = new ArrayList<>();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a?q=x";
            new HttpUtils().get(url, "tok", new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String data) {
                    // Records whether this ran on the main looper, together with the body, in one
                    // string.
                    got.add((Looper.myLooper() == Looper.getMainLooper()) + " " + data);
                }

                @Override
                public void onError(String error) {
                    got.add("error");
                }
            });
            // The request runs off the main thread, so the test polls until the callback has
            // landed.
            waitFor(got, 1);
        } finally {
            // The server is stopped in finally so that a failed wait does not leave the port
            // bound.
            server.stop(0);
        }
        assertEquals("Bearer tok", auth.get());
        // an HTTP error status with a body still reaches onSuccess, for the screens' own 401 branches
        assertEquals("true {\"code\":401}", got.get(0));

        // The server is already stopped, so this request cannot connect, and only onError is
        // expected.
        new HttpUtils().get("http://127.0.0.1:" + server.getAddress().getPort() + "/", "", new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                got.add("success");
            }

            @Override
            public void onError(String error) {
                // HttpCallback's own onError runs too, so its default handling must not break the
                // test.
                super.onError(error);
                got.add("error");
            }
        });
        waitFor(got, 2);
        assertEquals(List.of(got.get(0), "error"), got);
    }

    /** The cc-library's grid dialog keeps one divider when it starts again (the app left and resumed). */
    @Test
    public void gridDialogKeepsOneDividerAcrossStarts() {
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        SmartTwoDialog dialog = new SmartTwoDialog().init(screen.get()).recyclerViewOrientation(BaseSmartTwoDialog.ORIENTATION_GRID).display();
        idle();
        // Pausing through to resuming again re-runs the activity's start callbacks while the
        // dialog is still shown.
        screen.pause().stop().restart().start().resume();
        idle();
        assertEquals(1, ((RecyclerView) dialog.mView.findViewById(com.cc.library.R.id.recycler_view)).getItemDecorationCount());
    }

    private static void waitFor(List<String> list, int size) throws InterruptedException {
        // Polls up to 500 times with 20 ms sleeps, about 10 s in all, draining the main looper
        // each time. On timeout it returns silently, and the following assertions then fail.
        for (int i = 0; i < 500 && list.size() < size; i++) {
            Thread.sleep(20);
            idle();
        }
    }
}
