/*
 * Shared helpers for the order and contract tests, built on AppTest's login, tap, type, wait and
 * texts helpers. Views are found by the texts they show, not by position: child and find walk view
 * trees, and row and noRow wait for the list's refresh to end before matching. pick, scan and
 * pickPhoto act as a user would in the options wheel, the scanner screen and the gallery, feeding
 * results back through Robolectric shadows. Each helper waits for its own precondition, so tests
 * can call it straight after the tap that leads there.
 */
package com.bradanix.yxcm.order;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bradanix.yxcm.AppTest;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.huawei.hms.hmsscankit.ScanStandInActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.always.library.galleryfinal.PhotoPickActivity;

/** Helpers of the order and contract tests: home grid, list rows, sheets, pickers, scanner, gallery. */
abstract class OrderScreens extends AppTest {
    /** Logs in, taps this entry of the home grid and opens the list screen it starts. */
    static <T extends Activity> T openFromHome(String phone, String entry, Class<T> screen) {
        return openFromHome(loginAs(phone), entry, screen);
    }

    /**
     * Starting from an existing home screen lets one login open several lists in turn.
     */
    static <T extends Activity> T openFromHome(MainActivity main, String entry, Class<T> screen) {
        ViewGroup grid = main.findViewById(R.id.rv_home_classif);
        // The grid may still be filling, so the entry is looked up again on each poll.
        waitShown(() -> child(grid, entry) != null);
        tap(child(grid, entry));
        T opened = next(main, screen);
        // A user acts once the first page is in (or the screen has gone).
        LRecyclerView list = opened.findViewById(R.id.listview);
        waitShown(() -> !list.isRefresh() || opened.isFinishing());
        return opened;
    }

    /** The child of the group that shows all these texts, or null. */
    static View child(ViewGroup group, String... shown) {
        // Returns the first child whose texts contain every given text, in any order. With no
        // texts given, the first child matches, since containsAll of an empty list is true.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).containsAll(Arrays.asList(shown))) return group.getChildAt(i);
        }
        return null;
    }

    /** Waits until the screen's list has loaded and shows a row with all these texts; returns it. */
    static View row(Activity screen, String... shown) {
        LRecyclerView list = screen.findViewById(R.id.listview);
        // The refresh check keeps a row left from the previous tab or search from matching before
        // the new page replaces it.
        waitShown(() -> !list.isRefresh() && child(list, shown) != null);
        return child(list, shown);
    }

    /** Waits until the screen's list has loaded and shows no row with all these texts. */
    static void noRow(Activity screen, String... shown) {
        LRecyclerView list = screen.findViewById(R.id.listview);
        // Without the refresh check this would pass during a reload, before the rows about to show
        // had arrived.
        waitShown(() -> !list.isRefresh() && child(list, shown) == null);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the device sheet (SmartTwoDialog) on this screen; empty while none shows. */
    static List<String> sheet(FragmentActivity screen) {
        // Looks up the sheet by fragment tag. A fragment whose dialog is not created yet counts as
        // no sheet, so waitShown keeps polling.
        DialogFragment f = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SmartTwoDialog");
        return f == null || f.getDialog() == null ? List.of() : texts(f.getDialog().getWindow().getDecorView());
    }

    /** The view under root whose text is this one, or of this type; null when none is. */
    static View find(View root, String text, Class<?> type) {
        // With a type given, the text is ignored and the first view of that type in depth-first
        // order wins. Without one, only a TextView with exactly equal text matches.
        if (type != null ? type.isInstance(root) : root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text, type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** In the options picker that shows: turns the wheel to this label and taps 完成. */
    static void pick(String label) {
        // The picker may open after the tap returns, so this waits for a wheel that already lists
        // the label.
        waitUntil(() -> wheel() != null && Arrays.asList(wheel().getDisplayedValues()).contains(label));
        NumberPicker wheel = wheel();
        View sheet = wheel.getRootView();
        int i = Arrays.asList(wheel.getDisplayedValues()).indexOf(label);
        // NumberPicker.setValue does not notify the listener, so the listener is called by hand
        // with the new index and 0 as the old value.
        wheel.setValue(i);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, i);
        tap(find(sheet, "完成", null));
    }

    static NumberPicker wheel() {
        // Only the latest dialog is searched, so the picker must be the last dialog shown.
        return (NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null, NumberPicker.class);
    }

    /** Taps a scan button; the scanner stand-in reads this value and the screen gets its answer. */
    static void scan(Activity screen, int button, String value) {
        // The camera permission is granted before the tap so the scan button can go on to start
        // the scanner.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // The value reaches ScanStandInActivity through a system property, set before the tap that
        // starts it.
        System.setProperty(ScanStandInActivity.VALUE_PROPERTY, value);
        tap(screen, button);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity(); // the same start, off the plain list too
        // setup runs the scanner through its lifecycle so it sets its result. That result code and
        // intent are then handed back to the screen as an activity result.
        Activity scanner = Robolectric.buildActivity(ScanStandInActivity.class, started.intent).setup().get();
        shadowOf(screen).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** Taps the empty photo cell, chooses 从相册中选择 and answers the system picker with a JPEG. */
    static void pickPhoto(Activity screen) throws Exception {
        GridView grid = screen.findViewById(R.id.gridview);
        // A grid with no photo holds a single cell, the one that adds a photo.
        waitShown(() -> grid.getChildCount() == 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择", null));
        // The gallery screen is built from the intent the app started, and it in turn starts the
        // system picker for a result.
        PhotoPickActivity gallery = Robolectric.buildActivity(PhotoPickActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        File photo = new File(app().getCacheDir(), "proof.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40x40 bitmap compressed to JPEG at quality 80 gives a real image file the app can
            // decode.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        Intent system = shadowOf(gallery).getNextStartedActivityForResult().intent;
        shadowOf(gallery).getNextStartedActivity();
        // The answer carries the file URI as its data, the way a picker's result does.
        shadowOf(gallery).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The first cell's delete icon shows once the photo has been taken in.
        waitShown(() -> grid.getChildAt(0).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
    }
}
