/*
 * Shows the signed-in agent's points redemption orders as a paged list, filtered by one of three
 * status tabs and by a search text on the accepting agent's name. It also lets the user confirm
 * receipt of a shipped order or view that order's device serial numbers in a bottom dialog. The
 * tabs, the search box and pull-to-refresh all set the shared fields status, acceptAgentName and
 * page, then call setRefreshing(true); the refresh listener resets page to 1 and calls getList.
 * Load-more raises page and calls getList again until the adapter holds total rows. Each of the
 * three network calls answers code 401 by clearing the islogin flag, opening LoginActivity and
 * finishing.
 */
package com.bradanix.yxcm.activitya.order;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.bean.DeviceDetailBean;
import com.bradanix.yxcm.bean.DeviceDetailDate;
import com.bradanix.yxcm.bean.RedeemPointsBean;
import com.bradanix.yxcm.bean.RedeemPointsData;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.RMultiItemTypeAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.always.library.View.LrRecycleview.interfaces.OnLoadMoreListener;
import com.always.library.View.LrRecycleview.interfaces.OnRefreshListener;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerViewAdapter;
import com.cc.library.SmartTwoDialog;
import com.cc.library.WindowUtils;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@SwipeBack(false)
@Layout(R.layout.activity_redeem_order)
@NavigationBarBackgroundColorRes(R.color.transparent)
public class RedeemOrderActivity extends BaseActivity {
    private static final String TAG = "RedeemOrderActivity";
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.eSearch)
    EditText eSearch;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.listview)
    LRecyclerView listview;
    @BindView(R.id.rel_data1)
    LinearLayout reldata1;
    @BindView(R.id.rel_data2)
    LinearLayout reldata2;
    @BindView(R.id.tv_data1)
    TextView tvdata1;
    @BindView(R.id.img_data1)
    View imgdata1;
    @BindView(R.id.tv_data2)
    TextView tvdata2;
    @BindView(R.id.img_data2)
    View imgdata2;
    @BindView(R.id.tv_data3)
    TextView tvdata3;
    @BindView(R.id.img_data3)
    View imgdata3;

    /**
     * Holds every row loaded so far across pages; its item count is compared with total to decide
     * whether more pages exist.
     */
    private RMultiItemTypeAdapter<RedeemPointsBean> adapter;
    /**
     * page is the 1-based page number last requested; total is the row count the server reports
     * for the current filter, stored from every parsed getList response, even a non-200 one.
     */
    private int page = 1, total;
    private String url;
    private String token;
    /**
     * Status filter sent with every list request; only the three tabs assign it, with UNACCEPTED,
     * SHIPPED or RECEIVED, and it starts on the first tab's value.
     */
    private String status = "UNACCEPTED"; //待收款
    /**
     * An empty string means no name filter, but it is still sent, as an empty acceptAgentName
     * parameter.
     */
    private String acceptAgentName = "";
    /**
     * Device rows for the detail dialog, each a JSONObject with a single deviceSn key; getDetail
     * empties and refills it on each successful response, so the dialog shows only the latest
     * order.
     */
    private List<JSONObject> item = new ArrayList<>();
    /**
     * Created anew on each tv_more click, before getDetail runs, and read by showdialog, which has
     * no other source for it.
     */
    SmartTwoDialog smartTwoDialog;

    @Override
    public void initViews() {
        tvTitle.setText("兑换订单");
        // Read only here, so every request made from this screen sends the token saved when the
        // screen was set up.
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        // A one-column grid, so rows lay out as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(RedeemOrderActivity.this, 1);
        listview.setLayoutManager(layoutManager);
        adapter = new RCommonAdapter<RedeemPointsBean>(RedeemOrderActivity.this, R.layout.item_redeem_order) {
            // Fills one recycled row from its order; the click listeners are set again on every
            // bind, so each one captures the order currently shown in that row.
            @Override
            protected void convert(ViewHolder holder, RedeemPointsBean redeemPointsBean, int position) {
                holder.setText(R.id.tv_orderjf, "订单积分：" + redeemPointsBean.getPointsAmount());
                holder.setText(R.id.tv_start_time, redeemPointsBean.getCreateTime());
                holder.setText(R.id.tv_ordernumber, redeemPointsBean.getDeviceNum() + "台");
                holder.setText(R.id.tv_send_name, redeemPointsBean.getAcceptAgentName());
                holder.setText(R.id.tv_send_time, redeemPointsBean.getSendTime());
                holder.setText(R.id.tv_receiveTime, redeemPointsBean.getReceiveTime());
                // Rows are recycled, so each status branch sets all six toggled views; a status
                // other than these three leaves them as the previously bound row had them.
                if ("UNACCEPTED".equals(redeemPointsBean.getStatus())) {
                    //UNACCEPTED未收款、SHIPPED已发货、RECEIVED已到账
                    holder.setVisible(R.id.iv_dhwc, false);
                    holder.setVisible(R.id.rl_sender, false);
                    holder.setVisible(R.id.ll_time, false);
                    holder.setVisible(R.id.ll_receiveTime, false);//到账
                    holder.setVisible(R.id.rl_sure, false);
                    holder.setVisible(R.id.tv_more, false);
                } else if ("SHIPPED".equals(redeemPointsBean.getStatus())) {
                    holder.setVisible(R.id.iv_dhwc, false);
                    holder.setVisible(R.id.rl_sender, true);
                    holder.setVisible(R.id.ll_time, true);//发货时间
                    holder.setVisible(R.id.ll_receiveTime, false);
                    holder.setVisible(R.id.rl_sure, true);
                    holder.setVisible(R.id.tv_more, true);
                } else if ("RECEIVED".equals(redeemPointsBean.getStatus())) {
                    holder.setVisible(R.id.iv_dhwc, true);
                    holder.setVisible(R.id.rl_sender, true);
                    holder.setVisible(R.id.ll_time, true);//发货时间
                    holder.setVisible(R.id.ll_receiveTime, true);//到账
                    holder.setVisible(R.id.rl_sure, false);
                    holder.setVisible(R.id.tv_more, true);
                }
                //确认收款
                holder.setOnClickListener(R.id.tv_btnsure, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The confirm button is only made visible for SHIPPED rows; it sends this
                        // row's order id.
                        receive(redeemPointsBean.getId());
                    }
                });
                holder.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A fresh dialog is built before the request so that showdialog has an
                        // instance when the device details arrive.
                        smartTwoDialog = new SmartTwoDialog().init(RedeemOrderActivity.this);
                        getDetail(redeemPointsBean.getDeviceIds());
                    }
                });
            }
        };

        // The list view is given this wrapper, while rows are added, cleared and refreshed through
        // the inner adapter.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        listview.setEmptyView(findViewById(R.id.emptyView));
        listview.setAdapter(lRecyclerViewAdapter);

        listview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Every refresh restarts at the first page with the current status and name
                // filter; getList drops the old rows for page 1.
                page = 1;
                getList(page);
            }
        });

        listview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page only while fewer rows than total are loaded; e.g. total
                // 23 with 10 per page loads pages 2 and 3, then 23 equals total and no further
                // call is made.
                if (adapter.getItemCount() != total) {
                    page++;
                    getList(page);
                }
            }
        });

        // Starts the first load through the refresh listener; nothing else in initViews calls
        // getList.
        listview.setRefreshing(true);
        eSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change resets to page 1 and starts a new refresh with the whole
                // current text as the name filter; an empty box removes the filter and hides the
                // clear icon.
                page = 1;
                if (TextUtils.isEmpty(editable)) {
                    iv_delete.setVisibility(View.GONE);
                    acceptAgentName = "";
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                    acceptAgentName = editable.toString();
                }
                listview.setRefreshing(true);
            }
        });
    }

    @OnClick({R.id.ll_btn_back, R.id.iv_delete, R.id.rel_data1, R.id.rel_data2, R.id.rel_data3})
    public void onViewClicked(View view) {
        // Returns without acting when DataUtils.isClick() is false, in addition to the debouncing
        // listener the binding attaches.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.iv_delete:
                eSearch.setText("");
                break;
            case R.id.rel_data1:
                // Each tab case highlights its own label and underline, greys the other two, sets
                // status and refreshes; page is reset by the refresh listener, not here.
                tvdata1.setTextColor(getResources().getColor(R.color.textEF8B));
                imgdata1.setVisibility(View.VISIBLE);
                tvdata2.setTextColor(getResources().getColor(R.color.black22));
                imgdata2.setVisibility(View.GONE);
                tvdata3.setTextColor(getResources().getColor(R.color.black22));
                imgdata3.setVisibility(View.GONE);
                status = "UNACCEPTED";
                listview.setRefreshing(true);
                break;
            case R.id.rel_data2:
                tvdata1.setTextColor(getResources().getColor(R.color.black22));
                imgdata1.setVisibility(View.GONE);
                tvdata2.setTextColor(getResources().getColor(R.color.textEF8B));
                imgdata2.setVisibility(View.VISIBLE);
                tvdata3.setTextColor(getResources().getColor(R.color.black22));
                imgdata3.setVisibility(View.GONE);
                status = "SHIPPED";
                listview.setRefreshing(true);
                break;
            case R.id.rel_data3:
                tvdata1.setTextColor(getResources().getColor(R.color.black22));
                imgdata1.setVisibility(View.GONE);
                tvdata2.setTextColor(getResources().getColor(R.color.black22));
                imgdata2.setVisibility(View.GONE);
                tvdata3.setTextColor(getResources().getColor(R.color.textEF8B));
                imgdata3.setVisibility(View.VISIBLE);
                status = "RECEIVED";
                listview.setRefreshing(true);
                break;
        }

    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    /**
     * Loads one page of 10 orders for the current filters and merges it into the adapter. Example:
     * page 2, status SHIPPED and name "a b" request
     * redeemList?pageSize=10&businessType=INITIATOR&pageNum=2&status=SHIPPED&acceptAgentName=a%20b.
     * The page parameter shadows the field, so the page == 1 check below uses the value passed in.
     */
    private void getList(int page) {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.get(HttpCode.redeemList + "?pageSize=10&businessType=INITIATOR&pageNum=" + page + "&status=" + status + "&acceptAgentName=" + Uri.encode(acceptAgentName), token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + data);
                    // Old rows are dropped before the code is checked, so a refresh or first page
                    // that returns a non-200 code, or that fails to parse after this point, leaves
                    // the list empty.
                    if (listview.isRefresh() || page == 1) {
                        adapter.clear();
                    }
                    Gson gson = new GsonBuilder().serializeNulls().create();//序列化null
                    RedeemPointsData redeemPointsData = gson.fromJson(data, RedeemPointsData.class);
                    int code = redeemPointsData.getCode();
                    // Stored before the code check and used by the load-more listener as the stop
                    // condition.
                    total = redeemPointsData.getTotal();
                    if (code == 200) {
                        List<RedeemPointsBean> listBeans = redeemPointsData.getRows();
                        if (listBeans != null && listBeans.size() != 0) {
                            adapter.add(listBeans);
                        }
                        // Example: total 23; after page 2 the adapter holds 20, so another page is
                        // allowed; after page 3 it holds 23 and load-more is turned off.
                        if (adapter.getItemCount() == total) {
                            listview.hasNextPage(false);
                        } else {
                            listview.hasNextPage(true);
                        }
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    } else if (code == 401) {
                        toast(redeemPointsData.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(RedeemOrderActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(redeemPointsData.getMsg());
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    }
                } catch (Exception e) {
                    // A parse failure still ends the refresh or load-more indicator; the error is
                    // only logged.
                    listview.setDone();
                    LogUtil.e(TAG, "Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
                listview.setDone();
            }
        });
    }

    /**
     * 获取设备号详情
     */
    private void getDetail(String ids) {
        HttpUtils httpUtils = new HttpUtils();
        // ids is appended to the query exactly as passed, without encoding; on code 200 each
        // returned device becomes one dialog row holding its serial number.
        httpUtils.get(HttpCode.deviceDetail + "?ids=" + ids, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + data);
                    Gson gson = new GsonBuilder().serializeNulls().create();//序列化null
                    DeviceDetailDate deviceDetailDate = gson.fromJson(data, DeviceDetailDate.class);
                    int code = deviceDetailDate.getCode();
                    String msg = deviceDetailDate.getMsg();
                    if (code == 200) {
                        List<DeviceDetailBean> deviceDetailBeanList = deviceDetailDate.getData();
                        // The list is rebuilt here so that rows from an earlier order are
                        // replaced, also by none.
                        item.clear();
                        // A null data list throws here and lands in the catch block, so no dialog
                        // opens; an empty list still opens the dialog with no rows.
                        if (deviceDetailBeanList.size() != 0) {
                            for (int i = 0; i < deviceDetailBeanList.size(); i++) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("deviceSn", deviceDetailBeanList.get(i).getDeviceSn());
                                item.add(jsonObject);
                            }
                        }
                        showdialog(item);
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(RedeemOrderActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception ex) {
                    LogUtil.e(TAG, "postData Exception:" + ex.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
            }
        });
    }

    /**
     * Shows the rows in a single-column dialog anchored to the bottom at half the window height,
     * e.g. 960 px on a 1920 px tall window; it relies on the instance created by the tv_more
     * click.
     */
    private void showdialog(List<JSONObject> items) {
        smartTwoDialog.recyclerViewOrientation(SmartTwoDialog.ORIENTATION_GRID)
                .spanCount(1)
                .items(items)
                .title("订单台数")
                .dialogHeight(WindowUtils.getWindowHeight(this) / 2)
                .backgroundResEnable(true)
                .animEnable(false)
                .cancelVisible(true) //是否显示 cancel按钮
                .cancelableOutside(true)
                .gravity(Gravity.BOTTOM)
                .itemOrientation(LinearLayoutCompat.HORIZONTAL)
                .display()
                .animDuration(400L);
    }

    /**
     * 收款
     * token,id,
     */
    private void receive(int id) {
        // Posts the order id as a JSON body such as {"id":42} and reloads the list only when the
        // server's data is true; the progress dialog shown here is hidden on both the success and
        // error paths.
        ShowUtil.showProgressDialog(this, "加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        Gson gson = new Gson();
        final String jsonDates = gson.toJson(map);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson(HttpCode.deviceReceive, token, jsonDates, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + data);
                    // Hidden before parsing, so an exception below doesn't leave the progress
                    // dialog on screen.
                    ShowUtil.hintProgressDialog();
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    BaseDate baseDate = gson.fromJson(data, BaseDate.class);
                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();
                    if (code == 200) {
                        toast(msg);
                        // data must be a JSON boolean; a null or any other type throws on the cast
                        // or the unboxing, which is only logged, and the list is not reloaded.
                        Boolean received = (Boolean) baseDate.getData();
                        if (received) {
                            listview.setRefreshing(true);
                        }
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(RedeemOrderActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception ex) {
                    LogUtil.e(TAG, ex.toString());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // A network error only hides the progress dialog, after the base callback's own
                // onError has run.
                ShowUtil.hintProgressDialog();
            }
        });
    }
}
