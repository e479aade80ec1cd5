/*
 * Builds a share card with the agent name, an invitation code and a code image fetched from the
 * server, and lets the user save the card to the gallery or share it. initViews reads the token,
 * code and name from shared preferences, then getSpuNoCode requests the image with that token and
 * decodes the Base64 reply into ivScanCode. A save or share tap hides the back area and both
 * buttons. saveImage then renders rl_main to a bitmap through getViewBp, writes it as a JPEG with
 * saveImageToGallery, shows the controls again, and either toasts or opens a WeChat share,
 * depending on its type string.
 */
package com.bradanix.yxcm.activitye;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.share.ShareTypeManager;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.ShareConfig;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.always.library.manager.ImageManager;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.activity_shared)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class SharedActivity extends BaseActivity {

    private static final String TAG = SharedActivity.class.getSimpleName();
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_invitationCode)
    TextView tv_invitationCode;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.btn_baocun)
    Button btnBaocun;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    /**
     * Login token, read in initViews before getSpuNoCode sends it; invitationCode and agentname
     * only feed the label.
     */
    private String token;
    private String invitationCode;
    private String agentname;
    ImageManager imageManager;

    @Override
    public void initViews() {
        tvTitle.setText("");
        imageManager = new ImageManager(this);
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        invitationCode = SharedPreferencesUtil.getPrefString(this, "invitationCode", "");
        agentname = SharedPreferencesUtil.getPrefString(this, "agentName", "");
        // The label joins name and code with a colon: name "A" and code "123" give "A:123", and
        // with nothing stored it shows just ":".
        tv_invitationCode.setText(agentname + ":" + invitationCode);
        getSpuNoCode();
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }


    @OnClick({R.id.ll_btn_back, R.id.btn_baocun, R.id.btn_share, R.id.rl_code})
    public void onViewClicked(View view) {
        // Taps that DataUtils.isClick() rejects are dropped before any view is hidden.
        if (!DataUtils.isClick()) return;
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.btn_baocun:
                // The back area and both buttons become invisible before rl_main is captured, and
                // saveImage makes them visible again once the capture and file write return.
                btnBaocun.setVisibility(View.INVISIBLE);
                btnShare.setVisibility(View.INVISIBLE);
                ll_btn_back.setVisibility(View.INVISIBLE);
                saveImage("1");
                break;
            case R.id.btn_share:
                btnBaocun.setVisibility(View.INVISIBLE);
                btnShare.setVisibility(View.INVISIBLE);
                ll_btn_back.setVisibility(View.INVISIBLE);
                saveImage("2");
                break;
            // Tapping the code area does exactly what the save button does, with type "1".
            case R.id.rl_code:
                btnBaocun.setVisibility(View.INVISIBLE);
                btnShare.setVisibility(View.INVISIBLE);
                ll_btn_back.setVisibility(View.INVISIBLE);
                saveImage("1");
                break;
        }
    }

    private void saveImage(String type) {
        // The capture and the write both run on the calling thread, so the toast or share below
        // only follows once both have finished.
        boolean success = saveImageToGallery(SharedActivity.this, getViewBp(rl_main));
        btnBaocun.setVisibility(View.VISIBLE);
        btnShare.setVisibility(View.VISIBLE);
        ll_btn_back.setVisibility(View.VISIBLE);
        if (success) {
            // Type "1" only reports success; any other value, such as the share button's "2",
            // opens the share UI for the WeChat platform with SHARE_IMAGE.
            if (type.equals("1")) {
                toast("保存图片成功");
            } else
            {
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                    ShareTypeManager shareManager = new ShareTypeManager(this, platform);
                    shareManager.shareShow(Platform.SHARE_IMAGE,this);
            }
        }
        else {
            // The same message covers a failed compress and an IOException.
            toast("保存图片失败，请稍后重试");
        }
    }

    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        boolean flag = false;
        // The name is a 14-digit timestamp down to the second; a save at 09:05:03 ends in
        // "090503". Two saves in the same second therefore reuse one path, and the delete below
        // lets the second file replace the first.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

        String fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + format.format(new Date()) + ".JPEG";
        // The path goes into the static ShareConfig.SHAREIMGPATH before the write, so that field
        // holds it whether or not the write succeeds.
        ShareConfig.SHAREIMGPATH = fileName;
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            // 90 is the quality on JPEG's 0 to 100 scale; compress's result becomes the return
            // value unless an IOException is thrown afterwards.
            flag = bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            // Once the file is written, insertImage also adds the image to the MediaStore images
            // provider, with the full path as its title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (IOException e) {
            e.printStackTrace();
            flag = false;
        }

        // Returns flag as it is: true only when compress succeeded and no IOException was thrown.
        if (flag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * view转bitmap
     *
     * @param view
     * @return
     */
    private Bitmap getViewBp(View view) {
        if (null == view) {
            return null;
        }
        // Measuring with EXACTLY at the view's current width and height, then laying it out at its
        // own x and y, keeps its size unchanged, so the measured size matches the cached drawing
        // used below.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        // 把一个View转换成图片
        view.measure(
                View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(),
                        View.MeasureSpec.EXACTLY));
        view.layout((int) view.getX(), (int) view.getY(),
                (int) (view.getX() + view.getMeasuredWidth()),
                (int) (view.getY() + view.getMeasuredHeight()));

        // Crops the drawing cache from its top left corner to the measured width and height.
        Bitmap bp = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                view.getMeasuredWidth(), view.getMeasuredHeight());
        // Disabling and then destroying the cache frees it, so the next capture draws the view
        // again instead of reusing an older rendering.
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bp;
    }

    /**
     * 获取二维码
     */
    private void getSpuNoCode() {
        // The progress dialog is hidden in both the success callback and the error callback.
        ShowUtil.showProgressDialog(SharedActivity.this, "");
        new HttpUtils().get(HttpCode.getSpuNoCode, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "onSuccess:" + result);
                ShowUtil.hintProgressDialog();
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    BaseDate baseDate = gson.fromJson(result, BaseDate.class);
                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();
                    if (code == 200) {
                        // The data field holds the image as Base64 text, which is decoded to bytes
                        // and then to a bitmap. If the bytes are not an image, decodeByteArray
                        // returns null and the view is cleared; invalid Base64 throws and is
                        // logged by the catch below.
                        String data = baseDate.getData().toString();
                        byte[] decode = Base64.decode(data, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        ivScanCode.setImageBitmap(bitmap);
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(SharedActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "getSpuNoCode Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(final String error) {
                super.onError(error);
                ShowUtil.hintProgressDialog();
                // A network error is only logged, and the code image stays empty.
                LogUtil.e(TAG, "onError:" + error);
            }
        });
    }
}
