/*
 * Shows a paged, searchable list of income entries for one selected month. initViews fills in the
 * current month, builds the row adapter and registers the refresh, load-more and search listeners.
 * Each reload path (pull-to-refresh, a search edit, a month picked in selectTime) sets page back
 * to 1. getList then requests that page with the search text and month as query parameters. On
 * success it replaces or appends rows, and it tells the list whether more pages remain by
 * comparing the row count with the server's total. page, total, like and data are shared by all
 * these callbacks, so each request uses the latest search text and month.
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

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.PreIncomeBean;
import com.bradanix.yxcm.bean.PreIncomeDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.RMultiItemTypeAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.always.library.View.LrRecycleview.interfaces.OnLoadMoreListener;
import com.always.library.View.LrRecycleview.interfaces.OnRefreshListener;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerViewAdapter;
import com.always.library.View.popuwindow.DatePopuWindow;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.activity_accountreconcation_more)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class AccountReconcationMoreActivity extends BaseActivity {
    
    private static final String TAG = AccountReconcationMoreActivity.class.getSimpleName();
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    LRecyclerView listview;
    /**
     * page is the 1-based page number to request next, and total is the server's row count for the
     * current query, which stops load-more.
     */
    private int page = 1, total;
    private RMultiItemTypeAdapter<PreIncomeBean> adapter;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    /**
     * data is the month sent as startDate in year-month form, datastr is its display text, and
     * like is the search text sent as deviceSn (empty means no filter).
     */
    private String token, data, datastr, like = "";
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.eSearch)
    EditText eSearch;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.tv_selecttime)
    TextView tv_selecttime;
    
    @Override
    public void initViews() {
        tvTitle.setText("入账明细");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        Calendar calendar = Calendar.getInstance();
        // The month is taken in GMT+8 whatever the device's zone is, so near midnight it can
        // differ from the local month.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        int month = calendar.get(Calendar.MONTH) + 1;//月0开始
        // Months below 10 get a leading zero, so month 3 gives "-03" while month 11 gives "-11".
        if (month < 10) {
            data = year + "-0" + month;
            datastr = year + "年0" + month + "月";
        } else {
            data = year + "-" + month;
            datastr = year + "年" + month + "月";
        }
        tv_selecttime.setText(datastr);
        // A one-column grid lays the rows out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        listview.setLayoutManager(manager);
        
        adapter = new RCommonAdapter<PreIncomeBean>(this, R.layout.item_account_reconcation) {
            @Override
            protected void convert(ViewHolder holder, PreIncomeBean bean, final int position) {
                // Only the order type "TENANCY" selects the first suffix; any other value, null
                // included, selects the second, and calling equals on the literal avoids a null
                // dereference.
                if ("TENANCY".equals(bean.getOrderType())) {
                    holder.setText(R.id.tv_time, bean.getRealPaymentTime() + "|分期");
                } else {
                    holder.setText(R.id.tv_time, bean.getRealPaymentTime() + "|买断");
                }
                holder.setText(R.id.tv_deviceSn, bean.getDeviceSn());
                holder.setText(R.id.tv_amount, DataUtils.getMoney("" + bean.getAmount()));
                holder.setText(R.id.tv_tenancy, "第" + bean.getTenancyOrder() + "/" + bean.getTenancyCount() + "期");
            }
        };
        // The list is given the wrapper, while rows are added to and counted on the inner adapter.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        listview.setEmptyView(findViewById(R.id.emptyView));
        listview.setAdapter(mLRecyclerViewAdapter);
        listview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page, and getList clears the old rows
                // when page is 1.
                page = 1;
                getList(page);
            }
        });
        
        listview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only while the loaded row count differs from the
                // server total. For example, 20 rows loaded of a total of 25 requests page 3.
                if (adapter.getItemCount() != total) {
                    page++;
                    getList(page);
                }
            }
        });
        // Starts the first load as soon as the views are set up.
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
                // Every edit restarts paging with the new text as the deviceSn filter, including
                // an edit that leaves the box empty.
                page = 1;
                if (TextUtils.isEmpty(s)) {
                    iv_delete.setVisibility(View.GONE);
                    like = "";
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                    like = s.toString();
                }
                listview.setRefreshing(true);
            }
        });
    }
    
    @Override
    public void initDatas(JumpParameter parameter) {
        
    }
    
    @Override
    public void setEvents() {
    
    }
    
    @OnClick({R.id.ll_btn_back, R.id.ll_select, R.id.iv_delete})
    public void onViewClicked(View view) {
        // Returns early, ignoring the click, when DataUtils.isClick() reports false.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.ll_select:
                selectTime(view);
                break;
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which resets like and reloads the
                // list.
                eSearch.setText("");
                break;
        
        }
    }
    
    private void getList(final int page) {
        // The page size is fixed at 10. The search text is URL-encoded so that spaces or '&' can't
        // break the query, and the token is passed to get separately.
        new HttpUtils().get(HttpCode.preIncomelist + "?pageSize=10&pageNum=" + page + "&deviceSn=" + Uri.encode(like) + "&startDate=" + data, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + result);
                    // On a refresh or the first page, the old rows are cleared so the response
                    // replaces them instead of being appended to them.
                    if (listview.isRefresh() || page == 1) {
                        adapter.clear();
                    }
                    Gson mGson = new GsonBuilder().serializeNulls().create();
                    // A malformed body throws here and is handled by the catch below.
                    PreIncomeDate date = mGson.fromJson(result, PreIncomeDate.class);
                    int code = date.getCode();
                    // total is taken from every response, before the code is checked.
                    total = date.getTotal();
                    String msg = date.getMsg();
                    if (code == 200) {
                        List<PreIncomeBean> list = date.getRows();
                        if (list != null && list.size() != 0) {
                            adapter.add(list);
                        }
                        // With pages of 10 and a total of 25, the third page brings the count to
                        // 25 and load-more is turned off.
                        if (adapter.getItemCount() == total) {
                            listview.hasNextPage(false);
                        } else {
                            listview.hasNextPage(true);
                        }
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(AccountReconcationMoreActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                        // The parameter is the page that was requested, and the field is the
                        // shared counter. Stepping the counter back lets the next load-more ask
                        // for the same page again.
                        if (page > 1) AccountReconcationMoreActivity.this.page = page - 1;
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    }
                } catch (Exception e) {
                    // A parse failure or other exception only ends the loading state, takes back a
                    // failed next page and logs. The rows stay as they were.
                    if (page > 1) AccountReconcationMoreActivity.this.page = page - 1;
                    listview.setDone();
                    LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                }
                
            }
            
            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                LogUtil.e(TAG, "onError:" + errorMessage);
                // A network error leaves the rows as they are, steps back a failed later page and
                // ends the loading state.
                if (page > 1) AccountReconcationMoreActivity.this.page = page - 1;
                listview.setDone();
            }
        });
    }
    
    private void selectTime(View view) {
        // The date popup is shown anchored to the tapped view, and its listener fires once the
        // user picks a date.
        DatePopuWindow itemDialog = new DatePopuWindow(this, "");
        itemDialog.showAsBottom(view);
        itemDialog.setonCheckListener(new DatePopuWindow.OnCheckListener() {
            @Override
            public void onSelected(int year, int month, int day) {
                // The picked year and month are formatted with the same zero padding as in
                // initViews, and the day is ignored.
                if (month < 10) {
                    data = year + "-0" + month;
                    datastr = year + "年0" + month + "月";
                } else {
                    data = year + "-" + month;
                    datastr = year + "年" + month + "月";
                }
                tv_selecttime.setText(datastr);
                // A new month restarts paging from page 1 and reloads the list.
                page = 1;
                listview.setRefreshing(true);
                
            }
        });
    }
}
