/*
 * Shows a paged device list with filters, and lets the user call a device's phone number or fill
 * the search box by scanning a code. The filter state is held in isSelfOwned, status and the
 * search box. Each filter change rebuilds url and calls listview.setRefreshing(true) to start a
 * reload; the refresh listener then sets page to 1 and calls getList. getList adds pageNum to url,
 * parses the reply into DeviceDate, and either replaces or extends the adapter's rows. It compares
 * the row count with total to tell the list whether another page exists.
 */
package com.bradanix.yxcm.activitya.devicemanage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.DeviceBean;
import com.bradanix.yxcm.bean.DeviceDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.mpopup.PopupHelp;
import com.bradanix.yxcm.mpopup.PopupWindowUtils;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.util.List;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.RMultiItemTypeAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.always.library.View.LrRecycleview.interfaces.OnLoadMoreListener;
import com.always.library.View.LrRecycleview.interfaces.OnRefreshListener;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerViewAdapter;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;
import com.kongzue.baseframework.util.OnActivityPermissionCallBack;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.baseframework.util.Permission;

/**
 * The annotations set up the screen: the layout resource, a transparent navigation-bar colour and
 * swipe-back turned off.
 */
@Layout(R.layout.activity_devices_maange)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)

public class DeviceManageActivity extends BaseActivity {


    /**
     * DeviceManageActivity_ViewBinding fills in these views and sends clicks on ll_btn_back,
     * tv_zysb, tv_qdsb, ll_shaixuan, iv_delete and scanBtn to onViewClicked. After unbind they are
     * null again.
     */
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zysb)
    TextView tv_zysb;
    @BindView(R.id.tv_qdsb)
    TextView tv_qdsb;
    @BindView(R.id.ll_shaixuan)
    LinearLayout ll_shaixuan;
    @BindView(R.id.tv_shaixuan)
    TextView tv_shaixuan;
    @BindView(R.id.listview)
    LRecyclerView listview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.eSearch)
    EditText eSearch;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.scanBtn)
    ImageButton scanBtn;

    /**
     * Read once in initViews, with an empty default, and sent with every list request.
     */
    private String token;
    /**
     * Holds the rows of every page loaded so far. getList and onLoadMore compare its item count
     * with total.
     */
    private RMultiItemTypeAdapter<DeviceBean> adapter;
    /**
     * page is the 1-based number of the last page asked for, and total is the row count from the
     * latest reply. isSelfOwned is 1 after tv_zysb and 0 after tv_qdsb. Example: total 23 with
     * pagesize 10 gives 10, 20, then 23 rows, and hasNextPage turns false only at 23.
     */
    private int page = 1, total,pagesize=10,isSelfOwned = 1;
    /**
     * url holds only the query string without pageNum, which getList appends, e.g.
     * "?pageSize=10&isSelfOwned=1&status=ACTIVE&pageNum=2". Every filter change must rebuild it
     * with the current pagesize, isSelfOwned, status and search text (fuzzyQuery, left out when the
     * box is empty). An empty status sends "status=" and clears the filter.
     */
    private String url,status="";
    private final static String TAG = "DeviceManageActivity";
    /**
     * Passed to ScanUtil.startScan and checked again in onActivityResult to find the scan result.
     */
    private static final int REQUEST_CODE_SCAN_ONE=1;
    /**
     * Built anew on each ll_shaixuan click. Each filter button sets it to null after dismissing
     * it.
     */
    PopupWindow popupWindow;

    /**
     * Wires the list, its row binding, the refresh and load-more listeners and the search watcher,
     * then asks for the first refresh.
     */
    @Override
    public void initViews() {
        tvTitle.setText("设备管理");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        // One column, so the grid acts as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);//第二个参数是列数
        listview.setLayoutManager(manager);
        adapter = new RCommonAdapter<DeviceBean>(this, R.layout.item_devices_maanger) {
            @Override
            protected void convert(ViewHolder holder, final DeviceBean deviceBean, int position) {

                // The check reads the current isSelfOwned, so rows bound after a tab switch show
                // or hide rl_top and view1 for the new tab.
                if (isSelfOwned == 1) {
                    holder.setVisible(R.id.rl_top, false);
                    holder.setVisible(R.id.view1, false);
                } else {
                    holder.setVisible(R.id.rl_top, true);
                    holder.setVisible(R.id.view1, true);
                }

                holder.setText(R.id.tv_name, "渠道商名称：" + deviceBean.getAgentName());
                holder.setText(R.id.tv_sbname, deviceBean.getDeviceName());
                holder.setText(R.id.tv_SN, deviceBean.getDeviceSn());
                // For example, tenancyOrder 3 and tenancyCount 12 show as 分期(3/12).
                holder.setText(R.id.tv_ywms, "分期(" + deviceBean.getTenancyOrder() + "/" + deviceBean.getTenancyCount() + ")");
                // equals is called on the literal, so a null status matches no branch and does not
                // throw. For that status and any unlisted one, tv_status is left untouched.
                String status = deviceBean.getStatus();
                if ("未激活".equals(status)) {
                    holder.setTextColor(R.id.tv_status, Color.parseColor("#85878E"));
                    holder.setText(R.id.tv_status, "未激活");
                    holder.setBackgroundRes(R.id.tv_status, R.drawable.text_f1f2f9_bg);
                } else if ("已激活".equals(status)) {
                    holder.setText(R.id.tv_status, "已激活");
                    holder.setTextColor(R.id.tv_status, Color.parseColor("#E84945"));
                    holder.setBackgroundRes(R.id.tv_status, R.drawable.text_feeaec);
                } else if ("已发货".equals(status)) {
                    holder.setTextColor(R.id.tv_status, Color.parseColor("#b088e8"));
                    holder.setText(R.id.tv_status, "已发货");
                    holder.setBackgroundRes(R.id.tv_status, R.drawable.text_f6f1fe_bg);
                } else if ("已完成".equals(status)) {
                    holder.setTextColor(R.id.tv_status, Color.parseColor("#b088e8"));
                    holder.setText(R.id.tv_status, "已完成");
                    holder.setBackgroundRes(R.id.tv_status, R.drawable.text_f6f1fe_bg);
                }

                // phone is read from the row's bean when the row is bound. The click asks for the
                // CALL permission every time.
                holder.setOnClickListener(R.id.ll_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = deviceBean.getPhone();
                        Permission.build().CALL()
                                .get(new OnPermissionResponseListener() {
                                    @Override
                                    public void onSuccess(String[] permissions) {
                                        // Shows the number in a confirmation popup. Only yes()
                                        // places the call; no() does nothing.
                                        PopupWindowUtils.hintPopShow(phone, DeviceManageActivity.this, new PopupHelp() {
                                            @Override
                                            public void yes() {
                                                // ACTION_CALL dials at once with no dialer screen,
                                                // which is why the CALL permission is needed first.
                                                Intent intent = new Intent(Intent.ACTION_CALL);
                                                Uri data = Uri.parse("tel:" + phone);
                                                intent.setData(data);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void no() {

                                            }
                                        }, false);
                                    }

                                    @Override
                                    public void onFail() {
                                        toast("申请权限失败");
                                    }
                                });
                    }
                });
            }
        };
        // The list gets this wrapper, while rows are added, cleared and counted on the inner
        // adapter.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);


        listview.setEmptyView(findViewById(R.id.emptyView));
        listview.setAdapter(mLRecyclerViewAdapter);


        // Every reload starts from page 1; getList then clears the old rows.
        listview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }
        });
        listview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request, so a later load asks for the next page
                // number; a failed load puts it back, so the next load asks for that page again.
                if (adapter.getItemCount() != total) {
                    getList(++page);
                }
            }
        });

        // Starts the first load through the refresh listener.
        listview.setRefreshing(true);

        // Every edit rebuilds url and reloads, one request per keystroke. This includes setText
        // from iv_delete and from a scan result.
        eSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new search always starts again from the first page.
                page = 1;
                if (TextUtils.isEmpty(s)) {
                    iv_delete.setVisibility(View.GONE);
                    url = "?pageSize=" + pagesize +
                            "&isSelfOwned=" + isSelfOwned +
                            "&status=" + status;
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                    url = "?pageSize=" + pagesize +
                            "&isSelfOwned=" + isSelfOwned +
                            "&status=" + status +
                            "&fuzzyQuery=" + Uri.encode(s.toString());
                }

                listview.setRefreshing(true);
            }
        });

    }

    @Override
    public void setEvents() {

    }

    /**
     * Builds the first query with the starting filters and no fuzzyQuery. parameters is not read.
     */
    @Override
    public void initDatas(JumpParameter parameters) {
        url = "?pageSize=" + pagesize +
                "&isSelfOwned=" + isSelfOwned +
                "&status=" + status;

    }

    @OnClick({R.id.ll_btn_back, R.id.tv_zysb, R.id.tv_qdsb, R.id.ll_shaixuan, R.id.iv_delete, R.id.scanBtn})
    public void onViewClicked(View view) {
        // When DataUtils.isClick() returns false, the click is dropped before any branch runs.
        if(!DataUtils.isClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            // Shows tv_zysb as selected and lists with isSelfOwned 1. It keeps the current status
            // and search text.
            case R.id.tv_zysb:
                tv_zysb.setTextColor(getResources().getColor(R.color.whrite));
                tv_qdsb.setTextColor(getResources().getColor(R.color.F4949));

                tv_zysb.setBackgroundResource(R.drawable.bg_huang15);
                tv_qdsb.setBackgroundResource(R.drawable.bg_write15);
                isSelfOwned = 1;
                page = 1;
                url = "?pageSize=" + pagesize +
                        "&isSelfOwned=" + isSelfOwned +
                        "&status=" + status +
                        searchQuery();
                listview.setRefreshing(true);
                break;
            // Mirror of tv_zysb: tv_qdsb is highlighted and isSelfOwned becomes 0, with status and
            // search kept.
            case R.id.tv_qdsb:
                tv_zysb.setTextColor(getResources().getColor(R.color.F4949));
                tv_qdsb.setTextColor(getResources().getColor(R.color.whrite));

                tv_qdsb.setBackgroundResource(R.drawable.bg_huang15);
                tv_zysb.setBackgroundResource(R.drawable.bg_write15);
                isSelfOwned = 0;
                page = 1;
                url = "?pageSize=" + pagesize +
                        "&isSelfOwned=" + isSelfOwned +
                        "&status=" + status +
                        searchQuery();
                listview.setRefreshing(true);
                break;
            case R.id.ll_shaixuan:
                //状态筛选
                showPopupWindow();
                break;
            // Emptying the box fires the text watcher, which drops fuzzyQuery, hides iv_delete and
            // reloads.
            case R.id.iv_delete:
                eSearch.setText("");
                break;
            // Asks for the camera permission and only then opens the scanner. The result arrives
            // in onActivityResult.
            case R.id.scanBtn:
                //扫一扫
                Permission.build().CAMERA()
                        .get(new OnActivityPermissionCallBack<DeviceManageActivity>() {
                            @Override
                            public void onSuccess(DeviceManageActivity activity, String[] permissions) {
                                ScanUtil.startScan(DeviceManageActivity.this, REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
                            }

                            @Override
                            public void onFail(DeviceManageActivity activity) {
                                toast("申请权限失败");
                            }
                        });
                break;
        }
    }

    /**
     * Only an OK result with data from the scan request is used. A cancelled scan or one with no
     * HmsScan changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if (data == null) {
                return;
            }
            if (requestCode == REQUEST_CODE_SCAN_ONE) {
                HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
                if (obj != null) {
                    // Writing the scanned value into eSearch fires the text watcher, which
                    // searches for it.
                    eSearch.setText(obj.originalValue);
                }
            }
        }
    }

    /**
     * Builds the status filter popup. Each of its four buttons dismisses it, which brightens the
     * window through the dismiss listener. The button then sets status and the tv_shaixuan label,
     * rebuilds url with the current tab and search text, and reloads from page 1.
     */
    private void showPopupWindow() {
        // 加载popupWindow的布局文件
        View contentView = getLayoutInflater().inflate(R.layout.popup_menu1, null, false);
        //创建PopupWindow实例,宽高自适应内容
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // btn1 clears status, so every status is listed.
        contentView.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                page = 1;
                status = "";
                tv_shaixuan.setText("状态筛选");
                url = "?pageSize=" + pagesize +
                        "&isSelfOwned=" + isSelfOwned +
                        "&status=" + status +
                        searchQuery();
                listview.setRefreshing(true);
            }
        });
        // btn2 filters on INACTIVE.
        contentView.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                page = 1;
                status = "INACTIVE";
                tv_shaixuan.setText("未激活");
                url = "?pageSize=" + pagesize +
                        "&isSelfOwned=" + isSelfOwned +
                        "&status=" + status +
                        searchQuery();
                listview.setRefreshing(true);
            }
        });
        // btn3 filters on ACTIVE.
        contentView.findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                page = 1;
                status = "ACTIVE";
                tv_shaixuan.setText("已激活");
                url = "?pageSize=" + pagesize +
                        "&isSelfOwned=" + isSelfOwned +
                        "&status=" + status +
                        searchQuery();
                listview.setRefreshing(true);
            }
        });

        // btn4 filters on DELIVERY.
        contentView.findViewById(R.id.btn4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                page = 1;
                status = "DELIVERY";
                tv_shaixuan.setText("已发货");
                url = "?pageSize=" + pagesize +
                        "&isSelfOwned=" + isSelfOwned +
                        "&status=" + status +
                        searchQuery();
                listview.setRefreshing(true);
            }
        });

        // The window is dimmed before the popup shows. Its dismissal (a touch outside
        // it, a button, the back key) restores full brightness.
        darkenBackground(0.4f);
        // 显示在筛选按钮下方

        popupWindow.showAsDropDown(ll_shaixuan,0,50);
        // 以返回键等方式关闭时也恢复背景亮度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 1.0f takes the dim flag off and brings back full opacity.
                darkenBackground(1.0f);
            }
        });


    }

    /**
     * 调整窗口背景亮度，弹出popupwindow时调暗
     */
    /** The search box's part of url: "&fuzzyQuery=" and the encoded text, or nothing when it is empty. */
    private String searchQuery() {
        // For example, text "SN 01" gives &fuzzyQuery=SN%2001.
        return TextUtils.isEmpty(eSearch.getText()) ? "" : "&fuzzyQuery=" + Uri.encode(eSearch.getText().toString());
    }

    /**
     * bgAlpha is unboxed for the comparison, so it must not be null. 0.4f sets the window to 40%
     * opacity with FLAG_DIM_BEHIND on; 1f clears the flag.
     */
    private void darkenBackground(Float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (bgAlpha == 1f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The new alpha and flags take effect only when the attributes are set back on the window.
        getWindow().setAttributes(lp);
    }

    /**
     * The page parameter hides the field of the same name. That is why the rollbacks below write
     * to DeviceManageActivity.this.page.
     */
    private void getList(final int page) {
        // Logs the full request, for example deviceslist +
        // "?pageSize=10&isSelfOwned=1&status=&pageNum=1".
        LogUtil.i(TAG, "url=" + HttpCode.deviceslist + url + "&pageNum=" + page);
        new HttpUtils().get(HttpCode.deviceslist + url + "&pageNum=" + page, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + result);
                    // Old rows are cleared before the reply is parsed. If parsing then fails on a
                    // first page, the list stays empty.
                    if (listview.isRefresh() || page == 1) {
                        adapter.clear();
                    }
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    // A null reply from fromJson, such as for an empty body, fails at getCode and
                    // goes to the catch.
                    DeviceDate deviceDate = gson.fromJson(result, DeviceDate.class);
                    int code = deviceDate.getCode();
                    // total is updated from every reply, whatever its code.
                    total = deviceDate.getTotal();
                    if (code == 200) {
                        List<DeviceBean> rows = deviceDate.getRows();
                        if (rows != null) {
                            if (rows.size() != 0) {
                                adapter.add(rows);
                            }
                        }

                        // The list may ask for more only while the rows held are fewer than total.
                        // With 20 of 23 rows it is true; at 23 it is false.
                        if (adapter.getItemCount() == total) {
                            listview.hasNextPage(false);
                        } else {
                            listview.hasNextPage(true);
                        }
                        adapter.notifyDataSetChanged();
                        // Ends the refresh or load-more indicator. The error paths below do this
                        // too, so the list can accept the next pull.
                        listview.setDone();
                    } else if (code == 401) {
                        toast(deviceDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(DeviceManageActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        if (page > 1) DeviceManageActivity.this.page = page - 1;
                        listview.setDone();
                        toast(deviceDate.getMsg());
                    }

                } catch (Exception e) {
                    // Any exception in the success path is treated like a failed reply: page is
                    // rolled back and loading stops.
                    if (page > 1) DeviceManageActivity.this.page = page - 1;
                    listview.setDone();
                    LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);

                LogUtil.e(TAG, "onError:" + e);
                // Same rollback as a non-200 reply, so a failed page is asked for again later.
                if (page > 1) DeviceManageActivity.this.page = page - 1;
                listview.setDone();
            }
        });
    }

}
