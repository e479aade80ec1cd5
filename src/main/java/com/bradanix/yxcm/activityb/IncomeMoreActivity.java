/*
 * Lists one agent's income records for a chosen month, with paging and pull-to-refresh. The agent
 * id comes from the jump parameters. The month starts as the current month in GMT+8 and can be
 * changed through a date picker, and both values go into every querySubList request along with the
 * stored token. Refresh and load-more listeners on the LRecyclerView call getList with the page to
 * fetch. Its callback appends rows to the adapter, compares the row count with the server's total
 * to decide whether more pages exist, and rolls the page field back when a request fails. A 401
 * reply logs the user out and opens LoginActivity.
 */
package com.bradanix.yxcm.activityb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.ListByTypeBean;
import com.bradanix.yxcm.bean.ListByTypeDate;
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

@Layout(R.layout.activity_income_more)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class IncomeMoreActivity extends BaseActivity {
    private static final String TAG = IncomeMoreActivity.class.getSimpleName();
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_selecttime)
    TextView tv_selecttime;
    @BindView(R.id.listview)
    LRecyclerView listview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    private String token;
    /**
     * Last page requested. Refresh and month changes reset it to 1, and load-more increments it.
     */
    private int page=1;
    /**
     * Number of rows asked for per request, sent as pageSize.
     */
    private int pagesize=10;
    /**
     * Row total reported by the last reply. Paging stops once the adapter holds this many rows.
     */
    private int total;
    /**
     * Read from the jump parameters and sent as subChannelId.
     */
    private String agentId;
    /**
     * datastr is the month shown in tv_selecttime, and selectedMonth is the same month in the
     * year-month form used in the query.
     */
    private String datastr;
    private String selectedMonth;
    private RMultiItemTypeAdapter<ListByTypeBean> adapter;

    @Override
    public void initDatas(JumpParameter parameter) {
        agentId=parameter.getString("agentId");
    }

    @Override
    public void initViews() {
        tvTitle.setText("收益明细");
        token= SharedPreferencesUtil.getPrefString(this,"token","");
        Calendar cal = Calendar.getInstance();
        // The month is taken in GMT+8 whatever the device's zone, so near a month boundary it can
        // differ from the local calendar.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year=String.valueOf(cal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, hence the +1. Single-digit months are zero-padded: month 4
        // gives selectedMonth "<year>-04" for the query and datastr "<year>年04月" for display.
        int month = cal.get(Calendar.MONTH) + 1;
        if (month < 10) {
            selectedMonth=year+"-0"+month;
            datastr=year+"年0"+month+"月";
        } else {
            selectedMonth=year+"-"+month;
            datastr=year+"年"+month+"月";
        }
        tv_selecttime.setText(datastr);

        // A grid with a single span lays the rows out as one column.
        GridLayoutManager manager=new GridLayoutManager(this,1);
        listview.setLayoutManager(manager);
        adapter = new RCommonAdapter<ListByTypeBean>(this, R.layout.item_account_detail) {

            @Override
            protected void convert(ViewHolder holder, ListByTypeBean item, int position) {
                holder.setVisible(R.id.iv_1,false);
                holder.setText(R.id.tv_name, item.getTypeDetailDesc()+"("+item.getDeviceSn()+")");
                holder.setText(R.id.tv_time, item.getCreateTime());
                // Only rows whose type key is IN_ACCOUNT count as income, and every other key is
                // drawn as an expense.
                if(item.getType().getKey().equals("IN_ACCOUNT")){
                    holder.setText(R.id.tv_money,"+"+DataUtils.getMoney(item.getAmount()+""));
                    holder.setImageResource(R.id.iv_logo,R.mipmap.wode_zhmx_shouru);
                }else{
                    // Math.abs keeps the sign from doubling: an amount of -5 reaches getMoney as
                    // its absolute value, so the row shows a single minus sign.
                    holder.setText(R.id.tv_money,"-"+DataUtils.getMoney(Math.abs(item.getAmount())+""));
                    holder.setImageResource(R.id.iv_logo,R.mipmap.wode_zhmx_zhichu);
                }
            }
        };
        // The LRecyclerView is given this wrapper, but rows are still added to and cleared from
        // adapter itself.
        LRecyclerViewAdapter lRecyclerViewAdapter=new LRecyclerViewAdapter(adapter);
        listview.setEmptyView(emptyView);
        listview.setAdapter(lRecyclerViewAdapter);
        listview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing restarts from the first page, and getList clears the old rows for it.
                page=1;
                getList(page);
            }
        });
        listview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging stops once the adapter holds total rows. With total 23 and pagesize 10,
                // pages 1 to 3 are fetched, and the third brings the count to 23.
                if (adapter.getItemCount()!=total){
                    page++;
                    getList(page);
                }
            }
        });
        // setEvents makes no request, so the first load depends on this refresh state reaching the
        // OnRefreshListener above.
        listview.setRefreshing(true);
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.ll_btn_back, R.id.ll_select})
    public void onViewClicked(View view) {
        // Clicks are dropped when DataUtils.isClick() returns false.
        if (!DataUtils.isClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.ll_select:
                selectTime(view);
                break;
        }
    }

    /**
     * The page parameter shadows the field, so page==1 below tests the requested page.
     */
    private void getList(int page){
        HttpUtils httpUtils = new HttpUtils();
        // Every request carries pagesize, the requested page, agentId and selectedMonth, plus the
        // stored token. The other query values are fixed.
        httpUtils.get(HttpCode.querySubList +"?type=0&pageSize="+pagesize+"&pageNum="+page+"&subChannelId="+agentId+"&queryType=2&month="+selectedMonth, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                try {
                    LogUtil.i(TAG,"onSuccess:"+res);
                    // A refresh or a first-page reply replaces the list, while later pages append
                    // to it.
                    if(listview.isRefresh() || page==1){
                        adapter.clear();
                    }

                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    Gson gson = builder.create();
                    ListByTypeDate obj = gson.fromJson(res, ListByTypeDate.class);
                    int code=obj.getCode();
                    // total is taken from every reply before the code is checked.
                    total=obj.getTotal();
                    String msg=obj.getMsg();
                    if (code==200) {
                        List<ListByTypeBean> lists= obj.getRows();
                        // A null or empty page adds nothing. emptyView was registered with the
                        // list in initViews for the case with no rows.
                        if (lists != null && lists.size() != 0) {
                            adapter.add(lists);
                        }
                        // Reaching total turns load-more off, and any other count leaves it on.
                        if (adapter.getItemCount()==total){
                            listview.hasNextPage(false);
                        }else{
                            listview.hasNextPage(true);
                        }
                        adapter.notifyDataSetChanged();
                        // setDone ends the refresh or load-more state on every path except 401,
                        // where the activity closes.
                        listview.setDone();
                    }else if(code==401){
                        toast(msg);
                        // A 401 marks the user as logged out before LoginActivity opens and this
                        // screen closes.
                        SharedPreferencesUtil.setPrefBoolean(IncomeMoreActivity.this,"islogin",false);
                        jump(LoginActivity.class);
                        finish();
                    }else{
                        toast(msg);
                        // A failed page is given back. If load-more asked for page 3, the field
                        // returns to 2, so the next load-more requests page 3 again.
                        if (page > 1) IncomeMoreActivity.this.page = page - 1;
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    }
                }catch (Exception e){
                    // Parse failures, including an empty body, roll the page back the same way.
                    if (page > 1) IncomeMoreActivity.this.page = page - 1;
                    listview.setDone();
                    LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                LogUtil.e(TAG,"onError:"+e);
                // Network errors also roll back the page, and the list leaves its loading state.
                if (page > 1) IncomeMoreActivity.this.page = page - 1;
                listview.setDone();
            }
        });
    }

    /**
     * The picked month replaces selectedMonth and datastr with the same zero-padding as initViews,
     * and day is ignored. Resetting page to 1 and refreshing reloads the list from its first page for that
     * month.
     */
    private void selectTime(View view) {
        // The picker is anchored to the tapped ll_select view.
        DatePopuWindow d = new DatePopuWindow(this, "");
        d.showAsBottom(view);
        d.setonCheckListener(new DatePopuWindow.OnCheckListener() {
            @Override
            public void onSelected(int year, int month, int day) {
                if (month < 10) {
                    selectedMonth=year+"-0"+month;
                    datastr=year+"年0"+month+"月";
                } else {
                    selectedMonth=year+"-"+month;
                    datastr=year+"年"+month+"月";
                }
                tv_selecttime.setText(datastr);
                page=1;
                listview.setRefreshing(true);
            }
        });

    }

}
