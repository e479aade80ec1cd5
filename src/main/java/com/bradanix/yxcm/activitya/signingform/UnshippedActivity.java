/*
 * Shows one order that is waiting to ship and collects what is needed to ship it: a device SN,
 * plus either courier details or one proof photo. initDatas parses the order JSON passed under
 * "str", and initViews then fills the screen from it. The rl_fhfs picker sets type to "0" (no
 * courier) or "1" (courier) and switches which input sections are visible. btn_login validates the
 * inputs; type "1" goes straight to publish, while type "0" runs compressAndUpload, then upload,
 * then publish. Scan results fill the SN or waybill fields in onActivityResult; photos from the
 * camera or gallery go into selectLists, which ImageAdapter displays.
 */
package com.bradanix.yxcm.activitya.signingform;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.bean.CompanyBean;
import com.bradanix.yxcm.bean.CompanyDate;
import com.bradanix.yxcm.bean.OrderBean;
import com.bradanix.yxcm.bean.UpLoadBean;
import com.bradanix.yxcm.bean.UploadDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.mpopup.PhotoDialog;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SelectPickerUtil;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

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

/**
 * 未发货详情
 * */
@Layout(R.layout.activity_unshiped)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class UnshippedActivity extends BaseActivity {

    private static final String TAG = "UnshippedActivity";

    @BindView(R.id.rl_wfh)
    RelativeLayout rl_wfh;

    @BindView(R.id.tv_fhfs)
    TextView tv_fhfs;

    @BindView(R.id.rl_fhfs)
    RelativeLayout rl_fhfs;

    @BindView(R.id.rl_kuaidi)
    RelativeLayout rl_kuaidi;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_shuser)
    TextView tv_shuser;

    @BindView(R.id.tv_xdtime)
    TextView tv_xdtime;

    @BindView(R.id.tv_order)
    TextView tv_order;

    @BindView(R.id.tv_orderTitle)
    TextView tv_orderTitle;

    @BindView(R.id.tv_user)
    TextView tv_user;

    @BindView(R.id.tv_orderType)
    TextView tv_orderType;

    @BindView(R.id.tv_deliveryType)
    TextView tv_deliveryType;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.gridview)
    GridView gridview;

    @BindView(R.id.et_sn)
    EditText et_sn;

    @BindView(R.id.iv_sn)
    ImageView iv_sn;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;

    @BindView(R.id.tv_copy)
    TextView tv_copy;

    @BindView(R.id.tv_gsmc)
    TextView tv_gsmc;

    @BindView(R.id.rl_kdgs)
    RelativeLayout rl_kdgs;

    @BindView(R.id.ll_pic)
    LinearLayout ll_pic;

    /**
     * Parsed in initDatas and dereferenced throughout, starting in initViews, so it must be set
     * before the views are filled.
     */
    private OrderBean orderBean;
    private String token;

    private PhotoDialog photoDialog;//拍照相册选择弹窗

    /**
     * REQUESTCODE_HEAD is also passed to the gallery picker in takePhoto. Only camera results
     * reach onActivityResult under it; gallery results arrive through mOnHanlderResultCallback.
     */
    private final int REQUEST_CODE_GALLERY = 1003;//启动相册
    private static final int REQUESTCODE_HEAD = 1004;//启动相机
    private static final int REQUEST_CODE_SCAN_ONE = 1;  //启动SN扫码
    private static final int REQUEST_CODE_SCAN_TWO = 2;  //启动快递单号扫码

    /**
     * Picker labels for the shipping-method choice; onViewClicked rebuilds the list on each click.
     */
    private List<String> shippingMethods=new ArrayList<>();
    /**
     * The same list instance is handed to ImageAdapter, so adding here or removing inside the
     * adapter changes what the grid shows once notifyDataSetChanged runs.
     */
    private ArrayList<Uri> selectLists=new ArrayList<>();//图片集合
    /**
     * upload appends the server URL of the proof photo, and publish reads only index 0. publish
     * clears the list on failure so the next upload's URL lands at index 0.
     */
    private ArrayList<String> imglists=new ArrayList<>();//已上传图片地址集合
    /**
     * Written by openCamera just before the camera starts and read back when REQUESTCODE_HEAD
     * returns RESULT_OK.
     */
    private String imgPath;
    /**
     * Empty until a shipping method is picked; "0" means no courier and a photo is required, "1"
     * means courier with company and waybill number.
     */
    private String type="";
    private String orderNo="";
    /**
     * Dict value of the company picked in showPicker; sent only when type is "1".
     */
    private String deliveryCompanyCode="";
    /**
     * Replaced on each successful company fetch; its indices line up with the picker labels built
     * from it.
     */
    private List<CompanyBean> companylist;

    @BindView(R.id.et_kdnumber)
    EditText et_kdnumber;

    @BindView(R.id.iv_kd)
    ImageView iv_kd;

    @Override
    public void initViews() {
        tvTitle.setText("签约单详情");
        token = SharedPreferencesUtil.getPrefString(UnshippedActivity.this, "token", "");
        // Any orderType other than "TENANCY", including null, falls through to the second label.
        if ("TENANCY".equals(orderBean.getOrderType())) {
            tv_deliveryType.setText("分期");
        } else {
            tv_deliveryType.setText("买断");
        }
        // The rl_wfh section is shown only for LOGISTICS orders; rl_fhfs also offers "快递发货" only
        // for those orders.
        if ("LOGISTICS".equals(orderBean.getDeliveryType())) {
            tv_orderType.setText("寄件");
            rl_wfh.setVisibility(View.VISIBLE);
        } else {
            rl_wfh.setVisibility(View.GONE);
            tv_orderType.setText("自提");
        }

        orderNo=orderBean.getOrderNo();
        tv_user.setText(orderBean.getBuyerName() + "  " + orderBean.getBuyerPhone());
        tv_orderTitle.setText(orderBean.getOrderTitle());
        tv_order.setText(orderBean.getOrderNo());
        tv_xdtime.setText(orderBean.getCreateTime());
        tv_shuser.setText(orderBean.getReceiverName() + "  " + orderBean.getReceiverPhone());
        tv_address.setText("地址：" + orderBean.getReceiverAddress());

        // The adapter holds selectLists itself rather than a copy.
        adapter = new ImageAdapter(this, selectLists);
        gridview.setAdapter(adapter);
        // 点击Item上传
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap acts only while no image is chosen, and only on position 0, the
                // placeholder cell. This caps the proof photos at one.
                if (selectLists.size() < 1) {
                    if (position == selectLists.size()) {
                        takePhoto();
                    }
                }
            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The order arrives as a JSON string under key "str"; when parameter is null, orderBean
        // stays null.
        if (parameter != null) {
            String str = (String) getParameter().get("str");
            orderBean = new Gson().fromJson(str, OrderBean.class);
        }
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.tv_copy, R.id.ll_btn_back, R.id.btn_login, R.id.rl_fhfs,R.id.rl_kdgs,R.id.iv_kd,R.id.iv_sn})
    public void onViewClicked(View view) {

        // Every listed click is dropped when DataUtils.isClick() returns false.
        if (!DataUtils.isClick()){
            return;
        }

        switch (view.getId()) {
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number itself, not the text shown in tv_order.
                cm.setText(orderBean.getOrderNo());
                break;
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.rl_fhfs:
                // Clearing first stops the labels from piling up when the picker is opened again.
                shippingMethods.clear();
                shippingMethods.add("无需快递");
                if ("LOGISTICS".equals(orderBean.getDeliveryType())) {
                    shippingMethods.add("快递发货");
                }
                // The "1" tag makes showPicker treat the selection as a shipping method rather
                // than a courier company.
                showPicker(shippingMethods,"1");
                break;
            case R.id.rl_kdgs:
              getDeliverycompany();
                break;
            case R.id.btn_login:

                // Checks run in order (SN, shipping method, courier fields, photo), and the first
                // missing item stops the submit with a toast.
                if (TextUtils.isEmpty(et_sn.getEditableText().toString())) {
                    toast("请输入或扫描SN");
                    return;
                }

                if (TextUtils.isEmpty(type)){
                    toast("请选择发货方式");
                    return;
                }

                if (type.equals("1")){
                    // The company is checked through the displayed name; tv_gsmc is filled only
                    // when a company is picked in showPicker.
                    if (TextUtils.isEmpty(tv_gsmc.getText().toString())){
                        toast("请选择快递公司");
                        return;
                    }
                    if (TextUtils.isEmpty(et_kdnumber.getEditableText().toString())){
                        toast("请填写快递单号");
                        return;
                    }
                }

                // type "0" needs a chosen image; checking the size also keeps selectLists.get(0)
                // below from failing on an empty list.
                if (type.equals("0")&&selectLists.size()==0){
                    toast("请上传凭证");
                    return;
                }

                // A courier shipment needs no image. Otherwise only the first selected image is
                // compressed, uploaded and then published.
                if (type.equals("1")){
                    publish();
                }else {
                    compressAndUpload(selectLists.get(0));
                }

                break;

            case R.id.iv_kd:
                // Requests the camera permission, then scans under REQUEST_CODE_SCAN_TWO;
                // onActivityResult routes that result to the waybill field.
                Permission.build().CAMERA().get(new OnActivityPermissionCallBack<UnshippedActivity>() {

                    @Override
                    public void onSuccess(UnshippedActivity activity, String[] permissionName) {
                        ScanUtil.startScan(UnshippedActivity.this, REQUEST_CODE_SCAN_TWO, new HmsScanAnalyzerOptions.Creator().create());
                    }

                    @Override
                    public void onFail(UnshippedActivity activity) {
                        toast("申请权限失败");
                    }
                });

                break;

            case R.id.iv_sn:

                // Same flow as the waybill scan, but REQUEST_CODE_SCAN_ONE routes the result to
                // the SN field.
                Permission.build().CAMERA().get(new OnActivityPermissionCallBack<UnshippedActivity>() {

                    @Override
                    public void onSuccess(UnshippedActivity activity, String[] permissionName) {
                        ScanUtil.startScan(UnshippedActivity.this, REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
                    }

                    @Override
                    public void onFail(UnshippedActivity activity) {
                        toast("申请权限失败");
                    }
                });

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked before the data null test because a capture written to EXTRA_OUTPUT is read back
        // from imgPath, not from the result Intent.
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE_HEAD) {
            Uri imgUri = Uri.fromFile(new File(imgPath));
            selectLists.add(imgUri);
            adapter.notifyDataSetChanged();
        }

        // Each scan request code fills its own field with the raw decoded text; a missing HmsScan
        // leaves the field unchanged.
        if (resultCode == RESULT_OK && data != null) {

            if (requestCode == REQUEST_CODE_SCAN_ONE) {
                HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
                if (obj != null) {
                    et_sn.setText(obj.originalValue);
                }
            }

            if (requestCode == REQUEST_CODE_SCAN_TWO) {
                HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
                if (obj != null) {
                    et_kdnumber.setText(obj.originalValue);
                }
            }
        }
    }


    /**
     * types "1" means shipping-method labels; any other value means courier-company labels, whose
     * order matches companylist. options1 is the picked index into labels.
     */
    private void showPicker(final List<String> labels,String types) {
        OptionsPickerView pickerView = SelectPickerUtil.initChoiceArea(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                if (types.equals("1")){
                    String selectedLabel = labels.get(options1);
                    if (selectedLabel.equals("无需快递")){
                        // "无需快递" maps to type "0": the courier rows are hidden and the photo
                        // section is shown. Any other label maps to type "1", which does the
                        // reverse.
                        type="0";
                        rl_kuaidi.setVisibility(View.GONE);
                        rl_kdgs.setVisibility(View.GONE);
                        ll_pic.setVisibility(View.VISIBLE);
                    }else {
                        type="1";
                        rl_kuaidi.setVisibility(View.VISIBLE);
                        rl_kdgs.setVisibility(View.VISIBLE);
                        ll_pic.setVisibility(View.GONE);
                    }
                    tv_fhfs.setText(selectedLabel);
                }else {

                    // Works because getDeliverycompany builds the labels from companylist in the
                    // same order; for example, picking index 2 sends companylist.get(2)'s dict
                    // value.
                    deliveryCompanyCode=companylist.get(options1).getDictValue();
                    tv_gsmc.setText(labels.get(options1));

                }
            }
        }, new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        });
        pickerView.setPicker(labels);
        pickerView.show();
    }

    /**
     * 启动照相相册选择器
     */
    private void takePhoto() {
        // Each choice closes the dialog after starting its flow. Camera results come back through
        // onActivityResult, gallery results through mOnHanlderResultCallback.
        photoDialog = new PhotoDialog(
                this,
                "拍照",
                "从相册中选择",
                new PhotoDialog.DgClickListener() {
                    @Override
                    public void takePhoto() {//启动相机
                        openCamera();
                        photoDialog.closeDialog();
                    }

                    @Override
                    public void takeAlbum() {//启动相册
                        GalleryFinal.openGallerySingle(REQUESTCODE_HEAD, mOnHanlderResultCallback);
                        photoDialog.closeDialog();
                    }
                });
        photoDialog.showDialog();
    }


    //创建拍照文件并启动相机
    private void openCamera() {
        //创建图片文件
        File myCaptureFile = new File(getFilePath(null));
        // The current time in milliseconds becomes the file name, so each capture gets a new file
        // in the app image directory.
        String mPhotoName = System.currentTimeMillis() + ".png";
        File file = new File(myCaptureFile, mPhotoName);
        if (!file.exists()) {
            try {
                // The empty file is created ahead so FileProvider can hand out a URI to it; a
                // failure is only logged and the camera still starts.
                file.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "choosePictureTypeDialog: 创建图片失败", e);
            }
        }
        imgPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority string has to match a FileProvider declared by the app; the returned
        // content URI is what the camera app writes into.
        Uri imageUri = FileProvider.getUriForFile(this, "com.bradanix.yxcm.fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Launched under REQUESTCODE_HEAD so onActivityResult appends imgPath to selectLists.
        startActivityForResult(intent, REQUESTCODE_HEAD);
    }


    /**
     * 获取保存图片的目录
     */
    public String getFilePath(String folderName) {
        String directoryPath = "";
        // Uses the app-specific external files directory when external storage is mounted, and
        // internal files otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//判断外部存储是否可用
            directoryPath = getExternalFilesDir(folderName).getAbsolutePath();
        } else {//没外部存储就使用内部存储
            // Here folderName is joined as text, so a null argument adds a folder literally named
            // "null" under getFilesDir().
            directoryPath = getFilesDir() + File.separator + folderName;
        }
        File file = new File(directoryPath);
        if (!file.exists()) {//判断文件目录是否存在
            // Creates the directory, including parents, when missing; the mkdirs result is not
            // checked.
            file.mkdirs();
        }
        return directoryPath;
    }


    /**
     * 获取快递公司
     */
    private void getDeliverycompany() {
        // The dialog is hidden at the start of onSuccess and in onError, so it closes on either
        // outcome.
        ShowUtil.showProgressDialog(this,"加载中...");
        new HttpUtils().get(HttpCode.deliverycompany,token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    ShowUtil.hintProgressDialog();
                    LogUtil.i(TAG, "onSuccess:" + data);
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    CompanyDate result = gson.fromJson(data, CompanyDate.class);
                    int code = result.getCode();
                    // 200 shows the company picker, 401 clears the "islogin" flag and goes to
                    // LoginActivity, and any other code shows the server message.
                    if (code == 200) {
                        companylist = result.getData();
                        List<String> companyNames =new ArrayList<>();
                        // An empty or null list returns without a picker or a toast, and
                        // companylist is left holding that empty value.
                        if (companylist==null||companylist.size()==0){
                            return;
                        }
                        // Labels follow companylist order so the picked index maps back to the
                        // matching dict value.
                        for (int i = 0; i <companylist.size(); i++) {
                            companyNames.add(companylist.get(i).getDictLabel());
                        }
                        showPicker(companyNames,"2");
                    } else if (code == 401) {
                        toast(result.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(UnshippedActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(result.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ShowUtil.hintProgressDialog();
                LogUtil.e(TAG, "onError:" + error);
            }
        });
    }


    /**
     * Appends every returned photo path as a file URI and refreshes the grid; a null result list
     * changes nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    File imgFile = new File(resultList.get(i).getPhotoPath());
                    Uri imgUri = Uri.fromFile(imgFile);
                    selectLists.add(imgUri);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

            toast(errorMsg);
        }
    };


    //鲁班压缩
    private void compressAndUpload(Uri uri) {
        ShowUtil.showProgressDialog(this, "上传中...");
        // getPath works here because the URIs in selectLists come from Uri.fromFile. Compressed
        // output goes to the same app image directory.
        String path = uri.getPath();
        String path_file = getFilePath(null);
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(path_file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtil.i(TAG, "onStart:开始鲁班压缩 ");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        LogUtil.i(TAG, "onSuccess: 鲁班压缩成功 ：");
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(file);
                            // The byte count is used only for the log line; for example, 51200
                            // bytes logs as 50.0 kb.
                            int available = fis.available();
                            fis.close();
                            LogUtil.i("tag", "鲁班压缩 size--->:byte:" + available + "    kb:" + available / 1024f);
                            // The compressed file, not the original, is uploaded; upload hides the
                            // dialog once the server replies.
                            upload(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i(TAG, "onError: 鲁班压缩出错");
                        // Compression failure hides the dialog without a toast, so the user sees
                        // no message.
                        ShowUtil.hintProgressDialog();
                    }
                }).launch();    //启动压缩
    }

    /**
     * 上传发货凭证图片
     */
    private void upload(File file) {
        String phone = SharedPreferencesUtil.getPrefString(this, "phone", "");
        long times = System.currentTimeMillis();
        // The name joins the current milliseconds, the stored phone number and a fixed suffix, so
        // repeated uploads get different names.
        String filename = times + phone + "unshiped.jpg";
        new HttpUtils().postupdata(HttpCode.upload, token, filename, file, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + data);
                    // The upload dialog is hidden before publish opens its own.
                    ShowUtil.hintProgressDialog();
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    UploadDate date = gson.fromJson(data, UploadDate.class);
                    int code = date.getCode();
                    if (code == 200) {
                        UpLoadBean upLoadBean = date.getData();
                        // Stored for publish, which sends imglists.get(0) as deliverImageUrl.
                        imglists.add(upLoadBean.getUrl());
                        publish();
                    } else  if (code == 401) {
                        toast(date.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(UnshippedActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    }else {
                        toast(date.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e.toString());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.i(TAG, "onError:" + error);
                ShowUtil.hintProgressDialog();
            }
        });
    }



    /**
     * 提交发货信息
     */
    private void publish() {
        ShowUtil.showProgressDialog(this,"加载中...");
        // orderNo, type and deviceSn go in every request; the remaining keys depend on type.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("type", type);
        map.put("deviceSn", et_sn.getEditableText().toString());
        // type "1" adds waybill number and company code. Any other type reads the uploaded URL,
        // which needs a prior successful upload.
        if (type.equals("1")){
            map.put("waybillNo", et_kdnumber.getEditableText().toString());
            map.put("deliveryCompanyCode", deliveryCompanyCode);
        }else {
            map.put("deliverImageUrl", imglists.get(0));
        }
        Gson gson = new Gson();
        new HttpUtils().postJson(HttpCode.send, token, gson.toJson(map), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    ShowUtil.hintProgressDialog();
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    BaseDate date = gson.fromJson(data, BaseDate.class);
                    int code = date.getCode();
                    String msg = date.getMsg();
                    if (code == 200) {
                        // Reports "sucess" back to the caller under "type" before closing the
                        // screen.
                        setResponse(new JumpParameter().put("type", "sucess"));
                        finish();
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(UnshippedActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        // Clearing means the next submit's upload puts its URL back at index 0.
                        imglists.clear();
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e.toString());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // Network failure clears the URLs in the same way so a retry starts from an empty
                // list.
                imglists.clear();
                ShowUtil.hintProgressDialog();
            }
        });
    }


    // ImageAdapter
    class ImageAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<Uri> list;
        Context context;

        public ImageAdapter(Context context, List<Uri> list) {
            this.context = context;
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // An empty list still reports one cell so the placeholder shows; for example, 0 images
            // gives 1 cell, and 1 image gives 1 cell.
            int count = list.size();
            if (count < 1) {
                count = count + 1;
            }
            return count;
        }

        @Override
        public Uri getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A fresh view is inflated on every call; convertView is not reused.
            convertView = inflater.inflate(R.layout.item_gridview_image, null);

            SimpleDraweeView sdv_image = convertView.findViewById(R.id.sdv_image);
            sdv_image.setScaleType(ImageView.ScaleType.FIT_XY);

            ImageView iv_delete = convertView.findViewById(R.id.iv_delete);

            // The placeholder cell has no image to delete, so its delete icon is hidden and the
            // add icon is shown instead.
            if (position == list.size() && list.size() < 1) {
                iv_delete.setVisibility(View.GONE);
                sdv_image.getHierarchy().
                        setPlaceholderImage(R.mipmap.tianjia_icon);
            } else {
                sdv_image.setImageURI(getItem(position));
            }
            // Delete
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes from selectLists through the captured position, then refreshes so
                    // the placeholder reappears when the list empties.
                    selectLists.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Created in initViews; onActivityResult and the gallery callback call notifyDataSetChanged on
     * it after adding images.
     */
    private ImageAdapter adapter;
}
