/*
 * Collects a settlement bank card for the logged-in user and submits it to the server. The card
 * number comes from typing or from one gallery photo, which is compressed and sent for
 * recognition. Whenever the card field ends up non-empty, getByBankCard fills in the head bank,
 * province and city. Tapping the branch row opens BranchListActivity with those three values and
 * stores the chosen branch in the shared fields id and branchBankName. bindBankCard checks every
 * field plus id, then posts the card, head bank name, phone and branch id as JSON. Each request
 * treats a 401 reply by clearing islogin, opening LoginActivity and finishing.
 */
package com.bradanix.yxcm.activitye;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.bean.ByBankCardBean;
import com.bradanix.yxcm.bean.ByBankCardDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import com.kongzue.baseframework.util.OnJumpResponseListener;

@Layout(R.layout.activity_add_card_bank)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class AddCardBankActivity extends BaseActivity {

    private static final String TAG = "AddCardBankActivity";
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_card)
    TextView tv_user_card;
    @BindView(R.id.tv_user_phone)
    EditText tv_user_phone;
    @BindView(R.id.et_bank_card)
    EditText et_bank_card;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.et_bank_province)
    EditText et_bank_province;
    @BindView(R.id.et_bank_city)
    EditText et_bank_city;
    @BindView(R.id.tv_kh)
    TextView tv_kh;
    @BindView(R.id.ll_kh)
    LinearLayout ll_kh;

    /**
     * Request code passed to GalleryFinal when the picker opens; the result callback receives it
     * but never checks it.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Picker settings, rebuilt by initConfig before each gallery open.
     */
    private FunctionConfig config;
    /**
     * Session token, read once in initViews and sent with all three requests; it is empty if none
     * was stored.
     */
    private String token;
    /**
     * Branch id returned by BranchListActivity; bindBankCard() will not submit while it is empty.
     */
    private String id;
    /**
     * Branch name returned with id by BranchListActivity and shown in tv_kh; it is never sent to
     * the server.
     */
    private String branchBankName;

    @Override
    public void initViews() {
        tvTitle.setText("绑定结算卡");
        // Fills the name, ID and phone from SharedPreferences, each falling back to an empty
        // string; only the phone is in an EditText, and bindBankCard sends whatever it holds at
        // submit time.
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        tv_user_name.setText(SharedPreferencesUtil.getPrefString(this, "name", ""));
        tv_user_card.setText(SharedPreferencesUtil.getPrefString(this, "idCard", ""));
        tv_user_phone.setText(SharedPreferencesUtil.getPrefString(this, "phone", ""));
        // Each edit that leaves the card field non-empty starts a new lookup, so typing a 16-digit
        // number sends 16 requests. Clearing the field sends none and leaves the bank fields as
        // they were. A setText from recognition fires this watcher too.
        et_bank_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    //获取银行信息
                    String editableText = et_bank_card.getEditableText().toString();
                    getByBankCard(editableText);
                }
            }
        });

    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameters) {

    }

    @OnClick({R.id.ll_btn_back, R.id.btn_login, R.id.ll_kh, R.id.iv_scan})
    public void onViewClicked(View view) {
        // When DataUtils.isClick() returns false, the tap is dropped before any branch runs.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.btn_login:
                bindBankCard();
                break;
            case R.id.iv_scan:
                initConfig();
                // Opens the picker with the one-photo config; the chosen photo arrives in
                // mOnHanlderResultCallback.
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, config, mOnHanlderResultCallback);
                break;
            case R.id.ll_kh:
                // The branch picker needs all four fields. They are checked in this order, and the
                // first empty one shows its prompt and stops the tap.
                if (TextUtils.isEmpty(et_bank_card.getEditableText().toString())) {
                    toast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(et_bank_name.getEditableText().toString())) {
                    toast("请输入总行名称");
                    return;
                }
                if (TextUtils.isEmpty(et_bank_province.getEditableText().toString())) {
                    toast("请输入开户行省份");
                    return;
                }
                if (TextUtils.isEmpty(et_bank_city.getEditableText().toString())) {
                    toast("请输入开户行城市");
                    return;
                }
                // Sends province, city and head bank name to BranchListActivity; its response sets
                // id and branchBankName and shows the name.
                jump(BranchListActivity.class, new JumpParameter()
                        .put("provinceName", et_bank_province.getEditableText().toString())
                        .put("cityName", et_bank_city.getEditableText().toString())
                        .put("headBankName", et_bank_name.getEditableText().toString()), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameters) {
                        // A null response leaves the earlier id and branch name unchanged.
                        if (parameters != null) {
                            id = (String) parameters.get("id");
                            branchBankName = (String) parameters.get("branchBankName");
                            tv_kh.setText(branchBankName);
                        }
                    }
                });
                break;
        }
    }

    /*
     * 图片筛选配置
     */
    private void initConfig() {
        // Limits each pick to one photo, so the loop in onHanlderSuccess normally handles a single
        // file.
        config = new FunctionConfig.Builder().setMutiSelectMaxSize(1).build();

    }

    /*
     * 图片筛选结果的回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Wraps each returned photo path in a file Uri and hands it to compressAndUpload; a
            // null list does nothing.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    Uri fromFile = Uri.fromFile(new File(resultList.get(i).getPhotoPath()));
                    compressAndUpload(fromFile);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker errors are shown to the user as they come.
            toast(errorMsg);
        }
    };

    //压缩图片
    private void compressAndUpload(Uri tempUri) {
        String phone = SharedPreferencesUtil.getPrefString(this, "phone", "");
        // The upload name is the current milliseconds, then the stored phone, then repair.jpg; for
        // example, time 1000 and phone 555 give 1000555repair.jpg.
        String name =System.currentTimeMillis() + phone + "repair.jpg";
        String path = tempUri.getPath();// 原文件地址
        String targetDir = getCacheDir().getPath();// 指定的压缩图片存放的文件夹

        // Luban writes its output to the app cache directory; ignoreBy(100) sets a threshold in
        // KB, and smaller images are passed on without compression.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtil.i(TAG, "onStart:开始鲁班压缩 ");
                    }

                    @Override
                    public void onSuccess(File compressFile) {
                        LogUtil.i(TAG, "onSuccess: 鲁班压缩成功 ：");
                        try {
                            // The stream is opened only to log the size; for a freshly opened
                            // file, available() gives its byte count, so 51200 bytes logs as 50.0
                            // KB.
                            FileInputStream fp =
                                    new FileInputStream(compressFile);
                            int size = fp.available();//size大小即为图片大小
                            fp.close();
                            LogUtil.i("tag", "鲁班压缩 size--->:byte:" + size + "    kb:" + size / 1024f);
                            // Recognition runs only after compression succeeds. An IOException
                            // here skips it, and onError only logs, so a failed pick ends with no
                            // message to the user.
                            ocrBankCard(name,compressFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i(TAG, "onError: 鲁班压缩出错");
                    }
                }).launch();


    }

    private void ocrBankCard(String filename,File file) {
        // Both callbacks below close this dialog.
        ShowUtil.showProgressDialog(this, "识别中...");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postupdata(HttpCode.ocrBankCard, token, filename, file, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    ShowUtil.hintProgressDialog();
                    LogUtil.i(TAG, "onSuccess:" + json);
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    BaseDate baseDate = gson.fromJson(json, BaseDate.class);
                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();
                    if (code == 200) {
                        // On 200 the recognized number is written into the card field, which also
                        // fires the text watcher. It is then looked up again with runs of spaces
                        // removed, so "6222 0000" becomes "62220000".
                        et_bank_card.setText(baseDate.getData().toString());
                        String editableText = et_bank_card.getEditableText().toString();
                        getByBankCard(editableText.replaceAll(" +",""));
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(AddCardBankActivity.this,
                                "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e.toString());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // Closes the progress dialog after the base handler; this callback shows no
                // message of its own.
                ShowUtil.hintProgressDialog();
            }
        });
    }

    /**
     * Looks up head bank, province and city for a card number and fills those fields, which the
     * branch picker and bindBankCard() both require.
     */
    private void getByBankCard(String bankCard) {
        ShowUtil.showProgressDialog(this, "...");
        HttpUtils httpUtils = new HttpUtils();
        // The card number goes into the bankCard query parameter exactly as the caller passed it.
        httpUtils.get(HttpCode.getInfoByBankCard + "?bankCard=" + bankCard, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i(TAG, "onSuccess:" + json);
                try {
                    // The dialog closes before parsing, so a reply that fails to parse still does
                    // not leave it open.
                    ShowUtil.hintProgressDialog();
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    ByBankCardDate byBankCardDate = gson.fromJson(json, ByBankCardDate.class);
                    int code = byBankCardDate.getCode();
                    String msg = byBankCardDate.getMsg();
                    if (code == 200) {
                        ByBankCardBean data = byBankCardDate.getData();
                        // A branch picked for another bank does not belong to this card.
                        if (!TextUtils.equals(data.getHeadBankName(), et_bank_name.getText())) {
                            // Clearing id makes bindBankCard stop at its branch check until a new
                            // branch is picked; branchBankName keeps its old value but is never
                            // sent.
                            id = null;
                            tv_kh.setText("");
                        }
                        // Overwrites any manual edits to these three fields with the lookup
                        // result.
                        et_bank_name.setText(data.getHeadBankName());
                        et_bank_province.setText(data.getProvince());
                        et_bank_city.setText(data.getCity());
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(AddCardBankActivity.this,
                                "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }

                } catch (Exception e) {
                    LogUtil.e(TAG, "getByBankCard Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // Only the dialog is closed; the bank fields keep their earlier values.
                ShowUtil.hintProgressDialog();
                LogUtil.e(TAG, "onError:" + error);
            }
        });
    }

    /**
     * Validates phone, card, head bank, province, city and branch id in that order, stopping at
     * the first gap with a prompt. Province and city are required here but are not part of the
     * posted body.
     */
    private void bindBankCard() {
        if (TextUtils.isEmpty(tv_user_phone.getEditableText().toString())) {
            toast("请输入银行预留手机号");
            return;
        }
        if (TextUtils.isEmpty(et_bank_card.getEditableText().toString())) {
            toast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(et_bank_name.getEditableText().toString())) {
            toast("请输入总行名称");
            return;
        }
        if (TextUtils.isEmpty(et_bank_province.getEditableText().toString())) {
            toast("请输入开户行省份");
            return;
        }
        if (TextUtils.isEmpty(et_bank_city.getEditableText().toString())) {
            toast("请输入开户行城市");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            toast("请选择开户名称");
            return;
        }
        ShowUtil.showProgressDialog(this, "请稍后...");
        String editableText = et_bank_card.getEditableText().toString();
        //把账号参数存入map中
        Map<String, String> params = new HashMap<>();
        // Only the card number has its spaces stripped, so "6222 0000 1111" is sent as
        // "622200001111"; the other values go as typed.
        params.put("bankCard", editableText.replaceAll(" +",""));
        params.put("headBankName", et_bank_name.getEditableText().toString());
        params.put("phone", tv_user_phone.getEditableText().toString());
        params.put("branchBankId", id);
        // Every value is non-null at this point: id passed the empty check and the rest come from
        // getEditableText().toString(). The map therefore serializes to a flat JSON object with
        // four string fields.
        Gson gson = new Gson();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson(HttpCode.bindBankCard, token, gson.toJson(params), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    ShowUtil.hintProgressDialog();
                    LogUtil.i(TAG, "onSuccess:" + json);
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    BaseDate baseDate = gson.fromJson(json, BaseDate.class);
                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();
                    // On 200 the server message is shown and the screen closes; any other code
                    // leaves the form filled for another try.
                    if (code == 200) {
                        toast(msg);
                        finish();
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(AddCardBankActivity.this,
                                "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "bindBankCard:" + "ex:" + e.toString());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, error);
                // The dialog closes and the form stays filled, so the user can submit again.
                ShowUtil.hintProgressDialog();
            }
        });
    }

}
