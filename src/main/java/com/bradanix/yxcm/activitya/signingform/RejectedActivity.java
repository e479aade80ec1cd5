/*
 * Shows an order with its image audit remark and current delivery image, and lets the user choose
 * one replacement photo. initDatas parses the "str" jump parameter into an OrderBean, and
 * initViews fills the text views from it and sets up a one-slot grid backed by selectLists.
 * Tapping the empty slot opens a PhotoDialog that starts either the camera or a GalleryFinal
 * single pick. The camera result comes back through onActivityResult using the path saved in
 * imgPath, and the gallery result arrives in mOnHanlderResultCallback. Both append a file Uri to
 * selectLists and refresh the grid.
 */
package com.bradanix.yxcm.activitya.signingform;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.bean.OrderBean;
import com.bradanix.yxcm.mpopup.PhotoDialog;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.always.library.galleryfinal.GalleryFinal;
import com.always.library.galleryfinal.model.PhotoInfo;
import com.always.library.manager.ImageManager;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;

@Layout(R.layout.activity_rejected)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class RejectedActivity extends BaseActivity {
    private static final String TAG = RejectedActivity.class.getSimpleName();
    /**
     * Request code for both the camera intent and the GalleryFinal pick.
     */
    private static final int REQUESTCODE_HEAD = 1004;
    private String token;

    private OrderBean orderBean;
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_orderTitle)
    TextView tv_orderTitle;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_xdtime)
    TextView tv_xdtime;
    @BindView(R.id.tv_fhtime)
    TextView tv_fhtime;
    @BindView(R.id.tv_fqs)
    TextView tv_fqs;
    @BindView(R.id.tv_tenancyCount)
    TextView tv_tenancyCount;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.tv_deliveryType)
    TextView tv_deliveryType;
    @BindView(R.id.tv_orderType)
    TextView tv_orderType;

    @BindView(R.id.tv_shuser)
    TextView tv_shuser;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;


    private ImageAdapter adapter;
    /**
     * Uris of chosen photos; the same list object is handed to ImageAdapter, so adding or removing
     * here changes what the grid shows after notifyDataSetChanged.
     */
    private ArrayList<Uri> selectLists = new ArrayList<>();
    private ArrayList<String> imglists = new ArrayList<>();
    private PhotoDialog photoDialog;
    /**
     * Absolute path of the file the camera is told to write; set in openCamera and read back in
     * onActivityResult.
     */
    private String imgPath;


    @Override
    public void initViews() {
        // Created before the static ImageManager.loadUrlImage call below.
        new ImageManager(this);
        tvTitle.setText("签约单详情");
        tv_type.setText("照片补录");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        tv_sn.setText(orderBean.getSnNo());
        // "TENANCY".equals keeps a null order type from throwing; TENANCY shows 分期 on
        // tv_deliveryType and any other value shows 买断. The next check does the same for delivery
        // type LOGISTICS onto tv_orderType.
        if ("TENANCY".equals(orderBean.getOrderType())) {
            tv_deliveryType.setText("分期");
        } else {
            tv_deliveryType.setText("买断");
        }
        if ("LOGISTICS".equals(orderBean.getDeliveryType())) {
            tv_orderType.setText("寄件");
        } else {
            tv_orderType.setText("自提");
        }
        tv_user.setText(orderBean.getBuyerName() + "  " + orderBean.getBuyerPhone());
        tv_orderTitle.setText(orderBean.getOrderTitle());
        tv_order.setText(orderBean.getOrderNo());
        tv_xdtime.setText(orderBean.getCreateTime());
        tv_fhtime.setText(orderBean.getDeliveryTime());
        // Example: a payment amount of 99 and a tenancy count of 12 give ¥99*12期.
        tv_fqs.setText("¥" + orderBean.getPaymentAmount() + "*" + orderBean.getTenancyCount() + "期");
        tv_tenancyCount.setText(orderBean.getTenancyCount() + "期");
        tv_shuser.setText(orderBean.getReceiverName() + "  " + orderBean.getReceiverPhone());
        tv_address.setText("地址："+orderBean.getReceiverAddress());
        tv_reason.setText(orderBean.getImageAuditRemark());
        ImageManager.loadUrlImage(orderBean.getDeliveryImageUrl(),iv_pic);

        adapter = new ImageAdapter(RejectedActivity.this, selectLists);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only while no photo is chosen: the grid then has one cell at position 0, equal
                // to selectLists.size(), which opens the photo dialog; once a photo exists the
                // grid has no add cell and clicks do nothing.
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
        if (parameter != null) {
            String str = (String) getParameter().get("str");
            orderBean = new Gson().fromJson(str, OrderBean.class);
        }
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.ll_btn_back,R.id.tv_copy})
    public void onViewClicked(View view) {
        // A click is dropped when DataUtils.isClick() returns false.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE); //得到剪贴板管理器
                cmb.setText(orderBean.getOrderNo());//将查询到的代码赋值到剪贴板中
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture adds nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_HEAD:
                    // The camera wrote to imgPath through EXTRA_OUTPUT, so the saved file path,
                    // not the result Intent, supplies the image.
                    File file = new File(imgPath);
                    Uri mUri = Uri.fromFile(file); //将图片文件转化为Uri格式
                    selectLists.add(mUri);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 添加上传图片
     **/
    private void takePhoto() {
        // Each choice closes the dialog after starting its picker, and both report with
        // REQUESTCODE_HEAD.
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
     * Makes an empty timestamp-named .png under getFilePath(null), records its path in imgPath and
     * asks the camera to write into it through a content Uri.
     */
    private void openCamera() {
        File file = new File(getFilePath(null));
        String img_name = System.currentTimeMillis() + ".png";
        File imageFile = new File(file, img_name);
        // A failed createNewFile is only logged; the camera intent still starts with the same
        // path.
        if (!imageFile.exists()) {
            try {
                imageFile.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "choosePictureTypeDialog: 创建图片失败", e);
            }
        }
        imgPath = imageFile.getAbsolutePath();
        Intent fromCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // FileProvider.getUriForFile throws IllegalArgumentException unless this authority is
        // declared with a path that covers the file.
        fromCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.bradanix.yxcm.fileprovider", imageFile));
        //通过FileProvider创建一个content类型的Uri
        startActivityForResult(fromCamera, REQUESTCODE_HEAD);
    }


    /**
     * 图片处理结果的监听器
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A null list is ignored; otherwise every returned path becomes a file Uri and the
            // grid is refreshed once.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    File file = new File(resultList.get(i).getPhotoPath());
                    Uri mUri = Uri.fromFile(file); //将图片文件转化为Uri格式
                    selectLists.add(mUri);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The error message from GalleryFinal is shown as a toast and nothing is added.
            toast(errorMsg);

        }
    };

    /**
     * Uses the app's external files directory when external storage is mounted, otherwise the
     * internal files directory joined with type, and creates the directory when it is missing.
     */
    public String getFilePath(String type) {
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = getExternalFilesDir(type).getAbsolutePath();
        } else {
            path = getFilesDir() + File.separator + type;
        }
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
        return path;
    }

    //**************************************************************************************
//***********************************选择图片适配器*******************************************
//**************************************************************************************
    class ImageAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<Uri> list;
        Context context;

        /**
         * Keeps the caller's list rather than a copy, so changes to selectLists show up here.
         */
        public ImageAdapter(Context context, List<Uri> list) {
            this.context = context;
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Example: 0 photos give 1 cell (the add button), 1 photo gives 1 cell, and 2 photos
            // give 2.
            int count = list.size();
            // 没有图片时补加一个添加按钮位置
            if (count < 1) {
                return count + 1;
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
            // A new item view is inflated on every call; convertView is not reused.
            convertView = inflater.inflate(R.layout.item_gridview_image, null);

            SimpleDraweeView sdv_image = convertView.findViewById(R.id.sdv_image);
            sdv_image.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageView iv_delete = convertView.findViewById(R.id.iv_delete);
            // True only for position 0 of an empty list: the add cell shows the placeholder icon
            // and hides delete.
            if (position == list.size() && list.size() < 1) {
                iv_delete.setVisibility(View.GONE);
                sdv_image.getHierarchy().setPlaceholderImage(R.mipmap.tianjia_icon);
            } else {
                sdv_image.setImageURI(getItem(position));
            }
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the photo at the position this cell was built for; after the last
                    // photo is removed, getCount returns 1 again and the add cell comes back.
                    selectLists.remove(position);
                    notifyDataSetChanged();

                }
            });

            return convertView;
        }
    }
}
