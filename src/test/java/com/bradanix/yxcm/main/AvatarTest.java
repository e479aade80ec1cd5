/*
 * Drives the profile tab's avatar flow end to end under Robolectric. Tapping the head image opens
 * a dialog menu: its bottom entry starts a photo pick activity and its top entry starts the
 * camera. Each returned image must be uploaded, stored in shared preferences under "avatar",
 * returned by the getInfo API and shown in the head view. photo builds repeatable PNG bytes,
 * choose opens the menu and taps one entry, and uploaded blocks until the preference changes, then
 * downloads the stored file so its bytes can be compared with what was written.
 */
package com.bradanix.yxcm.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.fragment.EFragment;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowToast;

import com.always.library.galleryfinal.PhotoPickActivity;

public class AvatarTest extends MainTest {
    /** A PNG of side x side pixels of noise, as a gallery or the camera would give one. */
    static byte[] photo(int side) throws Exception {
        // Random pixels in an RGB image leave PNG compression little to remove, so file size grows
        // with side squared: 40 gives a small file and 400 a large one.
        BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeding with side means the same side always yields the same bytes, so a failing
        // comparison repeats exactly.
        Random noise = new Random(side);
        for (int x = 0; x < side; x++) for (int y = 0; y < side; y++) img.setRGB(x, y, noise.nextInt());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Waits for the new avatar in the profile (the server's too) and returns what the stand-in keeps under it. */
    static byte[] uploaded(MainActivity main, String before) throws Exception {
        // before must be the avatar value read just before the action; the wait ends only when a
        // different URL appears, and a fresh agent starts from the empty string.
        waitUntil(() -> !SharedPreferencesUtil.getPrefString(main, "avatar", "").equals(before));
        String url = SharedPreferencesUtil.getPrefString(main, "avatar", "");
        // Comparing with the server's profile proves the upload was saved remotely and not only in
        // local preferences.
        assertEquals(url, api(main, HttpCode.getInfo, false).getAsJsonObject("data").get("avatar").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Opening the stored URL returns the bytes the server keeps, which callers compare with
        // the bytes they wrote.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * menu is a view id inside the dialog that holds tv_top_menu: tv_bottom_menu picks from the
     * gallery, and tv_top_menu takes a photo with the camera.
     */
    static void choose(View mine, int menu) {
        tap(mine.findViewById(R.id.iv_head));
        tap(dialogWith(R.id.tv_top_menu).findViewById(menu));
    }

    /** A photo from the gallery, then a larger one from the camera (compressed): uploaded, saved to the profile, shown. */
    @Test
    public void avatarFromGalleryThenCamera() throws Exception {
        MainActivity main = onTab(newAgent(), 3);
        EFragment fragment = fragment(main, EFragment.class);
        View mine = fragment.getView();
        ImageView head = mine.findViewById(R.id.iv_head);
        // The head starts with the library's logo drawable; the wait after the first upload checks
        // that it has been replaced.
        assertEquals(com.always.library.R.drawable.logo, ((ShadowDrawable) shadowOf(head.getDrawable())).getCreatedFromResId());
        // With CAMERA already granted, tapping the head shows the menu dialog directly and makes
        // no permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        choose(mine, R.id.tv_bottom_menu);
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        File picked = new File(app().getCacheDir(), "picked.png");
        byte[] first = photo(40);
        Files.write(picked.toPath(), first);
        // The pick activity starts a further activity for a result; returning a file Uri to it
        // plays the part of the user choosing picked.png.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertArrayEquals(first, uploaded(main, "")); // under 100 KB: sent as it is
        waitUntil(() -> ((ShadowDrawable) shadowOf(head.getDrawable())).getCreatedFromResId() != com.always.library.R.drawable.logo);

        choose(mine, R.id.tv_top_menu);
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The fragment creates the capture file before it starts the camera; the test writes the
        // photo into the first .png in that folder, as a camera app would, and then returns
        // RESULT_OK with no data.
        File[] shots = new File(fragment.getFilePath(null)).listFiles((dir, name) -> name.endsWith(".png"));
        byte[] second = photo(400);
        Files.write(shots[0].toPath(), second);
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Passing the current avatar URL as before makes the wait skip past the first upload.
        byte[] sent = uploaded(main, SharedPreferencesUtil.getPrefString(main, "avatar", ""));
        // One list assertion checks three things together: the upload is under half the original
        // size, and it starts with FF D8.
        assertEquals(Arrays.asList(true, (byte) 0xFF, (byte) 0xD8), Arrays.asList(sent.length < second.length / 2, sent[0], sent[1])); // compressed to a JPEG
    }

    /** Without the CAMERA permission, and a cancelled pick, nothing is uploaded. */
    @Test
    public void refusedPermissionAndCancelledPick() throws Exception {
        MainActivity main = onTab(newAgent(), 3);
        View mine = fragment(main, EFragment.class).getView();
        tap(mine.findViewById(R.id.iv_head));
        // The denial goes back through the activity's own callback, using the request code the
        // activity itself asked with.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("申请权限失败", ShadowToast.getTextOfLatestToast());
        // A null dialog means the menu never opened after the refusal.
        assertEquals(null, dialogWith(R.id.tv_top_menu));

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        choose(mine, R.id.tv_bottom_menu);
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        // RESULT_CANCELED with no data plays the part of backing out of the picker; the avatar
        // preference must stay empty afterwards.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("取消选择", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferencesUtil.getPrefString(main, "avatar", ""));
    }
}
