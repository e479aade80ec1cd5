/*
 * Tests the two share posters reached from the mine tab: the invite screen and the exhibition
 * screen each show the agent's name, a QR code, and save and share buttons. saveAndShare holds the
 * checks both need: it decodes the QR code with ZXing, saves the poster to
 * ShareConfig.SHAREIMGPATH, and shares it. The other tests cover the refusal for an account under
 * review, a failed save, and an expired login.
 */
package com.bradanix.yxcm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import com.bradanix.yxcm.AppTest;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activitye.ActivityExhibition;
import com.bradanix.yxcm.activitye.SharedActivity;
import com.bradanix.yxcm.util.ShareConfig;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The invite poster and the exhibition-code poster, saved and shared to WeChat. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster is captured, written as a JPEG and read into the media store
public class PosterTest extends AppTest {

    /** Waits for the QR code, which a scanner reads as the agent's registration link, saves the poster, then shares it (the WeChat stand-in sends nothing). */
    static void saveAndShare(Activity poster) throws Exception {
        ImageView code = poster.findViewById(R.id.iv_scan_code);
        waitUntil(() -> code.getDrawable() != null);
        Bitmap b = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The bitmap is copied into packed ARGB ints, with a row stride equal to the width,
        // because RGBLuminanceSource takes pixels in that form.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The decoded text must carry invitation code 233, the same code shown on the invite
        // screen.
        assertEquals("https://app-backend.example/h5/register?invitationCode=233", new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText());
        // Saving needs this folder; posterErrors expects a failure without it, so it is created
        // only inside this helper.
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs(); // the phone's camera folder
        tap(poster, R.id.btn_baocun);
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(BitmapFactory.decodeFile(ShareConfig.SHAREIMGPATH));
        // The saved file is deleted so that the check after sharing proves sharing writes the
        // image again.
        new File(ShareConfig.SHAREIMGPATH).delete();
        // Sharing must show no toast, so the count is taken just before the tap and compared after
        // it.
        int toasts = ShadowToast.shownToastCount();
        tap(poster, R.id.btn_share);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(new File(ShareConfig.SHAREIMGPATH).isFile());
        assertEquals(View.VISIBLE, poster.findViewById(R.id.btn_share).getVisibility());
        assertEquals(View.VISIBLE, poster.findViewById(R.id.ll_btn_back).getVisibility());
    }

    @Test
    public void invitePoster() throws Exception {
        MainActivity main = RealNameTest.mineTab(loginAs("13800000000"));
        tap(main, R.id.rl_share);
        SharedActivity shared = next(main, SharedActivity.class);
        assertEquals("星耀总部:233", ((TextView) shared.findViewById(R.id.tv_invitationCode)).getText().toString());
        saveAndShare(shared);
    }

    @Test
    public void exhibitionPoster() throws Exception {
        MainActivity main = RealNameTest.mineTab(loginAs("13800000000"));
        tap(main, R.id.lin_zym);
        ActivityExhibition exhibition = next(main, ActivityExhibition.class);
        assertEquals("星耀总部", ((TextView) exhibition.findViewById(R.id.tv_name)).getText().toString());
        saveAndShare(exhibition);
    }

    @Test
    public void noPosterForAnAccountUnderReview() {
        MainActivity main = RealNameTest.mineTab(loginAs("13800000052"));
        tap(main, R.id.rl_share);
        waitForToast("当前账号非正常状态，不能注册分享");
        tap(main, R.id.lin_zym);
        waitForToast("当前账号非正常状态，不能展业");
    }

    /** Without a camera folder the save fails; an expired login goes back to the login screen. */
    @Test
    public void posterErrors() {
        MainActivity main = RealNameTest.mineTab(loginAs("13800000000"));
        tap(main, R.id.rl_share);
        SharedActivity shared = next(main, SharedActivity.class);
        waitUntil(() -> ((ImageView) shared.findViewById(R.id.iv_scan_code)).getDrawable() != null);
        // This save runs without the camera folder that saveAndShare creates, which gives the
        // failure toast.
        tap(shared, R.id.rl_code);
        assertEquals("保存图片失败，请稍后重试", ShadowToast.getTextOfLatestToast());

        // With the token rejected, each poster screen built afresh finishes, shows the expired
        // toast and starts the login screen.
        SharedPreferencesUtil.setPrefString(main, "token", "expired");
        for (Class<? extends Activity> poster : java.util.List.of(SharedActivity.class, ActivityExhibition.class)) {
            Activity a = Robolectric.buildActivity(poster).setup().get();
            waitUntil(a::isFinishing);
            assertEquals("登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast());
            next(a, LoginActivity.class);
        }
    }
}
