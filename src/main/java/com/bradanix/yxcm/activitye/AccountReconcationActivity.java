package com.bradanix.yxcm.activitye;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.adapter.markview.PreIncomeMarkView;
import com.bradanix.yxcm.bean.PreIncomeBean;
import com.bradanix.yxcm.bean.PreIncomeDate;
import com.bradanix.yxcm.bean.PreIncomeStatisticsDate;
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
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.always.library.View.popuwindow.DatePopuWindow;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

/**
 * Account reconciliation of the expected (pre-)income: this month's, today's and tomorrow's
 * amounts, a bar chart by day or by month, and the first three entries of the current month,
 * with "more" leading to the full list.
 */
@Layout(R.layout.activity_accountreconcation)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class AccountReconcationActivity extends BaseActivity {
    private static final String TAG = AccountReconcationActivity.class.getSimpleName();

    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_tomorrow)
    TextView tv_tomorrow;
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;

    private String token;
    private String timeType = "1"; // 1天，2月
    /** Query string of the chart request, rebuilt whenever the tab or the date changes. */
    private String url;
    private RCommonAdapter<PreIncomeBean> adapter;

    String sdfRi = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    String sdfYue = new SimpleDateFormat("yyyy-MM").format(new Date());

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void initViews() {
        tvTitle.setText("账户对账");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        tv_new_data_time.setText(sdfRi);
        url = "?timeType=" + timeType + "&startDate=" + sdfRi;

        adapter = new RCommonAdapter<PreIncomeBean>(this, R.layout.item_account_reconcation) {
            @Override
            protected void convert(ViewHolder holder, PreIncomeBean bean, int position) {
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
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setAdapter(adapter);
    }

    @Override
    public void setEvents() {
        getStatistics();
        getByDate();
        getList();
    }

    @OnClick({R.id.ll_btn_back, R.id.tv_new_data_ri1, R.id.tv_new_data_yue1, R.id.tv_new_data_time, R.id.rl_more})
    public void onViewClicked(View view) {
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.rl_more:
                jump(AccountReconcationMoreActivity.class);
                break;
            case R.id.tv_new_data_ri1:
                timeType = "1";
                tv_new_data_ri1.setTextColor(getResources().getColor(R.color.whrite));
                tv_new_data_ri1.setBackgroundResource(R.drawable.shape_yellowe9_borderless12_left);
                tv_new_data_yue1.setTextColor(getResources().getColor(R.color.yellowE9));
                tv_new_data_yue1.setBackgroundResource(R.drawable.shape_yellowe9_border12_right);
                url = "?timeType=" + timeType + "&startDate=" + sdfRi;
                tv_new_data_time.setText(sdfRi);
                getByDate();
                break;
            case R.id.tv_new_data_yue1:
                timeType = "2";
                tv_new_data_ri1.setTextColor(getResources().getColor(R.color.yellowE9));
                tv_new_data_ri1.setBackgroundResource(R.drawable.shape_yellowe9_border12_left);
                tv_new_data_yue1.setTextColor(getResources().getColor(R.color.whrite));
                tv_new_data_yue1.setBackgroundResource(R.drawable.shape_yellowe9_borderless12_right);
                url = "?timeType=" + timeType + "&startDate=" + sdfYue;
                tv_new_data_time.setText(sdfYue);
                getByDate();
                break;
            case R.id.tv_new_data_time:
                selectTime(view);
                break;
        }
    }

    /**
     * 本月、今日、明日预计收益
     */
    private void getStatistics() {
        new HttpUtils().get(HttpCode.queryStatistics, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    LogUtil.i(TAG, "queryStatistics onSuccess:" + result);
                    PreIncomeStatisticsDate bean = new GsonBuilder().serializeNulls().create().fromJson(result, PreIncomeStatisticsDate.class);
                    if (bean.getCode() == 200) {
                        tv_money.setText(DataUtils.getMoney(bean.getData().getMonthAmount() + ""));
                        tv_today.setText(DataUtils.getMoney(bean.getData().getTodayAmount() + ""));
                        tv_tomorrow.setText(DataUtils.getMoney(bean.getData().getTomorrowAmount() + ""));
                    } else if (bean.getCode() == 401) {
                        toast(bean.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(AccountReconcationActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(bean.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "queryStatistics Exception:" + e.getMessage());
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
     * 柱状图：按天或按月的预计收益
     */
    private void getByDate() {
        new HttpUtils().get(HttpCode.queryByDateOrMonth + url, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    LogUtil.i(TAG, "queryByDateOrMonth onSuccess:" + result);
                    QueryByDate bean = new GsonBuilder().serializeNulls().create().fromJson(result, QueryByDate.class);
                    int code = bean.getCode();
                    if (code == 200) {
                        List<QueryByBean> list = bean.getData();
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        setBarChart(list);
                    } else if (code == 401) {
                        toast(bean.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(AccountReconcationActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(bean.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "queryByDateOrMonth Exception:" + e.getMessage());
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
     * 本月入账明细（前三条）
     */
    private void getList() {
        String urlList = HttpCode.preIncomelist + "?pageSize=3&pageNum=1&deviceSn=&startDate=" + sdfYue;
        new HttpUtils().get(urlList, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    LogUtil.i(TAG, "preIncomelist onSuccess:" + result);
                    adapter.clear();
                    PreIncomeDate bean = new GsonBuilder().serializeNulls().create().fromJson(result, PreIncomeDate.class);
                    int code = bean.getCode();
                    String msg = bean.getMsg();
                    if (code == 200) {
                        List<PreIncomeBean> list = bean.getRows();
                        if (list == null || list.size() == 0) {
                            listview.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            adapter.add(list);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(AccountReconcationActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "preIncomelist Exception:" + e.getMessage());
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
     * 选择时间：日模式选年月日，月模式选年月，然后刷新柱状图
     */
    private void selectTime(View view) {
        DatePopuWindow datePw = new DatePopuWindow(this, timeType);
        datePw.showAsBottom(view);
        datePw.setonCheckListener(new DatePopuWindow.OnCheckListener() {
            @Override
            public void onSelected(int year, int month, int day) {
                String yue = month < 10 ? year + "-0" + month : year + "-" + month;
                if (timeType.equals("1")) {
                    sdfRi = day < 10 ? yue + "-0" + day : yue + "-" + day;
                    url = "?timeType=" + timeType + "&startDate=" + sdfRi;
                    tv_new_data_time.setText(sdfRi);
                } else {
                    sdfYue = yue;
                    url = "?timeType=" + timeType + "&startDate=" + sdfYue;
                    tv_new_data_time.setText(sdfYue);
                }
                getByDate();
            }
        });
    }

    /**
     * One bar per entry, at x = list index, labelled with its date (yyyy-MM-dd cut to MM-dd).
     * Amounts are shown in yuan.
     */
    private void setBarChart(List<QueryByBean> data) {
        barChart.setNoDataTextColor(Color.parseColor("#003B4C"));
        barChart.setNoDataText("暂无数据~");

        List<String> xValue = new ArrayList<>();
        List<BarEntry> yVals = new ArrayList<>();
        float max = 100;
        for (int i = 0; i < data.size(); i++) {
            float amount = Float.parseFloat(DataUtils.getMoneyTwo("" + data.get(i).getAmount()));
            if (amount > max) {
                max = amount;
            }
            yVals.add(new BarEntry(i, amount));
            String date = data.get(i).getDate();
            if (date.length() == 10) {
                date = date.substring(5);
            }
            xValue.add(date);
        }

        BarDataSet dataSet = new BarDataSet(yVals, "");
        dataSet.setColor(Color.parseColor("#E9973B"));
        dataSet.setHighLightColor(Color.parseColor("#C14400"));
        dataSet.setDrawValues(false);
        BarData barData = new BarData(dataSet);
        barChart.setData(barData);
        barChart.getLegend().setEnabled(false);
        barChart.setScaleEnabled(false);

        Description description = barChart.getDescription();
        description.setText("");
        barChart.setDescription(description);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xValue);
        xAxis.setValueFormatter(formatter);
        xAxis.setDrawGridLines(false);

        PreIncomeMarkView markView = new PreIncomeMarkView(this, formatter);
        markView.setChartView(barChart);
        barChart.setMarker(markView);

        YAxis yAxis = barChart.getAxisLeft();
        yAxis.mAxisMinimum = 0;
        yAxis.mAxisMaximum = max;
        yAxis.setDrawGridLines(false);
        barChart.getAxisRight().setEnabled(false);

        barData.setBarWidth(0.3f);
        barChart.animateY(500);
        barChart.invalidate();
    }
}
