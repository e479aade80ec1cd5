/*
 * Walks through real-name verification. It goes from the certify dialog on the main screen to
 * CheckCretifiedActivity, then to NotCertifiedActivity, where both sides of the ID card come from
 * the gallery or the camera, and ends at AuthenticationActivity, which shows the masked result.
 * Static helpers supply photos by answering the intents the app starts, then wait for the upload
 * that follows each one. The tests cover the successful path, the masking of short or empty stored
 * values, each validation and picker failure, an expired token, and a screen recreated while the
 * camera is open.
 */
package com.bradanix.yxcm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import com.bradanix.yxcm.AppTest;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activitye.AuthenticationActivity;
import com.bradanix.yxcm.activitye.CheckCretifiedActivity;
import com.bradanix.yxcm.activitye.NotCertifiedActivity;
import com.bradanix.yxcm.dialog.MakeSureDialog;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.always.library.View.LoadingDialog;
import com.always.library.galleryfinal.PhotoPickActivity;

/** Real-name verification, done from the certify dialog or viewed from the mine tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen shows the photos through ImageView.setImageURI
public class RealNameTest extends AppTest {

    /** A small JPEG, as a camera or the gallery would hand over. */
    static byte[] photo() throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // A blank 64 by 40 bitmap compressed at quality 90 is a valid JPEG; nothing here checks
        // its content.
        Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The certify dialog, wherever the update prompt stands among the shown dialogs. */
    static Dialog certifyDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MakeSureDialog && d.isShowing()) return d;
        }
        return null;
    }

    /** The ID card's front through the gallery: the picker screen is answered with a photo file. */
    static void pickFromGallery(NotCertifiedActivity nc, int side) throws Exception {
        tap(nc, side);
        // tv_bottom_menu is the gallery choice; the intent it starts is used to build
        // PhotoPickActivity by hand.
        tap(latestDialog().findViewById(R.id.tv_bottom_menu));
        Intent open = shadowOf(app()).getNextStartedActivity();
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, open).setup().get();
        File f = new File(app().getCacheDir(), "front.jpg");
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(photo());
        }
        // The picker then asks the system for a file; answering that request with RESULT_OK and
        // the file's URI completes the pick.
        Intent chooser = shadowOf(pick).getNextStartedActivityForResult().intent;
        shadowOf(pick).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** The back through the camera: the capture intent is answered by writing to its output. */
    static void takeWithCamera(NotCertifiedActivity nc, int side) throws Exception {
        tap(nc, side);
        // tv_top_menu is the camera choice.
        tap(latestDialog().findViewById(R.id.tv_top_menu));
        Intent capture = shadowOf(nc).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The app chose the output URI in the capture intent, so the photo is written there and
        // the result carries no data, as a camera saving to EXTRA_OUTPUT does.
        try (OutputStream o = app().getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            o.write(photo());
        }
        shadowOf(nc).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** The loading dialog that the ID card's upload shows has gone. */
    static void waitForUpload() {
        // The latest dialog must be the loading one, so an earlier dialog that has already gone
        // cannot end the wait too soon.
        waitUntil(() -> latestDialog() instanceof LoadingDialog && !latestDialog().isShowing());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Tab 3 of the bottom bar is the mine tab.
     */
    static MainActivity mineTab(MainActivity main) {
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3));
        return main;
    }

    @Test
    public void certifyFromTheDialogThenViewTheResult() throws Exception {
        MainActivity main = loginAs("13800000051");
        waitUntil(() -> certifyDialog() != null);
        tap(certifyDialog().findViewById(R.id.btn_sure));
        CheckCretifiedActivity check = next(main, CheckCretifiedActivity.class);
        tap(check, R.id.tv_gorz);
        NotCertifiedActivity nc = next(check, NotCertifiedActivity.class);
        // Opening the form finishes the check screen, so going back does not return to it.
        assertTrue(check.isFinishing());

        pickFromGallery(nc, R.id.iv_frontImage);
        // Name and number are filled in from the front photo, so the wait is for the ID field to
        // get text.
        waitUntil(() -> text(nc, R.id.et_card).length() > 0);
        assertEquals("林晓", text(nc, R.id.et_user_name));
        assertEquals("110105199208086543", text(nc, R.id.et_card));
        takeWithCamera(nc, R.id.iv_backImage);
        waitForUpload();
        tap(nc, R.id.btn_login);
        waitUntil(nc::isFinishing);
        // Submitting stores identify as true and finishes the form; MainActivity is then started
        // again and refreshes the stored name.
        assertTrue(SharedPreferencesUtil.getPrefBoolean(nc, "identify", false));

        MainActivity again = next(nc, MainActivity.class);
        waitUntil(() -> "林晓".equals(SharedPreferencesUtil.getPrefString(again, "name", "")));
        tap(mineTab(again), R.id.lin_smrz);
        AuthenticationActivity auth = next(again, AuthenticationActivity.class);
        // The name keeps its first character, and the ID keeps its first six and last four digits,
        // so an 18-digit number shows 6 digits, 8 asterisks and 4 digits.
        assertEquals("林*", text(auth, R.id.tv_idname));
        assertEquals("110105********6543", text(auth, R.id.tv_idCard));
        assertEquals("林*", text(auth, R.id.tv_name));
        assertEquals("110105********6543", text(auth, R.id.tv_card));
    }

    /** The real-name screen with nothing stored (the defaults) or a short name and ID number. */
    @Test
    public void viewWithEmptyOrShortStoredValues() {
        SharedPreferencesUtil.setPrefString(app(), "name", "");
        SharedPreferencesUtil.setPrefString(app(), "idCard", "");
        AuthenticationActivity empty = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // Empty stored values are shown empty, with no asterisk added.
        assertEquals("", text(empty, R.id.tv_name));
        assertEquals("", text(empty, R.id.tv_card));
        SharedPreferencesUtil.setPrefString(app(), "name", "林");
        SharedPreferencesUtil.setPrefString(app(), "idCard", "11010");
        AuthenticationActivity shortOnes = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // A one-character name still gets an asterisk, while a five-character ID, shorter than the
        // kept head and tail, is shown unchanged.
        assertEquals("林*", text(shortOnes, R.id.tv_idname));
        assertEquals("11010", text(shortOnes, R.id.tv_idCard));
    }

    /** What the certify screen checks before and after identify, and the failures of its pickers. */
    @Test
    public void certifyErrors() throws Exception {
        MainActivity main = loginAs("13800000005");
        waitUntil(() -> certifyDialog() != null);
        tap(certifyDialog().findViewById(R.id.btn_sure));
        CheckCretifiedActivity check = next(main, CheckCretifiedActivity.class);
        tap(check, R.id.tv_gorz);
        NotCertifiedActivity nc = next(check, NotCertifiedActivity.class);

        // Each submit stops at the first missing item in order: name, ID number, front photo, and
        // later the back photo and the ID format.
        tap(nc, R.id.btn_login);
        waitForToast("请输入姓名");
        type(nc, R.id.et_user_name, "刘洋");
        tap(nc, R.id.btn_login);
        waitForToast("请输入身份证号");
        type(nc, R.id.et_card, "510105199511113456");
        tap(nc, R.id.btn_login);
        waitForToast("请上传身份证原件人像面");

        tap(nc, R.id.iv_frontImage); // the gallery is left without a pick
        tap(latestDialog().findViewById(R.id.tv_bottom_menu));
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        // Cancelling the picker's file request is what produces the cancel toast.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        waitForToast("取消选择");

        pickFromGallery(nc, R.id.iv_frontImage);
        waitForUpload();
        tap(nc, R.id.btn_login);
        waitForToast("请上传身份证原件国徽面");
        takeWithCamera(nc, R.id.iv_backImage);
        waitForUpload();
        // One digit short of 18, this number is refused by the format check once both photos are
        // present.
        type(nc, R.id.et_card, "51010519951111345");
        tap(nc, R.id.btn_login);
        waitForToast("身份证号格式不正确");

        // With storage access denied, submitting asks for it; delivering the refusal by hand gives
        // the failure toast and keeps the form open.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(nc, R.id.btn_login);
        int request = shadowOf(nc).getLastRequestedPermission().requestCode;
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        nc.onRequestPermissionsResult(request, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitForToast("申请权限失败");
        assertFalse(nc.isFinishing());

        // The login has expired: the photo's upload is refused and the screen goes back to the login.
        SharedPreferencesUtil.setPrefString(nc, "token", "expired");
        NotCertifiedActivity stale = Robolectric.buildActivity(NotCertifiedActivity.class).setup().get();
        pickFromGallery(stale, R.id.iv_frontImage);
        waitUntil(stale::isFinishing);
        assertEquals("登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        next(stale, LoginActivity.class);
    }

    /** The system recreates the certify screen while the camera is in front: the photo is still read. */
    @Test
    public void cameraPhotoAfterTheScreenIsRecreated() throws Exception {
        loginAs("13800000000");
        // The controller is kept so the same screen can be recreated later, as the system does
        // when it destroys a screen in the background.
        ActivityController<NotCertifiedActivity> screen = Robolectric.buildActivity(NotCertifiedActivity.class).setup();
        tap(screen.get(), R.id.iv_frontImage);
        tap(latestDialog().findViewById(R.id.tv_top_menu));
        ShadowActivity.IntentForResult capture = shadowOf(screen.get()).getNextStartedActivityForResult();
        try (OutputStream o = app().getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            o.write(photo());
        }
        // The result is delivered to the new instance with the old request code, so the photo is
        // found only if the recreated screen still knows the output location chosen before.
        NotCertifiedActivity nc = screen.recreate().get();
        ImageView front = nc.findViewById(R.id.iv_frontImage);
        // The drawable shown before the result is kept, so a changed image proves the photo was
        // shown.
        Drawable placeholder = front.getDrawable();
        shadowOf(nc).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        waitForUpload();
        assertNotSame(placeholder, front.getDrawable());
    }
}
