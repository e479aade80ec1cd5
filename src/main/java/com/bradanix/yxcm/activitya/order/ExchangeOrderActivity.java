/*
 * Shows a paged list of exchange orders, filtered by a status tab and an initiator-name search,
 * and lets the user accept, ship or inspect each order. Tab clicks, search edits and returns from
 * the shipping screen update the shared status, initiatorAgentName or page fields and then start
 * the list's refresh. The refresh listener calls getList for page 1, and load-more calls it for
 * the next page. getList, acceptLockOrder and getDetail each parse the JSON reply with Gson. In
 * each, code 200 means success and code 401 clears the login flag and opens the login screen.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.List;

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
import com.kongzue.baseframework.util.OnJumpResponseListener;

@Layout(R.layout.activity_exchange_order)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class ExchangeOrderActivity extends BaseActivity {

    private static final String TAG = "ExchangeOrderActivity";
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
     * Holds the orders loaded so far across pages; its item count is compared with total to decide
     * whether another page exists.
     */
    private RMultiItemTypeAdapter<RedeemPointsBean> adapter;
    /**
     * Session token read once in initViews and sent with every request.
     */
    private String token;
    /**
     * Page of the most recent list request, starting at 1; refresh and search reset it to 1 and
     * load-more increments it.
     */
    private int page = 1;
    /**
     * Order count for the current filter as reported by the latest list reply.
     */
    private int total;
    /**
     * Status filter sent with each list request; the initial value matches the first tab and
     * onViewClicked switches it.
     */
    private String status = "UNACCEPTED";      //"NOT_SHIPPED" ,"SHIPPED"
    /**
     * Name filter sent with each list request; it is set from the search box and emptied when the
     * box is cleared.
     */
    private String initiatorAgentName = "";
    /**
     * Device-list dialog, created anew on each tap of a row's more button and filled later by
     * getDetail's reply.
     */
    SmartTwoDialog smartTwoDialog;
    /**
     * Rows for the device dialog, each a JSON object with a single deviceSn key; getDetail
     * replaces them only when its reply has devices.
     */
    private List<JSONObject> item = new ArrayList<>();

    @Override
    public void initViews() {
        tvTitle.setText("换购订单");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        listview.setLayoutManager(layoutManager);
        // Binds one order row: fills its text fields, then chooses by status which controls are
        // visible and what the confirm button does.
        adapter = new RCommonAdapter<RedeemPointsBean>(ExchangeOrderActivity.this, R.layout.item_exchange_order) {
            @Override
            protected void convert(ViewHolder holder, RedeemPointsBean redeemPointsBean, int position) {
                holder.setText(R.id.tv_name, redeemPointsBean.getInitiatorAgentName());
                holder.setText(R.id.tv_start_time, redeemPointsBean.getCreateTime());
                // Concatenating with an empty string turns the numeric points amount into text.
                holder.setText(R.id.tv_orderjf, "" + redeemPointsBean.getPointsAmount());
                holder.setText(R.id.tv_ordernumber, redeemPointsBean.getDeviceNum() + "台");
                holder.setText(R.id.tv_send_time, redeemPointsBean.getSendTime());
                // Every other status shows the confirm area and hides the time row and the more
                // button.
                if ("SHIPPED".equals(redeemPointsBean.getStatus()) || "RECEIVED".equals(redeemPointsBean.getStatus())) {        //已发货或已收货的订单没有确认按钮，展示其他控件
                    holder.setVisible(R.id.ll_time, true);
                    holder.setVisible(R.id.rl_sure, false);
                    holder.setVisible(R.id.tv_more, true);
                } else {
                    holder.setVisible(R.id.ll_time, false);
                    holder.setVisible(R.id.rl_sure, true);
                    holder.setVisible(R.id.tv_more, false);
                }

                // UNACCEPTED first locks the order on the server and opens the shipping screen
                // only if that succeeds; NOT_SHIPPED opens SendActivity directly with the id as a
                // string and the device count; any other status does nothing.
                holder.setOnClickListener(R.id.tv_btnsure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("UNACCEPTED".equals(redeemPointsBean.getStatus())) {
                            //锁定订单请求
                            acceptLockOrder(redeemPointsBean);
                        } else if ("NOT_SHIPPED".equals(redeemPointsBean.getStatus())) {
                            //去发货
                            jump(SendActivity.class, new JumpParameter()
                                    .put("id", redeemPointsBean.getId() + "")
                                    .put("deviceNum", redeemPointsBean.getDeviceNum()), new OnJumpResponseListener() {
                                @Override
                                public void OnResponse(JumpParameter param) {
                                    // Only a non-null result from the shipping screen reloads the
                                    // list.
                                    if (param != null) {
                                        listview.setRefreshing(true);
                                    }
                                }
                            });
                        }

                    }
                });

                holder.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog must exist before getDetail's reply arrives, because that
                        // callback configures and shows this instance.
                        smartTwoDialog = new SmartTwoDialog().init(ExchangeOrderActivity.this);
                        getDetail(redeemPointsBean.getDeviceIds());
                    }
                });

            }
        };
        // LRecyclerView needs its own wrapper adapter; the empty view is shown while the list has
        // no rows.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        listview.setEmptyView(findViewById(R.id.emptyView));
        listview.setAdapter(mLRecyclerViewAdapter);

        listview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, which makes getList replace the rows instead
                // of appending.
                page = 1;
                getList(page);
            }
        });
        listview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 全部加载完后不再请求下一页
                if (adapter.getItemCount() != total) {
                    page++;
                    getList(page);
                }
            }
        });

        //刷新加载状态
        listview.setRefreshing(true);

        eSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, including clearing the box, restarts at page 1 and reloads
                // with the new name.
                page = 1;
                if (TextUtils.isEmpty(s)) {
                    iv_delete.setVisibility(View.GONE);
                    initiatorAgentName = "";
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                    initiatorAgentName = s.toString();
                }
                listview.setRefreshing(true);
            }
        });

    }

    /**
     * Handles back, clear-search and the three status tabs.
     */
    @OnClick({R.id.ll_btn_back, R.id.rel_data1, R.id.rel_data2, R.id.rel_data3,R.id.iv_delete})
    public void onViewClicked(View view) {
        // Returns without acting when DataUtils.isClick() reports false.
        if (!DataUtils.isClick())
            return;
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which hides this icon and reloads
                // without a name filter.
                eSearch.setText("");
                break;
            case R.id.ll_btn_back:
                finish();
                break;
            // Each tab colours its own label, shows its indicator and hides the other two, then
            // sets status and reloads; the search text stays applied.
            case R.id.rel_data1:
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
                status = "NOT_SHIPPED";
                listview.setRefreshing(true);
                break;
            case R.id.rel_data3:
                tvdata1.setTextColor(getResources().getColor(R.color.black22));
                imgdata1.setVisibility(View.GONE);
                tvdata2.setTextColor(getResources().getColor(R.color.black22));
                imgdata2.setVisibility(View.GONE);
                tvdata3.setTextColor(getResources().getColor(R.color.textEF8B));
                imgdata3.setVisibility(View.VISIBLE);
                status = "SHIPPED";
                listview.setRefreshing(true);
                break;
        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }

    //换购管理订单列表
    private void getList(int page) {
        // For example, page 2 on the second tab with an empty search gives
        // ...?pageSize=10&businessType=SWAPPER&pageNum=2&status=NOT_SHIPPED&initiatorAgentName= ;
        // Uri.encode escapes spaces and non-ASCII characters in the name.
        new HttpUtils().get(HttpCode.redeemList + "?pageSize=10&businessType=SWAPPER&pageNum="
                + page + "&status=" + status + "&initiatorAgentName=" + Uri.encode(initiatorAgentName), token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + res);
                    // Here page is the method parameter captured by the callback, not the field;
                    // page 1 or an active refresh replaces the rows, and any later page appends.
                    if (listview.isRefresh() || page == 1) {
                        adapter.clear();
                    }
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    RedeemPointsData redeemPointsData = gson.fromJson(res, RedeemPointsData.class);
                    int code = redeemPointsData.getCode();
                    // total is taken before the code is checked, so it is updated whatever the
                    // reply code.
                    total = redeemPointsData.getTotal();
                    if (code == 200) {
                        List<RedeemPointsBean> data = redeemPointsData.getRows();
                        // A null or empty rows list adds nothing, but the paging flag and the
                        // loading indicator are still updated below.
                        if (data != null && data.size() != 0) {
                            adapter.add(data);
                        }

                        // Equal counts mean everything is loaded; for example, total 23 after
                        // pages 1 to 3 gives 23 rows, so load-more is switched off.
                        if (adapter.getItemCount() == total) {
                            listview.hasNextPage(false);
                        } else {
                            listview.hasNextPage(true);
                        }
                        adapter.notifyDataSetChanged();
                        // setDone ends the refresh or load-more indicator; the error, exception
                        // and non-200 paths call it too.
                        listview.setDone();
                    } else if (code == 401) {
                        toast(redeemPointsData.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(ExchangeOrderActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(redeemPointsData.getMsg());
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    }
                } catch (Exception e) {
                    // A parse error only logs and stops the indicator.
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

    //锁定订单
    private void acceptLockOrder(RedeemPointsBean redeemPointsBean) {
        // The progress dialog stays up until onSuccess hides it first thing, or onError hides it.
        ShowUtil.showProgressDialog(ExchangeOrderActivity.this, "请求中...");
        // PUT with an empty body; the order id is appended directly to the path.
        new HttpUtils().put(HttpCode.acceptLockOrder + redeemPointsBean.getId(), "", token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                try {
                    LogUtil.i(TAG, "acceptLockOrder onSuccess:" + res);
                    ShowUtil.hintProgressDialog();
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    BaseDate baseData = gson.fromJson(res, BaseDate.class);
                    int code = baseData.getCode();
                    String msg = baseData.getMsg();
                    if (code == 200) {
                        toast(msg);
                        // The data field is cast to boolean. True opens the shipping screen with
                        // the same parameters as the NOT_SHIPPED path; false only shows the
                        // message.
                        boolean data = (boolean) baseData.getData();
                        if (data) {
                            jump(SendActivity.class, new JumpParameter()
                                    .put("id", redeemPointsBean.getId() + "")
                                    .put("deviceNum", redeemPointsBean.getDeviceNum()), new OnJumpResponseListener() {
                                @Override
                                public void OnResponse(JumpParameter param) {
                                    if (param != null) {
                                        listview.setRefreshing(true);
                                    }
                                }
                            });
                        }
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(ExchangeOrderActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }

                } catch (Exception e) {
                    LogUtil.e(TAG, "acceptLockOrder Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "acceptLockOrder onError:" + error);
                ShowUtil.hintProgressDialog();
            }
        });
    }

    //获取设备详细信息
    private void getDetail(String deviceIds) {
        // The device ids are appended exactly as the order holds them, without encoding.
        new HttpUtils().get(HttpCode.deviceDetail + "?ids=" + deviceIds, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + res);
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    DeviceDetailDate deviceDetailDate = gson.fromJson(res, DeviceDetailDate.class);
                    int code = deviceDetailDate.getCode();
                    String msg = deviceDetailDate.getMsg();
                    if (code == 200) {
                        List<DeviceDetailBean> data = deviceDetailDate.getData();
                        // An empty device list leaves the previous rows in item untouched.
                        if (data.size() != 0){
                            item.clear();
                        // Each device becomes a {"deviceSn": ...} object, which the dialog
                        // displays as one row.
                        for (int i = 0; i < data.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("deviceSn", data.get(i).getDeviceSn());
                            item.add(jsonObject);
                        }
                        }

                        // showdialog configures and displays the dialog created by the more-button
                        // click; notifychange then refreshes its rows.
                        showdialog(item);
                        smartTwoDialog.notifychange();

                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(ExchangeOrderActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }

                } catch (Exception e) {
                    // Also catches a JSONException from JSONObject.put, not just Gson parse
                    // errors.
                    LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
            }
        });
    }

    //展示台数详细
    private void showdialog(List<JSONObject> mlist) {
        // Displays the rows as a one-column bottom sheet half the window's height, which can be
        // dismissed with the cancel button or by tapping outside.
        smartTwoDialog
                .recyclerViewOrientation(SmartTwoDialog.ORIENTATION_GRID)
                .spanCount(1)
                .items(mlist)
                .title("订单台数")
                .dialogHeight(WindowUtils.getWindowHeight(this) / 2)
                .backgroundResEnable(true)
                .animEnable(false)
                .cancelVisible(true)
                .cancelableOutside(true)
                .gravity(Gravity.BOTTOM)
                .itemOrientation(RecyclerView.HORIZONTAL)
                .display()
                .animDuration(400);
    }
}
