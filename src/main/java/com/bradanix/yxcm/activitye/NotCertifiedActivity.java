/*
 * Collects a name, an ID number and both sides of an identity card, then submits them for
 * identification. Tapping a card image sets type to "1" (front) or "2" (back) and offers camera or
 * gallery. The chosen picture is previewed in the matching ImageView, compressed with Luban and
 * uploaded by getCard, whose reply supplies the stored image URLs and may prefill the text fields.
 * Submitting requires storage permission, checks all four values, and posts them as JSON with the
 * saved token. A 401 from either request clears "islogin" and opens LoginActivity.
 */
package com.bradanix.yxcm.activitye;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.bean.IdCardBean;
import com.bradanix.yxcm.bean.IdCardData;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.mpopup.PhotoDialog;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.always.library.galleryfinal.FunctionConfig;
import com.always.library.galleryfinal.GalleryFinal;
import com.always.library.galleryfinal.model.PhotoInfo;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;
import com.kongzue.baseframework.util.OnActivityPermissionCallBack;
import com.kongzue.baseframework.util.Permission;

@Layout(R.layout.activity_notcertified)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class NotCertifiedActivity extends BaseActivity {
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_card)
    EditText et_card;
    @BindView(R.id.iv_frontImage)
    ImageView iv_frontImage;
    @BindView(R.id.iv_backImage)
    ImageView iv_backImage;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private FunctionConfig config;
    /**
     * A new dialog is created on every image tap, and it is closed from inside its own button
     * callbacks.
     */
    private PhotoDialog photoDialog;
    /**
     * userName and idCardNo are reread from the edit fields on each submit, so these initial
     * values are never sent.
     */
    private String userName = "";
    private String idCardNo = "";
    private static final String TAG = NotCertifiedActivity.class.getSimpleName();
    /**
     * Absolute path of the file the camera writes into. It is set before the capture intent starts
     * and saved across recreation so onActivityResult can find the file.
     */
    private String imgPath;
    /**
     * Used for both the camera intent and the gallery request. Gallery picks arrive through
     * mOnHanlderResultCallback, not onActivityResult.
     */
    private static final int REQUESTCODE_HEAD = 1004;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Read once in initViews and sent with both the OCR upload and the identify request. It is an
     * empty string when nothing is stored.
     */
    private String token;
    /**
     * "1" routes the next returned picture to iv_frontImage; any other value routes it to
     * iv_backImage. It must be set before the dialog opens.
     */
    private String type;
    /**
     * Both URLs are set only from a successful getCard reply, and submitIdentify refuses to post
     * until both are non-empty.
     */
    private String frontImageurl;
    private String backImageurl;

    @Override
    public void initViews() {

        tvTitle.setText("");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }


    @OnClick({R.id.ll_btn_back, R.id.btn_login, R.id.iv_frontImage, R.id.iv_backImage})
    public void onViewClicked(View view) {
        if (!DataUtils.isClick()) {
            return;
        }

        switch (view.getId()) {

            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.btn_login:
                // Submission only runs from onSuccess. A refusal shows a toast and nothing is
                // sent.
                Permission.build().STORAGE().get(new OnActivityPermissionCallBack<NotCertifiedActivity>() {
                    @Override
                    public void onSuccess(NotCertifiedActivity activity, String[] permissionName) {
                        submitIdentify();
                    }

                    @Override
                    public void onFail(NotCertifiedActivity activity) {
                        toast("申请权限失败");

                    }
                });
                break;

            case R.id.iv_frontImage:
                // type is assigned before takePhoto because the result handlers read it later to
                // choose which preview to update.
                type = "1";
                takePhoto();
                break;
            case R.id.iv_backImage:
                type = "2";
                takePhoto();
                break;


        }
    }

    /**
     * Checks name, number, front URL and back URL in that order and stops at the first empty one
     * with a toast. TextUtils.isEmpty treats null as empty, so a side that was never uploaded
     * fails here. It then posts the four values as a JSON object to HttpCode.identify.
     */
    private void submitIdentify() {
        userName = etUserName.getEditableText().toString();
        idCardNo = et_card.getEditableText().toString();

        if (TextUtils.isEmpty(userName)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCardNo)) {
            toast("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(frontImageurl)) {
            toast("请上传身份证原件人像面");
            return;
        }
        if (TextUtils.isEmpty(backImageurl)) {
            toast("请上传身份证原件国徽面");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("name", userName);
        params.put("idCard", idCardNo);
        params.put("frontImage", frontImageurl);
        params.put("backImage", backImageurl);


        // The progress dialog is hidden in both onSuccess and onError, so it never stays up after
        // the request ends.
        ShowUtil.showProgressDialog(this, "...");

        Gson gson = new Gson();
        String jsonString = gson.toJson(params);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson(HttpCode.identify, token, jsonString, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String value) {
                try {
                    // The dialog is hidden first, so a later parse exception does not leave it
                    // showing.
                    ShowUtil.hintProgressDialog();

                    LogUtil.i(TAG, "identify onSuccess:" + value);

                    Gson g = new GsonBuilder().serializeNulls().create();
                    BaseDate baseDate = g.fromJson(value, BaseDate.class);

                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();

                    // On 200, the "identify" flag is saved as true before MainActivity opens and
                    // this screen closes.
                    if (code == 200) {
                        SharedPreferencesUtil.setPrefBoolean(NotCertifiedActivity.this, "identify", true);
                        jump(MainActivity.class);
                        finish();
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(NotCertifiedActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "identify Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ShowUtil.hintProgressDialog();

            }
        });

    }


    /**
     * Each choice starts its action first and then closes the dialog.
     */
    private void takePhoto() {
        photoDialog = new PhotoDialog(this, "拍照", "从相册中选择", new PhotoDialog.DgClickListener() {
            @Override
            public void takePhoto() {
                openCamera();
                photoDialog.closeDialog();
            }

            @Override
            public void takeAlbum() {
                // Gallery selection returns through mOnHanlderResultCallback, not through
                // onActivityResult.
                GalleryFinal.openGallerySingle(REQUESTCODE_HEAD, mOnHanlderResultCallback);
                photoDialog.closeDialog();
            }
        });
        photoDialog.showDialog();
    }


    /**
     * Creates an empty file named after the current milliseconds plus ".png" in the app files
     * directory and records its path in imgPath. It then gives the camera a content Uri for that
     * file.
     */
    private void openCamera() {
        String fileDirPath = getFilePath(null);
        File fileDir = new File(fileDirPath);
        //创建临时文件
        String fileName = System.currentTimeMillis() + ".png";

        //创建文件对象
        File tempFile = new File(fileDir, fileName);

        if (!tempFile.exists()) {
            try {
                // If creation fails, the error is only logged and the camera intent is still
                // started.
                tempFile.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "choosePictureTypeDialog: 创建图片失败", e);
            }
        }

        //将临时文件存储的路径赋值给成员变量
        imgPath = tempFile.getAbsolutePath();

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //通过FileProvider把文件转成Uri交给相机
        Uri photoURI = FileProvider.getUriForFile(this, "com.bradanix.yxcm.fileprovider", tempFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

        // The camera writes the full image into the EXTRA_OUTPUT file, so the result Intent's data
        // is not used.
        startActivityForResult(cameraIntent, REQUESTCODE_HEAD);
    }


    //拿取路径
    public String getFilePath(String dirName) {
        // Uses the app's external files directory when storage is mounted, and otherwise a dirName
        // subdirectory of internal files. Creates the directory if it is missing and returns its
        // path. Both callers pass null.
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        String rootDirPath;
        if (sdCardExist) {
            rootDirPath = getExternalFilesDir(dirName).getAbsolutePath();
        } else {
            rootDirPath = getFilesDir() + File.separator + dirName;
        }

        File newFile = new File(rootDirPath);
        if (!newFile.exists()) {
            newFile.mkdirs();
        }
        return rootDirPath;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can cause this activity to be recreated. Without these two values,
        // onActivityResult would have no file path and no side.
        outState.putString("imgPath", imgPath);
        outState.putString("type", type);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imgPath = savedInstanceState.getString("imgPath");
        type = savedInstanceState.getString("type");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. On a cancelled capture nothing happens, and the empty
        // temporary file is left behind.
        if (resultCode == -1) {
            switch (requestCode) {
                //拍照请求码
                case REQUESTCODE_HEAD:
                    // Only the camera reaches this case, so imgPath names the file the camera just
                    // filled.
                    File f = new File(imgPath);

                    Uri uri = Uri.fromFile(f);
                    // Compression and upload start asynchronously. The preview below shows the
                    // original, uncompressed file.
                    compressAndUpload(uri);
                    if (type.equals("1")) {
                        iv_frontImage.setImageURI(uri);

                    } else {
                        iv_backImage.setImageURI(uri);
                    }

                    break;

                default:

            }
        }
    }


    /**
     * Uploads the file to HttpCode.OCRAnalysisIdCardImage under the name milliseconds + stored
     * phone + "card.jpg", for example "<millis><phone>card.jpg". On 200 the reply fills the image
     * URLs and may fill the name and number.
     */
    private void getCard(File f) {
        ShowUtil.showProgressDialog(NotCertifiedActivity.this, "...");

        String phone = SharedPreferencesUtil.getPrefString(this, "phone", "");
        String fileName = System.currentTimeMillis() + phone + "card.jpg";

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postupdata(HttpCode.OCRAnalysisIdCardImage, token, fileName, f, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String values) {
                LogUtil.i(TAG, "onSuccess:" + values);

                try {
                    ShowUtil.hintProgressDialog();

                    Gson g = new GsonBuilder().serializeNulls().create();
                    IdCardData idCardData = g.fromJson(values, IdCardData.class);

                    int code = idCardData.getCode();
                    String msg = idCardData.getMsg();

                    if (code == 200) {
                        IdCardBean idCard = idCardData.getData();
                        // Only non-empty reply values overwrite fields. A back-side upload with no
                        // front URL therefore keeps the front URL from the earlier upload.
                        if (!TextUtils.isEmpty(idCard.getIdCardFrontImageUrl())) {
                            frontImageurl = idCard.getIdCardFrontImageUrl();
                        }
                        if (!TextUtils.isEmpty(idCard.getIdCardBackImageUrl())) {
                            backImageurl = idCard.getIdCardBackImageUrl();
                        }
                        if (!TextUtils.isEmpty(idCard.getCertName())) {
                            // Any prefilled name or number replaces whatever the user had typed.
                            etUserName.setText(idCard.getCertName());
                        }
                        if (!TextUtils.isEmpty(idCard.getCertNo())) {
                            et_card.setText(idCard.getCertNo());
                        }
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(NotCertifiedActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "getCard Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // Failed uploads only hide the dialog and log, so that side's URL stays unset and
                // submission is blocked.
                super.onError(error);
                ShowUtil.hintProgressDialog();
                LogUtil.e(TAG, "onError:" + error);
            }
        });
    }

    /**
     * Compresses the file at the uri path into getFilePath(null). On success, passes the
     * compressed file to getCard. On a compression error, it only logs, so nothing is uploaded.
     */
    private void compressAndUpload(Uri uri) {
        final String u = uri.getPath();

        String packName = getFilePath(null);


        Luban.with(NotCertifiedActivity.this)
                .load(u)
                .ignoreBy(100)
                .setTargetDir(packName)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtil.i(TAG, "onStart:开始鲁班压缩 ");
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.i(TAG, "onSuccess: 鲁班压缩成功 ：");
                        try {
                            FileInputStream fis = new FileInputStream(file);
                            // On a freshly opened file stream, available() gives the file's byte
                            // count, used only for the log. For example, 153600 bytes logs as
                            // 150.0 kb.
                            int size = fis.available();       // size  为流的字节数
                            fis.close();
                            LogUtil.i("tag", "鲁班压缩 size--->:byte:" + size + "    kb:" + size / 1024F);
                            getCard(file);

                        } catch (IOException e) {
                            // If the file cannot be opened for this size check, getCard is skipped
                            // for this picture.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i(TAG, "onError: 鲁班压缩出错");
                    }
                }).launch();

    }


    /**
     * Handles gallery results for REQUESTCODE_HEAD. Every returned photo is compressed and
     * uploaded, and its preview is set by type, so with several entries the last one's preview
     * remains.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {

            // A null list does nothing, so no upload starts and no preview changes.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    String imgpath = resultList.get(i).getPhotoPath();

                    File f = new File(imgpath);

                    Uri uri = Uri.fromFile(f);
                    compressAndUpload(uri);
                    if (type.equals("1")) {
                        iv_frontImage.setImageURI(uri);
                    } else {
                        iv_backImage.setImageURI(uri);
                    }

                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A gallery failure only shows the library's message, and type stays set for the next
            // attempt.
            toast(errorMsg);
        }
    };

}
