/*
 * Shows the agent name and a code image fetched from the server as Base64, and lets the user save
 * a snapshot of the rl_main layout as a JPEG or share it through WeChat. A save or share click
 * hides the two buttons and the back button, renders rl_main to a bitmap and writes it to the
 * camera folder. It then restores the controls and either shows a toast or opens the image share.
 * saveImageToGallery stores the written file's path in the static ShareConfig.SHAREIMGPATH, and
 * sharing starts only after a save returns true.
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

/**
 * 描述：展码
 */

@Layout(R.layout.activity_exhibition)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class ActivityExhibition extends BaseActivity {

    private static final String TAG = ActivityExhibition.class.getSimpleName();
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.btn_baocun)
    Button btnBaocun;
    @BindView(R.id.btn_share)
    Button btnShare;

    ImageManager imageManager;
    private String token;

    @Override
    public void initViews() {
        imageManager = new ImageManager(ActivityExhibition.this);
        token = SharedPreferencesUtil.getPrefString(ActivityExhibition.this, "token", "");
        tvTitle.setText("展页码");

        // The agent name comes from preferences and is empty if none was stored.
        String agentName = SharedPreferencesUtil.getPrefString(this, "agentName", "");
        tv_name.setText(agentName);
        // The code image request is made with no progress dialog; the image view stays blank until
        // a 200 reply is decoded.
        getSpuNoCode();
    }


    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.ll_btn_back, R.id.btn_baocun, R.id.btn_share})
    public void onViewClicked(View view) {
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.btn_baocun:
                // The controls are hidden before capture. INVISIBLE keeps their space, so the
                // layout is the same size in the snapshot.
                btnBaocun.setVisibility(View.INVISIBLE);
                btnShare.setVisibility(View.INVISIBLE);
                ll_btn_back.setVisibility(View.INVISIBLE);
                // "1" means save only; any other value, such as the "2" passed for share, saves
                // and then shares.
                saveImage("1");
                break;
            case R.id.btn_share:
                btnBaocun.setVisibility(View.INVISIBLE);
                btnShare.setVisibility(View.INVISIBLE);
                ll_btn_back.setVisibility(View.INVISIBLE);
                saveImage("2");
                break;
        }
    }

    private void saveImage(String type) {
        // Capture and file write both run on this thread before the controls are shown again, so
        // they are hidden only during the save.
        boolean success = saveImageToGallery(ActivityExhibition.this, getViewBp(rl_main));
        // The controls come back whether the save succeeded or not.
        btnBaocun.setVisibility(View.VISIBLE);
        btnShare.setVisibility(View.VISIBLE);
        ll_btn_back.setVisibility(View.VISIBLE);
        if (success) {
            if (type.equals("1")) {
                toast("保存图片成功");
            } else {

                // The saved image is shared through ShareSDK's WeChat platform with the image
                // share type.
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                ShareTypeManager shareTypeManager = new ShareTypeManager(ActivityExhibition.this, platform);
                shareTypeManager.shareShow(Platform.SHARE_IMAGE, ActivityExhibition.this);
            }
        } else {
            toast("保存图片失败，请稍后重试");
        }
    }


    /**
     * 保存图片至相册
     * 注意：保存前需要等图片保存完成再分享
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        boolean isSuccess = false;
        // 首先保存图片
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The target folder is DCIM/Camera on external storage; this method does not create it.
        String storePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        // The pattern gives a 14-digit name to the second. Two saves in the same second get the
        // same name, and the earlier file is deleted below before the write.
        String fileName = dateFormat.format(new Date()) + ".JPEG";

        // The path is recorded in the shared static field before the file is written.
        ShareConfig.SHAREIMGPATH = storePath + fileName;

        File file = new File(storePath + fileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            // Written as JPEG at quality 90. The result of compress decides success; the gallery
            // insert that follows does not change it.
            isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            //这里是为了保存后，相册可以直接找到图片
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), storePath + fileName, null);
        } catch (IOException e) {
            // An IOException, including a failure to open the file, makes the save report false.
            e.printStackTrace();
            isSuccess = false;

        }

        // Returns isSuccess unchanged.
        if (isSuccess) {
            return true;
        } else {
            return false;
        }
    }


    private Bitmap getViewBp(View screenView) {
        // A null view gives a null bitmap.
        if (screenView != null) {
            screenView.setDrawingCacheEnabled(true);
            screenView.buildDrawingCache();
            // EXACTLY specs with the view's current size force a measure and layout at that same
            // size. For example, a 1080×1600 view stays 1080×1600 and keeps its x and y position.
            screenView.measure(View.MeasureSpec.makeMeasureSpec(screenView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screenView.getHeight(), View.MeasureSpec.EXACTLY));
            screenView.layout((int) screenView.getX(), (int) screenView.getY(),
                    (int) (screenView.getX() + screenView.getMeasuredWidth()),
                    (int) (screenView.getY() + screenView.getMeasuredHeight()));

            Bitmap cacheBmp = screenView.getDrawingCache();
            // The cache is copied to a new bitmap of the measured size before the cache is
            // disabled and destroyed below.
            Bitmap viewBmp = Bitmap.createBitmap(cacheBmp, 0, 0, screenView.getMeasuredWidth(), screenView.getMeasuredHeight());

            screenView.setDrawingCacheEnabled(false);
            screenView.destroyDrawingCache();
            return viewBmp;
        }
        return null;
    }

    /**
     * 获取查询码图片
     */
    private void getSpuNoCode() {
        new HttpUtils()
                .get(HttpCode.getSpuNoCode, token, new HttpUtils.HttpCallback() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtil.i(TAG, "onSuccess:" + data);
                        try {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            BaseDate baseDate = gson.fromJson(data, BaseDate.class);
                            int code = baseDate.getCode();
                            if (code == 200) {
                                // The data field's string form is treated as Base64 image data.
                                String codeImg = baseDate.getData().toString();
                                Bitmap bitmap;
                                // Invalid Base64 makes decode throw, and the catch block only logs
                                // it. Bytes that do not form an image make decodeByteArray return
                                // null, which leaves the view with no image.
                                byte[] imageByte = Base64.decode(codeImg, Base64.DEFAULT);
                                bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
                                ivScanCode.setImageBitmap(bitmap);
                            } else if (code == 401) {//登录超时
                                toast(baseDate.getMsg());
                                SharedPreferencesUtil.setPrefBoolean(ActivityExhibition.this, "islogin", false);
                                jump(LoginActivity.class);
                                finish();
                            } else {
                                toast(baseDate.getMsg());
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "getSpuNoCode Exception:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        // A failed request is only logged; the image stays blank and no message is
                        // shown.
                        LogUtil.e(TAG, "onError:" + error);
                    }
                });
    }
}
