/*
 * Lets the user create a team or edit an existing one, setting its name, leader, slogan and a
 * circular logo. initDatas reads the team type and an optional JSON team from the launch
 * parameters. changeUi then fills the form in edit mode, or labels it for creation. Camera and
 * gallery picks both feed the compress-then-upload chain, which stores the returned URL in
 * logoUrl. Submit validates the fields, then sends an update by PUT or a creation by POST. Both
 * share the same reply handling: 200 returns a success result and closes, and 401 clears the login
 * flag and opens login.
 */
package com.bradanix.yxcm.activitya.start;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.bean.TeanBean;
import com.bradanix.yxcm.bean.UpLoadBean;
import com.bradanix.yxcm.bean.UploadDate;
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

import com.always.library.galleryfinal.GalleryFinal;
import com.always.library.galleryfinal.model.PhotoInfo;
import com.always.library.manager.ImageManager;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.baseframework.util.Permission;

/**
 * The base framework reads these annotations to inflate the layout and set up the window;
 * swipe-back is turned off for this form.
 */
@Layout(R.layout.activity_create_team)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class CreateTeamActivity extends BaseActivity {
    private static final String TAG = CreateTeamActivity.class.getSimpleName();
    /**
     * Filled in by CreateTeamActivity_ViewBinding; ivHead, btn_login, rl_add_team and ll_btn_back
     * also send their clicks to onViewClicked.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_slogan)
    EditText et_slogan;
    @BindView(R.id.et_user)
    EditText et_user;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_team1)
    TextView tv_team1;
    @BindView(R.id.tv_team)
    TextView tv_team;
    @BindView(R.id.rl_add_team)
    RelativeLayout rl_add_team;
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    private ImageManager imageManager;
    /**
     * Compared against "REGIMENT", "GROUP" and "TEAM" to pick the leader wording in prompts and
     * labels, and sent as-is when creating a team.
     */
    private String teamAddType;
    /**
     * Non-null means edit mode: set in initDatas, then read by changeUi to fill the form and by
     * the submit branch to choose updateTeam over createTeam.
     */
    TeanBean teanBean;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Form state shared by the callbacks. leaderId and agentName come from the member search or
     * the edited team, and id comes only from the edited team. logoUrl comes from a finished
     * upload, the edited team or the default. name and slogan are re-read from the inputs on
     * submit.
     */
    private String token, name, leaderId, slogan, agentName, id, logoUrl;

    /**
     * One request code serves both the camera intent and the single-image gallery pick.
     */
    private final int REQUESTCODE_HEAD = 1001;

    /**
     * Handles only the camera result for REQUESTCODE_HEAD. The photo was written to imgPath in
     * openCamera, so it is shown as a circle at once and then compressed and uploaded. A cancelled
     * result leaves the current logo as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE_HEAD) {
                imageManager = new ImageManager(this);
                Uri resultUri = Uri.fromFile(new File(imgPath));
                ImageManager.loadCircleLocalImage(imgPath, ivHead);
                compressAndUpload(resultUri);
            }
        }
    }

    // 从相机获取的图片路径
    private String imgPath;
    /**
     * Kept in a field so the dialog's own button handlers can close it after starting the camera
     * or the gallery.
     */
    private PhotoDialog photoDialog;

    /**
     * 启动拍照
     */
    private void openCamera() {
        // 获取要创建的图片的路径
        File storageDir = new File(getFilePath(null));
        // A millisecond timestamp gives each shot its own file name inside the app directory.
        String name = System.currentTimeMillis() + ".png";
        // 创建一个文件
        File tempFile = new File(storageDir, name);
        // 创建文件
        if (!tempFile.exists()) {
            // The file is created empty first so FileProvider can build a URI for it; if creation
            // fails, the error is only logged and the camera is still started.
            try {
                tempFile.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "choosePictureTypeDialog: 创建图片失败", e);
            }
        }
        // 设置全局变量里面的路径
        imgPath = tempFile.getAbsolutePath();
        // 启动相机activity
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 通过FileProvider获取照片的Uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.bradanix.yxcm.fileprovider", tempFile));
        // The camera writes into tempFile, and onActivityResult reads it back through imgPath,
        // which is why imgPath is set before this call.
        startActivityForResult(intent, REQUESTCODE_HEAD);
    }

    /**
     * 获取文件路径
     */
    public String getFilePath(String dirName) {
        // Returns the app-specific external files directory when external storage is mounted, or
        // else a folder under internal files. The directory is created first if it does not exist.
        String path;
        // 判断是否有SD卡
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            path = getExternalFilesDir(dirName).getAbsolutePath();
        } else {
            path = getFilesDir() + File.separator + dirName;
        }
        // 如果不存在就创建文件夹
        File pathFile = new File(path);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        return path;
    }

    /**
     * Reads the saved token used by all three requests and attaches the slogan length watcher. It
     * then sets up the form through changeUi, which needs teamAddType and teanBean from initDatas.
     */
    @Override
    public void initViews() {
        imageManager = new ImageManager(this);
        token = SharedPreferencesUtil.getPrefString(CreateTeamActivity.this, "token", "");
        et_slogan.addTextChangedListener(mTextWatcher);
        changeUi();
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // The team to edit arrives as a JSON string under "str". If it is absent, Gson returns
        // null for a null string, so teanBean stays null and the screen stays in create mode.
        if (jumpParameter != null) {
            teamAddType = jumpParameter.getString("teamAddType");
            String str = (String) getParameter().get("str");
            Gson gson = new Gson();
            teanBean = gson.fromJson(str, TeanBean.class);
        }
    }

    /**
     * A click is dropped whenever DataUtils.isClick returns false, before any branch runs.
     */
    @OnClick({R.id.btn_login, R.id.iv_head, R.id.rl_add_team, R.id.ll_btn_back})
    public void onViewClicked(View view) {
        if (!DataUtils.isClick()) return;
        switch (view.getId()) {
            // Checks name, then leader, then slogan, and stops at the first empty one with a
            // prompt worded for the team type. For example, a filled name with no leader in a
            // GROUP form shows the leader prompt and sends nothing.
            case R.id.btn_login:
                name = et_user.getEditableText().toString();
                if (TextUtils.isEmpty(name)) {
                    toast("请输入团队名称");
                } else if (TextUtils.isEmpty(leaderId)) {
                    if (teamAddType.equals("REGIMENT")) {
                        toast("请选择团长");
                    } else if (teamAddType.equals("GROUP")) {
                        toast("请选择组长");
                    } else if (teamAddType.equals("TEAM")) {
                        toast("请选择队长");
                    }
                } else if (TextUtils.isEmpty(slogan = et_slogan.getEditableText().toString())) {
                    toast("请给自己的团队设置一个响亮的口号");
                } else {
                    // The presence of the edited team, not any button label, decides between PUT
                    // and POST.
                    if (teanBean != null) {
                        updateTeam();
                    } else {
                        createTeam();
                    }
                }
                break;
            case R.id.rl_add_team:
                // Opens the member search; its answer sets leaderId and shows the member's name,
                // while a null answer keeps the earlier choice.
                jump(SearchMembersActivity.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter response) {
                        if (response != null) {
                            agentName = (String) response.get("agentName");
                            leaderId = (String) response.get("id");
                            tv_team.setText(agentName);
                        }
                    }
                });
                break;
            case R.id.iv_head:
                // The photo source dialog opens only after camera permission is granted; if it is
                // refused, neither camera nor gallery is offered from this view.
                Permission.build().CAMERA().get(new OnPermissionResponseListener() {
                    @Override
                    public void onSuccess(String[] permissionsGranted) {
                        takePhoto();
                    }

                    @Override
                    public void onFail() {
                        toast("申请权限失败");
                    }
                });
                break;
            case R.id.ll_btn_back:
                finish();
                break;
        }
    }

    /**
     * Posts the team as JSON with the token. An empty logoUrl (no finished upload and not editing)
     * is replaced by a fixed default logo, which then stays in logoUrl.
     */
    private void createTeam() {
        slogan = et_slogan.getEditableText().toString();
        HashMap map = new HashMap();
        map.put("name", name);
        if (TextUtils.isEmpty(logoUrl)) {
            logoUrl = "https://cdn.example/img/default_team_logo.png";
        }
        map.put("logoUrl", logoUrl);
        map.put("slogan", slogan);
        map.put("leaderId", leaderId);
        map.put("teamAddType", teamAddType);
        // Each callback below hides this dialog, on success and on network error alike.
        ShowUtil.showProgressDialog(this, "...");
        Gson gson = new Gson();
        LogUtil.e(TAG, "xxxx" + gson.toJson(map));
        new HttpUtils().postJson(HttpCode.customTeamAdd, token, gson.toJson(map), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The progress dialog is hidden before parsing, so a parse exception cannot leave
                // it showing; such exceptions are logged here.
                try {
                    ShowUtil.hintProgressDialog();
                    LogUtil.i(TAG, "onSuccess:" + response);
                    Gson gsonBuilder = new GsonBuilder().serializeNulls().create();
                    BaseDate date = gsonBuilder.fromJson(response, BaseDate.class);
                    int code = date.getCode();
                    String msg = date.getMsg();
                    // Reply handling, shared with updateTeam and upload: 200 hands "success" back
                    // to the caller and closes. 401 clears the islogin flag, opens LoginActivity
                    // and closes. Any other code shows the server message and keeps the form open.
                    if (code == 200) {
                        setResponse(new JumpParameter().put("type", "success"));
                        finish();
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(CreateTeamActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "createTeam Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String exception) {
                super.onError(exception);
                ShowUtil.hintProgressDialog();
            }
        });
    }

    /**
     * Sends the edited fields by PUT, identified by the id copied from the edited team in
     * changeUi.
     */
    private void updateTeam() {
        ShowUtil.showProgressDialog(this, "请稍后...");
        HashMap map = new HashMap();
        map.put("id", id);
        map.put("name", name);
        map.put("logoUrl", logoUrl);
        map.put("leaderId", leaderId);
        map.put("slogan", slogan);
        Gson gson = new Gson();
        new HttpUtils().put(HttpCode.customTeam, gson.toJson(map), token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + response);
                    ShowUtil.hintProgressDialog();
                    Gson gsonBuilder = new GsonBuilder().serializeNulls().create();
                    BaseDate date = gsonBuilder.fromJson(response, BaseDate.class);
                    int code = date.getCode();
                    String msg = date.getMsg();
                    if (code == 200) {
                        setResponse(new JumpParameter().put("type", "success"));
                        finish();
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(CreateTeamActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "updateTeam Exception:" + e.getMessage());
                }
            }

            // A network failure logs the message and hides the dialog; the form stays filled, so
            // the user can submit again.
            @Override
            public void onError(String exception) {
                super.onError(exception);
                LogUtil.e(TAG, "updateTeam onError:" + exception);
                ShowUtil.hintProgressDialog();
            }
        });
    }

    /**
     * Keeps the slogan within 30 characters and updates the counter; for example, 12 characters
     * shows as 12/30.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Only this reference is kept; afterTextChanged reads its length to decide whether the
            // limit was passed.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //开始编辑的位置。
            editStart = et_slogan.getSelectionStart();
            editEnd = et_slogan.getSelectionEnd();
            tv_number.setText(s.length() + "/30");
            // Over the limit, the text from one before the selection start up to the selection end
            // is deleted. For example, typing a 31st character at the end with the cursor at 31
            // deletes the range 30 to 31, which is the new character. The trimmed text is then set
            // back into the field.
            if (temp.length() > 30) {
                toast("你输入的字数已经到达了最大限制！");
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                et_slogan.setText(s);
                et_slogan.setSelection(tempSelection);
            }

        }
    };

    /**
     * Shows the upload dialog, compresses the picked image with Luban into the app folder, and
     * passes the result to upload. The dialog is later hidden by upload's callbacks or by a
     * compression error.
     */
    private void compressAndUpload(Uri uri) {
        ShowUtil.showProgressDialog(this, "上传中...");
        //待压缩图片的本地路径
        final String path1 = uri.getPath();

        String targetDir = getFilePath(null);//设置目录
        // Luban leaves images under 100 KB uncompressed. Output goes to the app's own folder.
        Luban.with(this)
                .load(path1)                                   //传人文件路径
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(targetDir)                        //压缩后保存图片的文件夹位置
                .setCompressListener(new OnCompressListener() { //设置回调方法
                    @Override
                    public void onStart() {
                        LogUtil.i(TAG, "onStart:开始鲁班压缩 ");
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.i(TAG, "onSuccess: 鲁班压缩成功 ：");
                        // The size is read only for the log line; for example, 51200 bytes logs as
                        // 50.0 kb.
                        try {
                            FileInputStream fis = new FileInputStream(file);
                            int size = fis.available();
                            float kb = size / 1024f;
                            fis.close();
                            LogUtil.i(TAG, "鲁班压缩 size--->:byte:" + size + "    kb:" + kb);
                            upload(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i(TAG, "onError: 鲁班压缩出错");
                        ShowUtil.hintProgressDialog();
                    }
                }).launch();    //启动压缩
    }


    /**
     * Uploads the file under a name built from the current time, the saved phone and "team.jpg".
     * On code 200 the returned URL becomes logoUrl for the next create or update. Submitting does
     * not wait for this reply, so a submit made before it arrives sends the earlier logoUrl, or
     * the default in createTeam.
     */
    private void upload(File file) {
        String phone = SharedPreferencesUtil.getPrefString(CreateTeamActivity.this, "phone", "");
        String filename = System.currentTimeMillis() + phone + "team.jpg";
        new HttpUtils().postupdata(HttpCode.upload, token, filename, file, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    ShowUtil.hintProgressDialog();
                    LogUtil.i(TAG, "upload onSuccess" + response);
                    Gson gsonBuilder = new GsonBuilder().serializeNulls().create();
                    UploadDate date = gsonBuilder.fromJson(response, UploadDate.class);
                    int code = date.getCode();
                    if (code == 200) {
                        UpLoadBean upLoadBean = date.getData();
                        logoUrl = upLoadBean.getUrl();
                    } else if (code == 401) {
                        toast(date.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(CreateTeamActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(date.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e.toString());
                }
            }

            // On a network failure only the dialog is hidden; logoUrl keeps its earlier value.
            @Override
            public void onError(String exception) {
                super.onError(exception);
                ShowUtil.hintProgressDialog();
            }
        });
    }

    /**
     * In edit mode, copies the team's fields into both the inputs and the state fields, so an
     * unchanged form sends back the same values. leaderId and id become strings by joining them
     * with an empty string. A missing logo falls back to the same default as createTeam.
     */
    private void changeUi() {
        if (teanBean != null) {
            teamAddType = teanBean.getTeamAddType();
            tvTitle.setText("修改团队");
            agentName = teanBean.getLeaderName();
            name = teanBean.getName();
            leaderId = "" + teanBean.getLeaderId();
            id = "" + teanBean.getId();
            tv_team.setText(agentName);
            et_user.setText(name);
            if (teamAddType.equals("REGIMENT")) {
                tv_team1.setText("选择团长");
            } else if (teamAddType.equals("GROUP")) {
                tv_team1.setText("选择组长");
            } else if (teamAddType.equals("TEAM")) {
                tv_team1.setText("选择队长");
            }
            btn_login.setText("修改团队");
            if (TextUtils.isEmpty(teanBean.getLogoUrl())) {
                logoUrl = "https://cdn.example/img/default_team_logo.png";
            } else {
                logoUrl = teanBean.getLogoUrl();
            }
            slogan = teanBean.getSlogan();
            ImageManager.loadCircleImage(logoUrl, ivHead);
            et_slogan.setText(slogan);
        } else {
            tvTitle.setText("创建团队");
            if (teamAddType.equals("REGIMENT")) {
                tv_team1.setText("选择团长");
                tv_team.setText("添加团长");
            } else if (teamAddType.equals("GROUP")) {
                tv_team1.setText("选择组长");
                tv_team.setText("添加组长");
            } else if (teamAddType.equals("TEAM")) {
                tv_team1.setText("选择队长");
                tv_team.setText("添加队长");
            }
            ImageManager.loadCircleImage("https://cdn.example/img/default_team_logo.png", ivHead);
        }

    }

    /**
     * Nothing is registered here: clicks are wired by the bindings, and the slogan watcher is
     * attached in initViews.
     */
    @Override
    public void setEvents() {

    }

    /**
     * 选择拍照或者从相册中选择
     */
    private void takePhoto() {
        // Each option closes the dialog after starting its source; both results then reach
        // compressAndUpload, the camera through onActivityResult and the gallery through
        // mOnHanlderResultCallback.
        photoDialog = new PhotoDialog(this, "拍照", "从相册中选择", new PhotoDialog.DgClickListener() {
            @Override
            public void takePhoto() {
                openCamera();
                photoDialog.closeDialog();
            }

            @Override
            public void takeAlbum() {
                GalleryFinal.openGallerySingle(REQUESTCODE_HEAD, mOnHanlderResultCallback);
                photoDialog.closeDialog();
            }
        });
        photoDialog.showDialog();
    }

    /**
     * Each returned photo becomes imgPath, is shown, and is sent to compressAndUpload. With the
     * picker opened through openGallerySingle that is one photo, and a null list does nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    imgPath = resultList.get(i).getPhotoPath();
                    imageManager = new ImageManager(CreateTeamActivity.this);
                    Uri resultUri = Uri.fromFile(new File(resultList.get(i).getPhotoPath()));
                    ImageManager.loadCircleLocalImage(imgPath, ivHead);
                    compressAndUpload(resultUri);
                }

            }
        }

        // A picker failure only shows the picker's own message.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            toast(errorMsg);
        }
    };

}
