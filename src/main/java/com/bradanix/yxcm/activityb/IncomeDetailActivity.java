/*
 * Shows one sub-channel's income as a bar chart of amounts per day or per month up to a chosen end
 * date, plus a short list of recent account entries. initDatas stores the agentId, channel name
 * and money passed in the jump parameters. initViews reads the saved token, builds the list
 * adapter, then requests the chart (getByDate) and the list (getList). The query string in url,
 * the day/month flag timeType and the two end dates sdfRi and sdfYue are shared state: the toggle
 * buttons and the date picker rewrite them and call getByDate again, which hands the parsed rows
 * to setBarChart1. A 401 code from either request sends the user to LoginActivity and closes this
 * screen.
 */
package com.bradanix.yxcm.activityb;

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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.adapter.markview.PreIncomeMarkView;
import com.bradanix.yxcm.bean.AccountQueryByDate;
import com.bradanix.yxcm.bean.ListByTypeBean;
import com.bradanix.yxcm.bean.ListByTypeDate;
import com.bradanix.yxcm.bean.QueryByBean;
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

@Layout(R.layout.activity_income_detail)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class IncomeDetailActivity extends BaseActivity {
    private static final String TAG = IncomeDetailActivity.class.getSimpleName();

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
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;

    /**
     * Session token read from shared preferences in initViews and sent with both requests; it is
     * an empty string when none is stored.
     */
    private String token;
    private String agentId;
    private String timeType = "1"; // 1天，2月
    private String channelName;
    /**
     * Total shown in tv_money with the 元 suffix; initDatas replaces it with the passed "money"
     * parameter.
     */
    private String money="";
    /**
     * Query string appended to HttpCode.queryByDate. It is rebuilt from timeType, the active
     * mode's end date and agentId whenever one of them changes, and it must be rebuilt before
     * getByDate is called.
     */
    private String url;

    private RCommonAdapter<ListByTypeBean> adapter;

    /**
     * End dates for day mode (yyyy-MM-dd) and month mode (yyyy-MM), both taken from the current
     * date when the activity is created. The date picker overwrites only the one for the active
     * mode, so switching modes reuses the last date chosen for each.
     */
    String sdfRi = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    String sdfYue = new SimpleDateFormat("yyyy-MM").format(new Date());

    @Override
    public void initViews() {
        tvTitle.setText("渠道收益明细");

        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        tv_new_data_time.setText(sdfRi);

        tv_money.setText(money+"元");

        // The screen starts in day mode, so the first chart request uses the day end date.
        url = "?endDate=" + sdfRi + "&subChannelId=" + agentId + "&timeType=" + timeType;

        adapter = new RCommonAdapter<ListByTypeBean>(this, R.layout.item_account_detail) {

            @Override
            protected void convert(ViewHolder holder, ListByTypeBean bean, int position) {

                // Both icons are hidden, so the logo image chosen below by entry type stays
                // invisible.
                holder.setVisible(R.id.iv_logo, false);
                holder.setVisible(R.id.iv_1, false);

                holder.setText(R.id.tv_name, bean.getTypeDetailDesc() + "(" + bean.getDeviceSn() + ")");
                holder.setText(R.id.tv_time, bean.getCreateTime());

                // Only the IN_ACCOUNT key counts as income and gets a plus sign. Any other key is
                // shown as outgoing, and Math.abs makes a stored -12.5 appear as "-" plus the
                // formatted 12.5 rather than a double minus.
                if (bean.getType().getKey().equals("IN_ACCOUNT")) {
                    holder.setText(R.id.tv_money,"+"+ DataUtils.getMoney(""+bean.getAmount()));
                    holder.setImageResource(R.id.iv_logo,R.mipmap.wode_zhmx_shouru);
                } else {
                    holder.setText(R.id.tv_money,"-"+ DataUtils.getMoney(""+Math.abs(bean.getAmount())));
                    holder.setImageResource(R.id.iv_logo,R.mipmap.wode_zhmx_zhichu);
                }

            }

        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listview.setLayoutManager(linearLayoutManager);
        listview.setAdapter(adapter);

        // The chart and list requests are independent, and their callbacks can arrive in either
        // order.
        getByDate();

        getList();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        agentId = parameter.getString("agentId");
        channelName = parameter.getString("channelName");
        money = parameter.getString("money");
    }

    @Override
    public void setEvents() {

    }

    /**
     * Single handler for the five views that the view binding wires up.
     */
    @OnClick({R.id.ll_btn_back, R.id.tv_new_data_ri1, R.id.tv_new_data_yue1, R.id.tv_new_data_time, R.id.rl_more})
    public void onViewClicked(View view) {

        // Every click is dropped while DataUtils.isClick() returns false.
        if (!DataUtils.isClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.rl_more:
                // Opens IncomeMoreActivity with the same agentId.
                jump(IncomeMoreActivity.class,new JumpParameter().put("agentId",agentId));
                break;
            // The day and month toggles restyle the two buttons as a selected/unselected pair,
            // rebuild url with that mode's stored end date, show the date and reload only the
            // chart; the list below is never reloaded here.
            case R.id.tv_new_data_ri1:
                timeType = "1";
                tv_new_data_ri1.setTextColor(getResources().getColor(R.color.whrite));
                tv_new_data_ri1.setBackgroundResource(R.drawable.shape_yellowe9_borderless12_left);
                tv_new_data_yue1.setTextColor(getResources().getColor(R.color.yellowE9));
                tv_new_data_yue1.setBackgroundResource(R.drawable.shape_yellowe9_border12_right);
                url = "?endDate=" + sdfRi + "&subChannelId=" + agentId + "&timeType=" + timeType;
                tv_new_data_time.setText(sdfRi);
                getByDate();
                break;
            case R.id.tv_new_data_yue1:
                timeType = "2";
                tv_new_data_ri1.setTextColor(getResources().getColor(R.color.yellowE9));
                tv_new_data_ri1.setBackgroundResource(R.drawable.shape_yellowe9_border12_left);
                tv_new_data_yue1.setTextColor(getResources().getColor(R.color.whrite));
                tv_new_data_yue1.setBackgroundResource(R.drawable.shape_yellowe9_borderless12_right);
                url = "?endDate=" + sdfYue + "&subChannelId=" + agentId + "&timeType=" + timeType;
                tv_new_data_time.setText(sdfYue);
                getByDate();
                break;
            // The picker opens in the current mode, because timeType is passed to it.
            case R.id.tv_new_data_time:
                selectTime(view);
                break;

        }
    }

    /**
     * 获取柱状图数据
     */
    private void getByDate() {

        new HttpUtils().get(HttpCode.queryByDate + url, token, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "onSuccess:" + result);

                // Any error here is caught and only logged, including a parse failure inside
                // setBarChart1. That method fails before it calls setData, so the previous chart
                // stays on screen.
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    AccountQueryByDate bean = gson.fromJson(result, AccountQueryByDate.class);

                    int code = bean.getCode();
                    switch (code) {
                        case 200:

                            // A null getData() throws here and ends in the catch block.
                            List<QueryByBean> list = bean.getData().getAllIncomeList();

                            // An empty result draws an empty chart, so no bars of the previous
                            // period stay under the new date label.
                            if (list == null || list.size() == 0) {
                                list = new ArrayList<>();
                            }

                            setBarChart1(list);

                            break;
                        // An expired session clears the islogin flag and replaces this screen with
                        // the login screen.
                        case 401:
                            toast(bean.getMsg());
                            SharedPreferencesUtil.setPrefBoolean(IncomeDetailActivity.this, "islogin", false);
                            jump(LoginActivity.class);
                            finish();
                            break;
                        // Other codes are ignored silently, unlike getList, which toasts the
                        // message.
                        default:
                            break;
                    }

                } catch (Exception e) {
                    LogUtil.e(TAG, "getByDate Exception:" + e.getMessage());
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
     * 明细列表
     */
    private void getList() {

        // Fetches page 1 with three rows for the month in sdfYue, newest first. It is called only
        // from initViews, so later mode or date changes do not refresh the list.
        String urlList = HttpCode.querySubList + "?type=0&pageSize=3&pageNum=1&isAsc=desc&subChannelId=" + agentId + "&queryType=2&month=" + sdfYue;

        new HttpUtils().get(urlList, token, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String result) {

                try {
                    LogUtil.i(TAG, "onSuccess:" + result);

                    // Clearing before parsing means a failed or non-200 response leaves the list
                    // empty rather than stale.
                    adapter.clear();


                    Gson gson = new GsonBuilder().serializeNulls().create();
                    ListByTypeDate bean = gson.fromJson(result, ListByTypeDate.class);

                    int code = bean.getCode();
                    String msg = bean.getMsg();
                    switch (
                            code) {
                        case 200:

                            List<ListByTypeBean> list = bean.getRows();

                            // An empty page hides the recycler and shows emptyView instead.
                            if (null == list || list.size() == 0) {
                                listview.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                adapter.add(list);
                            }

                            adapter.notifyDataSetChanged();

                            break;
                        case 401:
                            toast(msg);
                            SharedPreferencesUtil.setPrefBoolean(IncomeDetailActivity.this, "islogin", false);
                            jump(LoginActivity.class);
                            finish();
                            break;
                        default:
                            toast(msg);
                            break;
                    }

                } catch (Exception e) {
                    LogUtil.e(TAG, "querySubList Exception:" + e.getMessage());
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
     * 选择时间
     */
    private void selectTime(View view) {

        DatePopuWindow datePw = new DatePopuWindow(this,timeType);
        datePw.showAsBottom(view);

        // The chosen values are formatted by hand with zero padding: month 3 and day 7 become
        // "-03" and "-07", which matches the yyyy-MM-dd and yyyy-MM patterns of the initial dates.
        datePw.setonCheckListener(new DatePopuWindow.OnCheckListener() {
            @Override
            public void onSelected(int year, int month, int day) {

                // In day mode both month and day are used; in month mode day is ignored and only
                // sdfYue changes.
                if (timeType.equals("1")) {

                    String yearMonth;
                    if (month<10) {
                        yearMonth = year+"-0"+month;
                    } else {
                        yearMonth = year+"-"+month;
                    }

                    if (day<10) {
                        sdfRi = yearMonth+"-0"+day;
                    } else {
                        sdfRi = yearMonth+"-"+day;
                    }

                    url = "?endDate=" + sdfRi + "&subChannelId=" + agentId + "&timeType=" + timeType;
                    tv_new_data_time.setText(sdfRi);

                } else {

                    if (month < 10) {
                        sdfYue = year + "-0" + month;
                    } else {
                        sdfYue = year + "-" + month;
                    }

                    url = "?endDate=" + sdfYue + "&subChannelId=" + agentId + "&timeType=" + timeType;
                    tv_new_data_time.setText(sdfYue);
                }

                // The chart reloads for the new end date; the list does not.
                getByDate();

            }
        });
    }


    /**
     * Draws one bar per returned item in response order, with x labels taken from the item dates
     * and y values from the formatted amounts.
     */
    private void setBarChart1(List<QueryByBean> data) {

        barChart.setNoDataTextColor(Color.parseColor("#003B4C")); //没有数据的时候显示的文字颜色
        barChart.setNoDataText("暂无数据~");

        List<String> xValue = new ArrayList<>();
        List<String> amount = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            // The amount goes through DataUtils.getMoneyTwo as a string and is parsed back to
            // float below, so that string must be a plain number or parseFloat throws.
            amount.add(DataUtils.getMoneyTwo("" + data.get(i).getAmount()));
            String date = data.get(i).getDate();
            // 2019-11-19 去掉年份，只保留 11-19
            if (date.length()==10) {
                date = date.substring(5,date.length());
            }
            xValue.add(date);
        }

        // max starts at 100, so the axis top is never below 100. Amounts 20 and 50 keep it at 100,
        // while 20 and 350 raise it to 350.
        float max = 100;
        List<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < amount.size(); i++) {

            if (Float.parseFloat(amount.get(i))>max) {
                max=Float.parseFloat(amount.get(i));
            }

            // The x value is the list index, which IndexAxisValueFormatter maps back to the label
            // at the same position in xValue.
            yVals.add(new BarEntry(i, Float.parseFloat(amount.get(i))));
        }

        //初始化dataSet
        BarDataSet dataSet;
        dataSet = new BarDataSet(yVals, "");
        dataSet.setColor(Color.parseColor("#E9973B"));
        dataSet.setHighLightColor(Color.parseColor("#C14400"));//长按高亮的颜色
        dataSet.setDrawValues(false);//不显示柱上的数值

        BarData data1 = new BarData(dataSet);
        barChart.setData(data1);

        barChart.getLegend().setEnabled(false);   // 隐藏Legend

        barChart.setScaleEnabled(false); //取消缩放

        Description description = barChart.getDescription();
        description.setText("");
        description.setPosition(60f, 20f);
        description.setYOffset(20f);
        barChart.setDescription(description);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴显示位置
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xValue); //自定义格式
        xAxis.setValueFormatter(formatter);
        xAxis.setDrawGridLines(false);

        // The marker gets the same formatter that labels the x axis, so it works from the same
        // index-to-date labels.
        PreIncomeMarkView myMarkView = new PreIncomeMarkView(this, formatter);

        myMarkView.setChartView(barChart); // For bounds control
        barChart.setMarker(myMarkView); // Set the marker to the chart

        YAxis yAxis = barChart.getAxisLeft();
        yAxis.mAxisMinimum = 0;//传数据模拟最大，最小值
        yAxis.mAxisMaximum = max;

        yAxis.setDrawGridLines(false);//不绘制网格线
        YAxis rightAxis = barChart.getAxisRight();  //得到柱状图 右边的Y轴
        rightAxis.setEnabled(false); //隐藏即可

        // Bar width is measured in x units; with indices one apart, 0.3 leaves gaps between bars.
        data1.setBarWidth(0.3f); //设置柱子宽度
        barChart.animateY(500); //设置Y轴动画效果
        barChart.invalidate(); //刷新
    }
}
