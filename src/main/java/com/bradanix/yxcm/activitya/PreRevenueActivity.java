/*
 * Shows pre-income data for the logged-in user: an account balance, a bar chart of amounts per
 * date, and a breakdown by order type. `initViews` reads the stored token first, builds the chart
 * query in `url`, sets up the grid adapter, and then fires three independent GET requests whose
 * answers may arrive in any order. Clicks change `timeType`, `orderType` or the picked date,
 * rebuild `url` where needed, and re-run only the affected request. Every callback parses the JSON
 * with Gson and updates views on code 200. On 401 it clears the `islogin` flag, opens
 * `LoginActivity` and finishes; any other code shows the server's `msg` as a toast.
 */
package com.bradanix.yxcm.activitya;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.adapter.markview.AmountMarkView;
import com.bradanix.yxcm.bean.AccountInfoBean;
import com.bradanix.yxcm.bean.AccountInfoDate;
import com.bradanix.yxcm.bean.InstallmentBean;
import com.bradanix.yxcm.bean.InstallmentDate;
import com.bradanix.yxcm.bean.QueryByBean;
import com.bradanix.yxcm.bean.QueryByDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.RMultiItemTypeAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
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

@Layout(R.layout.activity_prerevenue)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class PreRevenueActivity extends BaseActivity {
    /**
     * Log tag used by every request callback in this activity.
     */
    private static final String TAG = PreRevenueActivity.class.getSimpleName();
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fq)
    TextView tvFq;
    @BindView(R.id.tv_md)
    TextView tvMd;
    @BindView(R.id.rl_ywms)
    LinearLayout rlywms;
    @BindView(R.id.barChart_new_data1)
    BarChart barChart;
    @BindView(R.id.tv_new_data_ri1)
    TextView tv_new_data_ri1;
    @BindView(R.id.tv_new_data_yue1)
    TextView tv_new_data_yue1;
    @BindView(R.id.tv_new_data_time)
    TextView tv_new_data_time;
    @BindView(R.id.listview)
    LRecyclerView listview;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_shouyi)
    TextView tv_shouyi;
    @BindView(R.id.ll_md)
    LinearLayout ll_md;
    @BindView(R.id.tv_money)
    TextView tv_money;

    /**
     * Query string appended to `HttpCode.preIncomequeryByDate`, always of the form
     * "?timeType=X&startDate=D"; `getByDate` reads it at call time, so it must be rebuilt before
     * each call that follows a mode or date change.
     */
    private String url;
    /**
     * "1" selects day dates in `selectTime` and the mode buttons; any other value makes
     * `selectTime` write `selectedMonth` instead; the value is also handed to `DatePopuWindow`.
     */
    private String timeType = "1";
    /**
     * Either "TENANCY" (set by `tv_fq`) or "BUYOUT" (set by `tv_md`); sent as the `orderType`
     * query parameter and compared again when the answer arrives.
     */
    private String orderType = "TENANCY";
    /**
     * Today's date as "yyyy-MM-dd" when the activity is created; replaced only by the picker in
     * day mode.
     */
    String selectedDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Current month as "yyyy-MM"; kept separately from selectedDay so each mode remembers its own
     * last pick.
     */
    String selectedMonth = new SimpleDateFormat("yyyy-MM").format(new Date());

    /**
     * Backs the three-column grid; `getInstallment` clears and refills it, and it is wrapped in an
     * `LRecyclerViewAdapter` before being attached.
     */
    private RMultiItemTypeAdapter<InstallmentBean> adapter;

    /**
     * Read once in `initViews`, with "" when nothing is stored, and passed to every request.
     */
    private String token;

    /**
     * The token must be read before the three requests below, and `url` must be built before
     * `getByDate` runs.
     */
    @Override
    public void initViews() {
        tvTitle.setText("预收益查询");

        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        tv_new_data_time.setText(selectedDay);
        url = "?timeType=" + timeType + "&startDate=" + selectedDay;
        // Three cells per row for the breakdown items.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,3);
        listview.setLayoutManager(mLayoutManager);
        adapter = new RCommonAdapter<InstallmentBean>(this, R.layout.item_fenqi) {
            @Override
            protected void convert(ViewHolder holder, InstallmentBean installmentBean, int position) {
                // Each cell shows the period with a suffix, the device count, and the amount
                // formatted by `DataUtils.getMoney` from its string form.
                holder.setText(R.id.tv_qs,installmentBean.getShowPeriod()+"期");
                holder.setText(R.id.tv_number,installmentBean.getAllDeviceNum()+"");
                holder.setText(R.id.tv_shouyi,"预收益:¥"+ DataUtils.getMoney(installmentBean.getAmount()+""));
            }
        };
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        listview.setAdapter(lRecyclerViewAdapter);
        listview.setNestedScrollingEnabled(false);
        // The three requests are independent; each callback only touches its own views, so their
        // completion order does not matter.
        getAccount();
        getByDate();
        getInstallment();

    }


    // 设置柱状图
    private void setBarChart(List<QueryByBean> dataList) {

        // No-data text and color are applied again on every call, before the new data is set.
        barChart.setNoDataTextColor(Color.parseColor("#003B4C"));
        barChart.setNoDataText("暂无数据~");

        List<String> xValues = new ArrayList<>();
        List<String> yValues = new ArrayList<>();


        // Builds two parallel lists in response order; index i later becomes both the bar's x
        // position and the index of its label.
        for (int i = 0; i < dataList.size(); i++) {
            // y轴的数据
            yValues.add(dataList.get(i).getAmount() + "");
            // x轴底部坐标的字符串
            String s = dataList.get(i).getDate();
            // A 10-character day string such as "yyyy-MM-dd" loses its first five characters and
            // is shown as "MM-dd"; shorter strings such as a 7-character month stay whole.
            if (s.length() == 10) {
                s = s.substring(5, s.length());
            }
            xValues.add(s);
        }


        // y轴显示的数据
        List<BarEntry> barEntries = new ArrayList<>();
        // The axis top never goes below 100: amounts 20 and 35 keep it at 100, while 20 and 250
        // raise it to 250. An amount string that does not parse as a float throws here; the
        // exception reaches the catch in `getByDate`, which only logs it.
        float maxNumber = 100;
        for (int i = 0; i < yValues.size(); i++) {
            if (Float.parseFloat(yValues.get(i))>maxNumber){
                maxNumber = Float.parseFloat(yValues.get(i));
            }
            // x = i lines each bar up with `xValues.get(i)` through the `IndexAxisValueFormatter`
            // below.
            barEntries.add(new BarEntry(i, Float.parseFloat(yValues.get(i))));
        }
        // y轴的数据集合
        BarDataSet barDataSet = new BarDataSet(barEntries,"");
        barDataSet.setColor(Color.parseColor("#E9973B"));     //设置柱形图颜色
        barDataSet.setHighLightColor(Color.parseColor("#C14400"));  //高亮显示
        barDataSet.setDrawValues(false);

        // y轴显示的数据集合  重新布局数据
        BarData barData = new BarData(barDataSet);

        // 将数据放入到柱状图中
        barChart.setData(barData);

        // 柱状图图例
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);


        barChart.setScaleEnabled(false);
        // 注解
        Description description = barChart.getDescription();
        description.setText("");
        description.setPosition(60, 20);
        description.setYOffset(20);
        barChart.setDescription(description);

        // 柱状图x坐标轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);    // 底部的
        // The same formatter is given to the marker, so a tapped bar's popup uses the same date
        // label as the axis.
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xValues);
        xAxis.setValueFormatter(formatter);
        xAxis.setDrawGridLines(false);    // x轴网格线

        //标识
        AmountMarkView markView = new AmountMarkView(this, formatter);
        // 是在那个图表上显示
        markView.setChartView(barChart);
        barChart.setMarker(markView);

        // 柱状图y坐标轴
        YAxis axisLeft = barChart.getAxisLeft();
        // The left axis is pinned from 0 to `maxNumber` computed above; the right axis is hidden,
        // so only this one is drawn.
        axisLeft.mAxisMinimum = 0;
        axisLeft.mAxisMaximum = maxNumber;
        axisLeft.setDrawGridLines(false);       // y轴网格线
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Bars are 0.3 of the one-unit spacing between x positions.
        barData.setBarWidth(0.3f);
        // Grows the bars upward over 500 ms; `invalidate` then redraws with the new data.
        barChart.animateY(500);
        barChart.invalidate();
    }

    @OnClick({R.id.ll_btn_back, R.id.tv_new_data_ri1, R.id.tv_new_data_yue1,R.id.tv_new_data_time, R.id.tv_fq, R.id.tv_md})
    public void onViewClicked(View view) {
        // When `DataUtils.isClick` returns false, the click does nothing.
        if(!DataUtils.isClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            // Opens the date picker anchored to the date label.
            case R.id.tv_new_data_time:
                selectTime(view);
                break;
            case R.id.tv_new_data_ri1:
                // "1" is always paired with the day date selectedDay and "2" with the month date
                // selectedMonth, both in url and on the date label.
                timeType = "1";

                // Swaps which of the two mode buttons looks filled; the month branch mirrors this.
                tv_new_data_ri1.setTextColor(getResources().getColor(R.color.whrite));
                tv_new_data_ri1.setBackgroundResource(R.drawable.shape_yellowe9_borderless12_left);
                tv_new_data_yue1.setTextColor(getResources().getColor(R.color.yellowE9));
                tv_new_data_yue1.setBackgroundResource(R.drawable.shape_yellowe9_border12_right);

                url = "?timeType=" + timeType + "&startDate=" + selectedDay;
                tv_new_data_time.setText(selectedDay);

                // Only the chart reloads on a mode change; the balance and the breakdown do not
                // depend on `timeType`.
                getByDate();
                break;
            case R.id.tv_new_data_yue1:
                timeType = "2";

                tv_new_data_ri1.setTextColor(getResources().getColor(R.color.yellowE9));
                tv_new_data_ri1.setBackgroundResource(R.drawable.shape_yellowe9_border12_left);

                tv_new_data_yue1.setTextColor(getResources().getColor(R.color.whrite));
                tv_new_data_yue1.setBackgroundResource(R.drawable.shape_yellowe9_borderless12_right);

                url = "?timeType=" + timeType + "&startDate=" + selectedMonth;
                tv_new_data_time.setText(selectedMonth);
                getByDate();
                break;
            // `tv_fq` switches to "TENANCY": grid container shown, `ll_md` hidden.
            case R.id.tv_fq:
                rlywms.setBackgroundResource(R.mipmap.fenqi_bg);
                tvFq.setTextColor(getResources().getColor(R.color.black00));
                tvMd.setTextColor(getResources().getColor(R.color.textB7BB));
                orderType = "TENANCY";
                ll_list.setVisibility(View.VISIBLE);
                ll_md.setVisibility(View.GONE);
                // Called after `orderType` is assigned, because `getInstallment` reads it both for
                // the query and for the answer check.
                getInstallment();
                break;
            case R.id.tv_md:
                rlywms.setBackgroundResource(R.mipmap.maiduan_bg);
                tvFq.setTextColor(getResources().getColor(R.color.textB7BB));
                tvMd.setTextColor(getResources().getColor(R.color.black00));
                // `tv_md` switches to "BUYOUT": grid hidden, single count/amount block `ll_md`
                // shown.
                orderType = "BUYOUT";
                ll_list.setVisibility(View.GONE);
                ll_md.setVisibility(View.VISIBLE);
                getInstallment();
                break;
        }

    }


    /**
     * Loads the chart for the current url. A 200 with an empty list clears the chart drawn before
     * and returns early.
     */
    private void getByDate() {
        // A new `HttpUtils` is created for each request; `url` is concatenated here at call time.
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.get(HttpCode.preIncomequeryByDate + url, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "onSuccess:" + result);
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    // Malformed JSON, or a parse result without a code, throws inside this try;
                    // the catch only logs it, so the views keep their previous state.
                    QueryByDate queryByDate = gson.fromJson(result, QueryByDate.class);
                    int code = queryByDate.getCode();
                    if (code == 200) {
                        List<QueryByBean> list = queryByDate.getData();
                        if (list == null || list.size() == 0) {
                            barChart.setData(new BarData());
                            barChart.invalidate();
                            return;
                        }

                        setBarChart(list);
                    } else if (code == 401) {
                        toast(queryByDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(PreRevenueActivity.this, "islogin", false);
                        PreRevenueActivity.this.jump(LoginActivity.class);
                        PreRevenueActivity.this.finish();

                    } else {
                        toast(queryByDate.getMsg());
                    }


                } catch (Exception e) {
                    LogUtil.e(TAG, "getByDate Exception:" + e.getMessage());
                }

            }

            @Override
            public void onError(String ex) {
                super.onError(ex);
                LogUtil.e(TAG, "onError:" + ex);
            }


        });
    }


    /**
     * Loads the breakdown for orderType. The adapter is cleared on every 200 response before the
     * new data is applied; an answer for a tab that is no longer selected is dropped.
     */
    private void getInstallment() {

        // Captures the tab at request time. Example: tapping `tv_md` and then `tv_fq` quickly
        // sends a BUYOUT request and then a TENANCY request. If the BUYOUT answer arrives after
        // `orderType` is already "TENANCY", `type` differs and it returns before touching any
        // view.
        final String type = orderType;
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.get(HttpCode.queryInstallment + "?orderType=" + orderType, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "onSuccess:" + result);
                if (!type.equals(orderType)) {
                    return;
                }
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    InstallmentDate installmentDate = gson.fromJson(result, InstallmentDate.class);
                    int code = installmentDate.getCode();
                    if (code == 200) {
                        // Cleared before the list is checked, so an empty answer or a BUYOUT
                        // answer both leave the grid empty.
                        adapter.clear();
                        List<InstallmentBean> list = installmentDate.getData();
                        if (list == null || list.size() == 0) {
                            // On an empty list, `tv_number` and `tv_shouyi` keep whatever an
                            // earlier BUYOUT answer put there.
                            ll_empty.setVisibility(View.VISIBLE);
                        }else {
                            // orderType is still the type this answer was asked for. In buyout
                            // mode only the first entry is used, for the count and income text;
                            // the grid stays empty.
                            if ("BUYOUT".equals(orderType)){
                                InstallmentBean installmentBean = list.get(0);
                                tv_number.setText(installmentBean.getAllDeviceNum()+"");
                                tv_shouyi.setText("预收益:¥"+ DataUtils.getMoney(installmentBean.getAmount()+""));
                            }else {
                                adapter.add(list);
                            }
                            ll_empty.setVisibility(View.GONE);
                        }


                        // Runs for every 200 answer, so the grid also refreshes after it was only
                        // cleared.
                        adapter.notifyDataSetChanged();


                    } else if (code == 401) {
                        toast(installmentDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(PreRevenueActivity.this, "islogin", false);
                        PreRevenueActivity.this.jump(LoginActivity.class);
                        PreRevenueActivity.this.finish();

                    } else {
                        toast(installmentDate.getMsg());
                    }


                } catch (Exception e) {
                    LogUtil.e(TAG, "getByDate Exception:" + e.getMessage());
                }

            }

            @Override
            public void onError(String ex) {
                super.onError(ex);
                LogUtil.e(TAG, "onError:" + ex);
            }


        });
    }

    /**
     * Fetches the pre-income account with a fixed `accountTypes` parameter and shows the first
     * entry's balance in `tv_money`. An empty or null list returns early, leaving the text as it
     * was; errors follow the same 200/401/other pattern as the other requests.
     */
    private void getAccount() {

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.get(HttpCode.accountinfo + "?accountTypes=PRE_INCOME_ACCOUNT", token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "onSuccess:" + result);
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    AccountInfoDate accountInfoDate = gson.fromJson(result, AccountInfoDate.class);
                    int code = accountInfoDate.getCode();
                    if (code == 200) {
                        List<AccountInfoBean> list = accountInfoDate.getData();
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        AccountInfoBean accountInfoBean = list.get(0);

                        // Balance goes through its string form into `DataUtils.getMoney`, with "¥
                        // " in front.
                        tv_money.setText("¥ " + DataUtils.getMoney(accountInfoBean.getBalance() + ""));


                    } else if (code == 401) {
                        toast(accountInfoDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(PreRevenueActivity.this, "islogin", false);
                        PreRevenueActivity.this.jump(LoginActivity.class);
                        PreRevenueActivity.this.finish();

                    } else {
                        toast(accountInfoDate.getMsg());
                    }


                } catch (Exception e) {
                    LogUtil.e(TAG, "getAccount Exception:" + e.getMessage());
                }

            }

            @Override
            public void onError(String ex) {
                super.onError(ex);
                LogUtil.e(TAG, "onError:" + ex);
            }


        });
    }


    /**
     * Opens a `DatePopuWindow` for the current `timeType`. The listener builds a zero-padded date
     * string: month 3 becomes "-03" while month 11 stays "-11", and days are padded the same way.
     * Day mode writes "year-MM-dd" into `selectedDay`; month mode writes "year-MM" into
     * `selectedMonth` and ignores `day`. In both cases `url` and the label are rebuilt before
     * `getByDate` reloads the chart.
     */
    private void selectTime(View view) {
        DatePopuWindow datePopuWindow = new DatePopuWindow(this, timeType);
        datePopuWindow.showAsBottom(view);
        datePopuWindow.setonCheckListener(new DatePopuWindow.OnCheckListener() {
            @Override
            public void onSelected(int year, int monthType, int day) {
                if (timeType.equals("1")) {
                    if (monthType < 10) {
                        selectedDay = year + "-0" + monthType;
                    } else {
                        selectedDay = year + "-" + monthType;
                    }
                    if (day < 10) {
                        selectedDay = selectedDay + "-0" + day;
                    } else {
                        selectedDay = selectedDay + "-" + day;
                    }
                    url = "?timeType=" + timeType + "&startDate=" + selectedDay;
                    tv_new_data_time.setText(selectedDay);
                } else {
                    if (monthType < 10) {
                        selectedMonth = year + "-0" + monthType;
                    } else {
                        selectedMonth = year + "-" + monthType;
                    }
                    url = "?timeType=" + timeType + "&startDate=" + selectedMonth;
                    tv_new_data_time.setText(selectedMonth);
                }
                getByDate();
            }

        });
    }


    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvents() {

    }


}
