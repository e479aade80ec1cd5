/*
 * Shows a paged server list of signing orders, filtered by one of four trade-status tabs, an
 * order-type popup (all, TENANCY or BUYOUT) and an order-number search box, and shows a count on
 * each tab. The filter state lives in the tradeStatus, orderType and orderNo fields. Each change
 * reloads the list through listview.setRefreshing(true), whose refresh listener asks getList for
 * page 1, while load-more asks for the next page. getList posts the filters with pageSize 10,
 * clears the adapter for a refresh or for page 1, appends the rows and compares the row count with
 * the server total to decide whether more pages exist. getTabCounts posts only orderType, and a
 * 401 code from either request clears the islogin flag and opens LoginActivity.
 */
package com.bradanix.yxcm.activitya.signingform;

import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.OrderBean;
import com.bradanix.yxcm.bean.OrderData;
import com.bradanix.yxcm.bean.TabBean;
import com.bradanix.yxcm.bean.TabDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.util.HashMap;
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
import com.kongzue.baseframework.util.OnJumpResponseListener;

/**
 * 签约单管理
 */
@Layout(R.layout.activitycontract_management)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class ContractManagementActivity extends BaseActivity {

    private static final String TAG = ContractManagementActivity.class.getSimpleName();
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yewu)
    AppCompatTextView tv_yewu;

    @BindView(R.id.rel_data1)
    LinearLayout reldata1;
    @BindView(R.id.tv_data1)
    TextView tvdata1;
    @BindView(R.id.tv_data11)
    TextView tvdata11;
    @BindView(R.id.img_data1)
    ImageView imgdata1;

    @BindView(R.id.rel_data2)
    LinearLayout reldata2;
    @BindView(R.id.tv_data2)
    TextView tvdata2;
    @BindView(R.id.tv_data22)
    TextView tvdata22;
    @BindView(R.id.img_data2)
    ImageView imgdata2;

    @BindView(R.id.rel_data3)
    LinearLayout reldata3;
    @BindView(R.id.tv_data3)
    TextView tvdata3;
    @BindView(R.id.tv_data33)
    TextView tvdata33;
    @BindView(R.id.img_data3)
    ImageView imgdata3;

    @BindView(R.id.rel_data4)
    LinearLayout reldata4;
    @BindView(R.id.tv_data4)
    TextView tvdata4;
    @BindView(R.id.tv_data44)
    TextView tvdata44;
    @BindView(R.id.img_data4)
    ImageView imgdata4;

    @BindView(R.id.rl_change)
    LinearLayout rlChange;

    @BindView(R.id.eSearch)
    EditText eSearch;
    @BindView(R.id.listview)
    LRecyclerView listview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    /**
     * Created again on every showPopupWindow call and set to null by each menu button after it
     * dismisses the menu; a menu closed by the back key or by an outside touch leaves the field
     * non-null.
     */
    PopupWindow popupWindow;

    /**
     * Holds the rows of every page loaded so far; its item count is compared with total to decide
     * whether load-more may fetch another page.
     */
    private RMultiItemTypeAdapter<OrderBean> adapter;
    /**
     * Read once in initViews from SharedPreferences, empty when absent, and sent with every
     * request.
     */
    private String token;
    /**
     * Last page requested; reset to 1 whenever a filter changes, and set back by getList when a
     * later page fails.
     */
    private int page = 1;
    /**
     * Row count the server reports for the current filters; every getList response overwrites it,
     * including one with an error code.
     */
    private int total;
    /**
     * Selected status tab; it starts as DOING to match the first tab, is sent with the list
     * request, and also picks which detail screen a row opens and which time rows it shows.
     */
    private String tradeStatus = "DOING";
    /**
     * An empty string means all order types; the popup sets TENANCY or BUYOUT, and the value goes
     * with both the list request and the count request.
     */
    private String orderType = "";
    /**
     * Search text from eSearch; it is empty when the box is empty.
     */
    private String orderNo = "";

    @Override
    public void initViews() {
        tvTitle.setText("签约单管理");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        // A span count of 1 gives a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        listview.setLayoutManager(gridLayoutManager);

        // Binds one order per row; the time rows and the click target follow the tradeStatus field
        // at bind and click time, not the order's own status.
        adapter = new RCommonAdapter<OrderBean>(this, R.layout.item_contract_order) {
            @Override
            protected void convert(ViewHolder holder, final OrderBean orderBean, int position) {

                holder.setText(R.id.tv_name2, orderBean.getBuyerName());
                holder.setText(R.id.tv_name, orderBean.getOrderTitle());
                holder.setText(R.id.tv_order, orderBean.getOrderNo());
                holder.setText(R.id.tv_phone, orderBean.getBuyerPhone());
                holder.setText(R.id.tv_xdtime, orderBean.getCreateTime());
                holder.setText(R.id.tv_fhtime, orderBean.getDeliveryTime());

                if (TextUtils.isEmpty(orderBean.getTerminatedTime())) {
                    holder.setVisible(R.id.ll_jy, false);
                }

                holder.setText(R.id.tv_jytime, orderBean.getTerminatedTime());

                // Any order type other than TENANCY, null included, is labelled 买断; in the same
                // way, any delivery type other than LOGISTICS is labelled 自提.
                if ("TENANCY".equals(orderBean.getOrderType())) {
                    holder.setText(R.id.tv_orderType, "分期");
                } else {
                    holder.setText(R.id.tv_orderType, "买断");
                }

                if ("LOGISTICS".equals(orderBean.getDeliveryType())) {
                    holder.setText(R.id.tv_deliveryType, "寄件");
                } else {
                    holder.setText(R.id.tv_deliveryType, "自提");
                }

                // A Gson is built for each bound row and captured by the click listener, which
                // uses it to serialise the order into the str parameter.
                Gson gson = new Gson();
                /**
                 * 跳转至详情页面
                 */
                holder.setOnClickListener(R.id.rl_intent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tradeStatus is read when the row is clicked, so it reflects the tab
                        // shown at that moment; DOING, TERMINATED and SUCCESS rows open
                        // DoingActivity with the status passed along.
                        if (tradeStatus.equals("DOING") ||
                                tradeStatus.equals("TERMINATED") ||
                                tradeStatus.equals("SUCCESS")) {
                            jump(DoingActivity.class,
                                    new JumpParameter().put("str", gson.toJson(orderBean)).put("tradeStatus", tradeStatus));
                        } else if (tradeStatus.equals("UNDELIVERED")) {
                            jump(UnshippedActivity.class,
                                    new JumpParameter().put("str", gson.toJson(orderBean)), new OnJumpResponseListener() {
                                @Override
                                public void OnResponse(JumpParameter jumpData) {
                                    // A non-null result from UnshippedActivity means the orders
                                    // may have changed, so both the tab counts and the list from
                                    // page 1 are reloaded.
                                    if (jumpData != null) {
                                        getTabCounts();
                                        page = 1;
                                        listview.setRefreshing(true);
                                    }
                                }
                            });
                        }
                    }
                });

                // ll_xd is shown on every tab, ll_fh only on DOING and SUCCESS, and ll_jy only on
                // TERMINATED.
                if (tradeStatus.equals("DOING")) {
                    holder.setVisible(R.id.ll_xd, true);
                    holder.setVisible(R.id.ll_fh, true);
                    holder.setVisible(R.id.ll_jy, false);
                } else if (tradeStatus.equals("UNDELIVERED")) {
                    holder.setVisible(R.id.ll_xd, true);
                    holder.setVisible(R.id.ll_fh, false);
                    holder.setVisible(R.id.ll_jy, false);
                } else if (tradeStatus.equals("TERMINATED")) {
                    holder.setVisible(R.id.ll_xd, true);
                    holder.setVisible(R.id.ll_fh, false);
                    holder.setVisible(R.id.ll_jy, true);
                } else if (tradeStatus.equals("SUCCESS")) {
                    holder.setVisible(R.id.ll_xd, true);
                    holder.setVisible(R.id.ll_fh, true);
                    holder.setVisible(R.id.ll_jy, false);
                }
            }
        };
        // The list view takes this wrapper, while getList adds rows to the inner adapter and
        // notifies it.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        listview.setEmptyView(findViewById(R.id.emptyView));
        listview.setAdapter(lRecyclerViewAdapter);
        /**
         * 刷新事件
         */
        listview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, and getList then clears the adapter because
                // the list is refreshing.
                page = 1;
                getList(page);
            }
        });
        /**
         * 加载更多
         */
        listview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only asks for another page while the loaded row count differs from the server
                // total. page is incremented before the call, so the field holds the last page
                // requested; a failed request puts it back.
                if (adapter.getItemCount() != total) {
                    getList(++page);
                }
            }
        });
        // Starts the first list load through the refresh listener.
        listview.setRefreshing(true);

        /**
         * 搜索
         */
        eSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, each keystroke included, restarts at page 1 and reloads the list
                // with the new orderNo.
                page = 1;
                // Emptying the box, which the iv_delete button also does, hides that button and
                // drops the order-number filter.
                if (TextUtils.isEmpty(s)) {
                    iv_delete.setVisibility(View.GONE);
                    orderNo = "";
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                    orderNo = s + "";
                }
                listview.setRefreshing(true);
            }
        });
        // The tab counts load once here; after that, only order-type changes and results from
        // UnshippedActivity reload them.
        getTabCounts();

    }

    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void setEvents() {
    }

    @OnClick({R.id.ll_btn_back, R.id.rel_data1, R.id.rel_data2, R.id.rel_data3, R.id.rel_data4,
            R.id.iv_delete, R.id.rl_change})
    public void onViewClicked(View view) {
        // Every bound click is ignored when DataUtils.isClick() returns false.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;

            case R.id.iv_delete:
                // Setting empty text fires the search watcher, which clears orderNo and reloads
                // the list.
                eSearch.setText("");
                break;
            case R.id.rl_change:
                showPopupWindow();
                break;
            // Each tab case sets tradeStatus, gives the chosen tab's labels color tff6b and its
            // image, and greys the other three with text7F. The tab counts are not reloaded,
            // because getTabCounts depends only on orderType.
            case R.id.rel_data1:
                tradeStatus = "DOING";
                tvdata1.setTextColor(getResources().getColor(R.color.tff6b));
                tvdata11.setTextColor(getResources().getColor(R.color.tff6b));
                imgdata1.setVisibility(View.VISIBLE);

                tvdata2.setTextColor(getResources().getColor(R.color.text7F));
                tvdata22.setTextColor(getResources().getColor(R.color.text7F));
                imgdata2.setVisibility(View.GONE);

                tvdata3.setTextColor(getResources().getColor(R.color.text7F));
                tvdata33.setTextColor(getResources().getColor(R.color.text7F));
                imgdata3.setVisibility(View.GONE);

                tvdata4.setTextColor(getResources().getColor(R.color.text7F));
                tvdata44.setTextColor(getResources().getColor(R.color.text7F));
                imgdata4.setVisibility(View.GONE);

                listview.setRefreshing(true);
                break;
            case R.id.rel_data2:
                tradeStatus = "UNDELIVERED";
                tvdata1.setTextColor(getResources().getColor(R.color.text7F));
                tvdata11.setTextColor(getResources().getColor(R.color.text7F));
                imgdata1.setVisibility(View.GONE);

                tvdata2.setTextColor(getResources().getColor(R.color.tff6b));
                tvdata22.setTextColor(getResources().getColor(R.color.tff6b));
                imgdata2.setVisibility(View.VISIBLE);

                tvdata3.setTextColor(getResources().getColor(R.color.text7F));
                tvdata33.setTextColor(getResources().getColor(R.color.text7F));
                imgdata3.setVisibility(View.GONE);

                tvdata4.setTextColor(getResources().getColor(R.color.text7F));
                tvdata44.setTextColor(getResources().getColor(R.color.text7F));
                imgdata4.setVisibility(View.GONE);

                listview.setRefreshing(true);
                break;
            case R.id.rel_data3:
                tradeStatus = "TERMINATED";
                tvdata1.setTextColor(getResources().getColor(R.color.text7F));
                tvdata11.setTextColor(getResources().getColor(R.color.text7F));
                imgdata1.setVisibility(View.GONE);

                tvdata2.setTextColor(getResources().getColor(R.color.text7F));
                tvdata22.setTextColor(getResources().getColor(R.color.text7F));
                imgdata2.setVisibility(View.GONE);

                tvdata3.setTextColor(getResources().getColor(R.color.tff6b));
                tvdata33.setTextColor(getResources().getColor(R.color.tff6b));
                imgdata3.setVisibility(View.VISIBLE);

                tvdata4.setTextColor(getResources().getColor(R.color.text7F));
                tvdata44.setTextColor(getResources().getColor(R.color.text7F));
                imgdata4.setVisibility(View.GONE);

                listview.setRefreshing(true);
                break;
            case R.id.rel_data4:
                tradeStatus = "SUCCESS";
                tvdata1.setTextColor(getResources().getColor(R.color.text7F));
                tvdata11.setTextColor(getResources().getColor(R.color.text7F));
                imgdata1.setVisibility(View.GONE);

                tvdata2.setTextColor(getResources().getColor(R.color.text7F));
                tvdata22.setTextColor(getResources().getColor(R.color.text7F));
                imgdata2.setVisibility(View.GONE);

                tvdata3.setTextColor(getResources().getColor(R.color.text7F));
                tvdata33.setTextColor(getResources().getColor(R.color.text7F));
                imgdata3.setVisibility(View.GONE);

                tvdata4.setTextColor(getResources().getColor(R.color.tff6b));
                tvdata44.setTextColor(getResources().getColor(R.color.tff6b));
                imgdata4.setVisibility(View.VISIBLE);

                listview.setRefreshing(true);
                break;
        }
    }

    /**
     * 弹窗
     */
    private void showPopupWindow() {
        // Inflated without a parent so the popup takes its WRAP_CONTENT size; the last constructor
        // argument makes the popup focusable.
        View view = getLayoutInflater().inflate(R.layout.popup_menu, null, false);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // btn3 clears the order-type filter, btn1 selects TENANCY and btn2 BUYOUT. Each button
        // dismisses the popup, which restores the brightness through the dismiss listener, then
        // resets the page, reloads the list, reloads the counts because they depend on orderType,
        // and updates the tv_yewu label.
        view.findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                page = 1;
                orderType = "";
                listview.setRefreshing(true);
                getTabCounts();
                tv_yewu.setText("全部");
            }
        });
        view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 关闭
                 */
                popupWindow.dismiss();
                popupWindow = null;
                page = 1;
                orderType = "TENANCY";
                listview.setRefreshing(true);
                getTabCounts();
                tv_yewu.setText("分期");
            }
        });
        view.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                page = 1;
                orderType = "BUYOUT";
                listview.setRefreshing(true);
                getTabCounts();
                tv_yewu.setText("买断");
            }
        });

        //设置背景半透明
        darkenBackground(0.4f);
        // Shown 50 pixels below rlChange, with no horizontal shift.
        popupWindow.showAsDropDown(rlChange, 0, 50);

        // 以返回键等方式关闭时也恢复背景亮度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void darkenBackground(Float bgAlpha) {
        // lp.alpha is the opacity of the activity window: 0.4 draws it at 40% behind the popup,
        // and 1 makes it fully opaque again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Any value other than 1 keeps FLAG_DIM_BEHIND and exactly 1 clears it; the Float is
        // unboxed for this comparison, and setAttributes applies both changes.
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);

    }

    private void getTabCounts() {
        // The request body holds only orderType, so the counts follow the order-type filter but
        // not the selected tab or the search text.
        HashMap hashMaps = new HashMap();
        hashMaps.put("orderType", orderType);
        Gson gson = new Gson();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson(HttpCode.tab, token, gson.toJson(hashMaps), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    Gson gson = new Gson();
                    LogUtil.i(TAG, "onSuccess:" + s);
                    TabDate tabDate = gson.fromJson(s, TabDate.class);
                    int code = tabDate.getCode();
                    if (code == 200) {
                        List<TabBean> data = tabDate.getData();
                        // A null or empty list leaves the tab labels unchanged, and types other
                        // than the four statuses are ignored; for example, a count of 5 for DOING
                        // shows as (5) on the first tab.
                        if (data != null && data.size() != 0) {
                            for (int i = 0; i < data.size(); i++) {
                                TabBean tabBean = data.get(i);
                                if (tabBean.getType().equals("DOING")) {
                                    tvdata11.setText("(" + tabBean.getCount() + ")");
                                } else if (tabBean.getType().equals("UNDELIVERED")) {
                                    tvdata22.setText("(" + tabBean.getCount() + ")");
                                } else if (tabBean.getType().equals("TERMINATED")) {
                                    tvdata33.setText("(" + tabBean.getCount() + ")");
                                } else if (tabBean.getType().equals("SUCCESS")) {
                                    tvdata44.setText("(" + tabBean.getCount() + ")");
                                }
                            }
                        }
                    } else if (code == 401) {
                        SharedPreferencesUtil.setPrefBoolean(ContractManagementActivity.this, "islogin", false);
                        toast(tabDate.getMsg());
                        jump(LoginActivity.class);
                    } else {
                        toast(tabDate.getMsg());
                    }
                } catch (Exception e) {
                    // Parse failures and view errors in the count response are only logged.
                    LogUtil.e(TAG, "getHomeDate e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                // On a network error the counts keep their previous text.
                super.onError(e);
            }
        });
    }

    /**
     * 列表
     *
     * @param page 页码
     */
    private void getList(int page) {
        // Sends all three filters with a fixed page size of 10; the page argument shadows the
        // field, so the callbacks below see the page that was requested.
        HashMap hashMaps = new HashMap();
        hashMaps.put("orderNo", orderNo);
        hashMaps.put("tradeStatus", tradeStatus);
        hashMaps.put("orderType", orderType);
        hashMaps.put("pageSize", 10);
        hashMaps.put("pageNum", page);
        Gson gson = new Gson();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson(HttpCode.purchaselist, token, gson.toJson(hashMaps), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + s);
                    // Clearing happens before the response code is checked, so a refresh or a
                    // page-1 request empties the adapter even when the server then returns an
                    // error code.
                    if (listview.isRefresh()) {
                        adapter.clear();
                    } else {
                        if (page == 1) {
                            adapter.clear();
                        }
                    }
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    OrderData order = gson.fromJson(s, OrderData.class);
                    int code = order.getCode();
                    total = order.getTotal();
                    if (code == 200) {
                        List<OrderBean> rows = order.getRows();
                        if (rows != null && rows.size() != 0) {
                            adapter.add(rows);
                        }
                        // For example, with a total of 23 and pages of 10, 10 and 3 rows, the
                        // count is 23 after page 3 and hasNextPage(false) stops load-more; after
                        // page 2 the count is 20, so load-more stays enabled.
                        if (adapter.getItemCount() == total) {
                            listview.hasNextPage(false);
                        } else {
                            listview.hasNextPage(true);
                        }
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    } else if (code == 401) {
                        toast(order.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(ContractManagementActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        // A code other than 200 or 401 undoes the load-more increment: a failed
                        // request for page 3 sets the field back to 2, so the next load-more asks
                        // for page 3 again, while a failed page 1 leaves it at 1.
                        if (page > 1) ContractManagementActivity.this.page = page - 1;
                        adapter.notifyDataSetChanged();
                        toast(order.getMsg());
                        listview.setDone();
                    }
                } catch (Exception e) {
                    // The same rollback applies when parsing or binding throws, and setDone is
                    // still called so the list stops loading.
                    if (page > 1) ContractManagementActivity.this.page = page - 1;
                    listview.setDone();
                    LogUtil.e(TAG, "Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                LogUtil.e(TAG, "onError:" + e);
                // Network errors roll back the page in the same way and also call setDone.
                if (page > 1) ContractManagementActivity.this.page = page - 1;
                listview.setDone();
            }
        });
    }

}
