/*
 * Collects device SNs into an ordered list, shows that list in a RecyclerView, and posts the SNs
 * in one request. Typed and scanned input both reach the list only through addSn, and every
 * change, add or delete, goes through showList to redraw. The submit button checks the count
 * before send runs. The reply to send decides whether the screen closes with a result, moves to
 * login, or stays with the list kept so the user can try again.
 */
package com.bradanix.yxcm.activitya.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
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
 * Ships an accepted swap order: the user types or scans exactly deviceNum device SNs, then sends
 * them. Extras: "id" (String) and "deviceNum" (Integer). On success it returns
 * {"type": "success"} to the order list.
 */
@Layout(R.layout.activity_send)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class SendActivity extends BaseActivity {
    private static final String TAG = SendActivity.class.getSimpleName();
    /**
     * Request code passed to the scanner and matched in onActivityResult; results for any other
     * request code are ignored there.
     */
    private static final int REQUEST_CODE_SCAN_ONE = 1;
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.et_sn)
    EditText et_sn;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.rl_add)
    RelativeLayout rl_add;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.btn_login)
    Button btn_login;
    /**
     * Read from preferences in initViews, with an empty string as the default, and sent with the
     * request in send.
     */
    private String token;
    private String id;
    /**
     * The exact count the list must reach before sending; addSn also refuses additions once the
     * list has this many SNs.
     */
    private int deviceNum;
    /** The SNs entered so far, in order, without repeats. */
    private final List<String> sns = new ArrayList<>();
    private RCommonAdapter<String> adapter;

    @Override
    public void initDatas(JumpParameter parameter) {
        id = parameter.getString("id");
        deviceNum = parameter.getInt("deviceNum");
    }

    @Override
    public void initViews() {
        tvTitle.setText("发货");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        // For deviceNum 3 the label reads "需发货3台".
        tv_number.setText("需发货" + deviceNum + "台");
        adapter = new RCommonAdapter<String>(this, R.layout.item_send) {
            @Override
            protected void convert(ViewHolder holder, final String sn, int position) {
                holder.setText(R.id.tv_sn, sn);
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal is by value, which removes exactly this row because the list
                        // holds no repeats; showList then redraws from the updated list.
                        sns.remove(sn);
                        showList();
                    }
                });
            }
        };
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setAdapter(adapter);
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.ll_btn_back, R.id.iv_scan, R.id.rl_add, R.id.btn_login})
    public void onViewClicked(View view) {
        // When DataUtils.isClick() returns false the whole click is dropped before any case runs.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.iv_scan:
                // The scanned code lands in the SN box; the user then adds it.
                Permission.build().CAMERA().get(new OnActivityPermissionCallBack<SendActivity>() {
                    @Override
                    public void onSuccess(SendActivity activity, String[] permissions) {
                        ScanUtil.startScan(SendActivity.this, REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
                    }

                    @Override
                    public void onFail(SendActivity activity) {
                        toast("申请权限失败");
                    }
                });
                break;
            case R.id.rl_add:
                addSn();
                break;
            case R.id.btn_login:
                // The count must match exactly: with deviceNum 3 and two SNs added, the toast asks
                // for 3 and nothing is sent.
                if (sns.size() != deviceNum) {
                    toast("请添加" + deviceNum + "台设备");
                    return;
                }
                send();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold; a cancelled scan or a result without data leaves the SN
        // box as it was.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_SCAN_ONE) {
            HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
            if (obj != null) {
                // This only fills the box. The code joins the list when the add button runs addSn,
                // which applies the same checks as typed input.
                et_sn.setText(obj.originalValue);
            }
        }
    }

    /**
     * Checks run in order: empty, then duplicate, then full, so a repeated SN on a full list
     * reports the duplicate. On success the box is cleared for the next entry.
     */
    private void addSn() {
        // Surrounding whitespace is trimmed, so " AB12 " and "AB12" count as the same SN.
        String sn = et_sn.getEditableText().toString().trim();
        if (TextUtils.isEmpty(sn)) {
            toast("请输入设备SN");
            return;
        }
        if (sns.contains(sn)) {
            toast("该设备已添加");
            return;
        }
        // With deviceNum 3 the fourth distinct SN is refused here, so the list never holds more
        // SNs than the submit check requires.
        if (sns.size() >= deviceNum) {
            toast("最多添加" + deviceNum + "台设备");
            return;
        }
        sns.add(sn);
        et_sn.setText("");
        showList();
    }

    private void showList() {
        adapter.clear();
        // The adapter receives a copy, so later edits to sns do not change the list object it was
        // given; the adapter is refilled in full on every change.
        adapter.add(new ArrayList<>(sns));
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends {id, deviceSn}, where deviceSn holds the SNs joined by commas.
     */
    private void send() {
        // Shown before the request starts; both the success callback and the error callback hide
        // it.
        ShowUtil.showProgressDialog(this, "请稍后...");
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // For SNs "A1", "B2" and "C3" this sends "A1,B2,C3", in the order they were added.
        params.put("deviceSn", TextUtils.join(",", sns));
        new HttpUtils().postJson(HttpCode.appaccept, token, new Gson().toJson(params), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    ShowUtil.hintProgressDialog();
                    LogUtil.i(TAG, "onSuccess:" + json);
                    // A parse failure falls into the catch, which only logs; the dialog has
                    // already been hidden by then.
                    BaseDate baseDate = new GsonBuilder().serializeNulls().create().fromJson(json, BaseDate.class);
                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();
                    if (code == 200) {
                        toast(msg);
                        // The result is set before finish so the calling screen receives type
                        // "success".
                        setResponse(new JumpParameter().put("type", "success"));
                        finish();
                    } else if (code == 401) {
                        toast(msg);
                        // The stored login flag is cleared before the move to LoginActivity, and
                        // this screen then closes.
                        SharedPreferencesUtil.setPrefBoolean(SendActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        // Any other code only shows the message; the screen and its SN list stay
                        // so the user can send again.
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "appaccept Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
                // A failed request only hides the dialog; the SN list stays as it was.
                ShowUtil.hintProgressDialog();
            }
        });
    }
}
