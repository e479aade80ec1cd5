/*
 * Shows a channel's activation counts as a bar chart, and its three most recent activation records
 * as a list, for the agent passed in when the screen is opened. A day or month tab, or a date
 * picked from a popup, rebuilds the shared query string `url`; `getByDate` then fetches the
 * counts, and `setBarChart1` redraws the chart. `getList` fetches the record list once, from
 * `initViews`. Both response handlers treat code 200 as success. On 401 they clear the login flag,
 * open `LoginActivity` and close this screen; any other code shows the server message as a toast.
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
import com.bradanix.yxcm.adapter.markview.ActivationMarkView;
import com.bradanix.yxcm.bean.ActivationDateAndNumBean;
import com.bradanix.yxcm.bean.ActivationDateAndNumDate;
import com.bradanix.yxcm.bean.DetailListBean;
import com.bradanix.yxcm.bean.DetailListDate;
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

@Layout(R.layout.activity_activate_detail)
@SwipeBack(false)
@NavigationBarBackgroundColorRes(R.color.transparent)
public class ActivateDetailActivity extends BaseActivity {
    private static final String TAG = "ActivateDetailActivity";
    /**
     * Today's date as yyyy-MM-dd, taken when the activity is created; `selectTime` overwrites it,
     * and the day tab reuses the last value.
     */
    String sdfRi = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Today's month as yyyy-MM; `selectTime` overwrites it in month mode, and the month tab reuses
     * it.
     */
    String sdfYue = new SimpleDateFormat("yyyy-MM").format(new Date());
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
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;
    private RCommonAdapter<DetailListBean> adapter;
    /**
     * timeType is "1" for day mode and "2" for month mode; it picks the query key and the picker
     * mode. url holds only the query part that `getByDate` appends to the counts endpoint.
     */
    private String token, timeType = "1", url, agentId;


    @Override
    public void initViews() {
        tvTitle.setText("渠道激活明细");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");

        tv_new_data_time.setText(sdfRi);
        url = "?endDay=" + sdfRi + "&agentId=" + agentId;

        // Each record row hides three header and icon views and fills in only the device serial
        // and activation time.
        adapter = new RCommonAdapter<DetailListBean>(this, R.layout.item_activate_detail) {
            @Override
            protected void convert(ViewHolder viewHolder, final DetailListBean item, int pos) {


                viewHolder.setVisible(R.id.ll_top, false);
                viewHolder.setVisible(R.id.view1, false);
                viewHolder.setVisible(R.id.iv_type, false);
                viewHolder.setText(R.id.tv_SN, item.getDeviceSn());
                viewHolder.setText(R.id.tv_time, item.getActiveTime());


            }
        };
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        listview.setLayoutManager(mManager);
        listview.setAdapter(adapter);


        // The chart request and the list request run independently, so their callbacks can arrive
        // in either order.
        getByDate();
        getList();

    }

    @Override
    public void initDatas(JumpParameter parm) {
        // Reads the agent id that the opening screen supplied; it is appended to every query this
        // screen builds.
        agentId = parm.getString("agentId");
    }

    @Override
    public void setEvents() {

    }

    /**
     * Builds the chart from scratch on each call, so a new response replaces the old bars rather
     * than adding to them. An empty list leaves no entries, and the chart falls back to its
     * no-data text.
     */
    private void setBarChart1(List<ActivationDateAndNumBean> newDataList) {
        barChart.setNoDataTextColor(Color.parseColor("#003B4C"));
        barChart.setNoDataText("暂无数据~");// 设置显示表格无数据或无法加载时的提示文本内容。
        List<String> strList = new ArrayList<>();
        List<String> vList = new ArrayList<>();
        for (int i = 0; i < newDataList.size(); i++) {
            vList.add(newDataList.get(i).getNum() + "");
            String dat = newDataList.get(i).getDate();
            // A ten-character yyyy-MM-dd value is cut to its MM-dd part to shorten the axis label.
            // A seven-character month value is kept whole.
            if (dat.length() == 10) {
                dat = dat.substring(5, dat.length());
            }
            strList.add(dat);
        }

        List<BarEntry> barEntries = new ArrayList<>();
        // The axis top starts at 6, so small counts still draw short bars. For counts 2 and 4 the
        // top stays 6; for counts 3 and 10 it becomes 10.
        float max = 6;
        for (int i = 0; i < vList.size(); i++) {
            if (Float.parseFloat(vList.get(i)) > max)
                max = Float.parseFloat(vList.get(i));
            // Each bar sits at its list index i, and the index formatter below turns that index
            // back into the matching label in strList.
            barEntries.add(new BarEntry(i, Float.parseFloat(vList.get(i))));
        }
        BarDataSet dataSet = new BarDataSet(barEntries, "");

        dataSet.setColor(Color.parseColor("#E9973B"));
        // 选中的柱子颜色
        dataSet.setHighLightColor(Color.parseColor("#C14400"));
        dataSet.setDrawValues(false);
        BarData data = new BarData(dataSet);
        barChart.setData(data);

        Legend mlegend = barChart.getLegend(); //图例对象
        mlegend.setEnabled(false);// 设置是否显示图例。默认为真。
        //禁止放大缩小
        barChart.setScaleEnabled(false);


        Description description = barChart.getDescription();
        description.setText("");

        description.setPosition(60, 20);
        description.setYOffset(20);

        barChart.setDescription(description);

        XAxis xAxis = barChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //x轴在底部
        //设置X轴值
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(strList);
        xAxis.setValueFormatter(formatter);
        xAxis.setDrawGridLines(false);

        // The marker is given the same formatter as the X axis, so it can look up the label for a
        // highlighted bar.
        ActivationMarkView markView = new ActivationMarkView(this, formatter);
        markView.setChartView(barChart);//设置MarkView属于BarChart
        barChart.setMarker(markView);

        YAxis leftAxis = barChart.getAxisLeft();
        // Writes the axis range fields directly, from 0 to the computed max.
        leftAxis.mAxisMinimum = 0;
        leftAxis.mAxisMaximum = max;
        leftAxis.setDrawGridLines(false);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);//设置是否可用
        data.setBarWidth(0.3f);
        barChart.animateY(500);
        barChart.invalidate();


    }

    @OnClick({R.id.ll_btn_back, R.id.tv_new_data_ri1, R.id.tv_new_data_yue1, R.id.tv_new_data_time, R.id.rl_more})
    public void onViewClicked(View view) {
        // The click is dropped whenever `DataUtils.isClick()` returns false.
        if (!DataUtils.isClick()) return;
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.rl_more:
                jump(ActivateMoreActivity.class, new JumpParameter().put("agentId",agentId));
                break;
            // The day tab swaps the two tabs' text colours and backgrounds, rebuilds url from the
            // stored day, and refetches the counts. Unlike `selectTime`, it sends no timeType
            // parameter.
            case R.id.tv_new_data_ri1:
                timeType = "1";
                tv_new_data_ri1.setTextColor(getResources().getColor(R.color.whrite));
                tv_new_data_ri1.setBackgroundResource(R.drawable.shape_yellowe9_borderless12_left);
                tv_new_data_yue1.setTextColor(getResources().getColor(R.color.yellowE9));
                tv_new_data_yue1.setBackgroundResource(R.drawable.shape_yellowe9_border12_right);
                url = "?endDay=" + sdfRi+"&agentId=" + agentId;
                tv_new_data_time.setText(sdfRi);
                getByDate();
                break;
            // The month tab mirrors the day tab: it uses the stored month and the endMonth key.
            case R.id.tv_new_data_yue1:
                timeType = "2";
                tv_new_data_ri1.setTextColor(getResources().getColor(R.color.yellowE9));
                tv_new_data_ri1.setBackgroundResource(R.drawable.shape_yellowe9_border12_left);
                tv_new_data_yue1.setTextColor(getResources().getColor(R.color.whrite));
                tv_new_data_yue1.setBackgroundResource(R.drawable.shape_yellowe9_borderless12_right);
                url = "?endMonth=" + sdfYue+"&agentId=" + agentId;
                tv_new_data_time.setText(sdfYue);
                getByDate();
                break;
            case R.id.tv_new_data_time:
                selectTime(view);
                break;
        }
    }

    /**
     * Sends the current url to the activation-count endpoint, authenticated with the stored token.
     * It must run after url has been set. Parse failures, such as a body that is not the expected
     * JSON, are caught and only logged, and the chart keeps its previous contents.
     */
    private void getByDate() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.get(HttpCode.activationDateAndNum + url, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.i(TAG, "onSuccess:" + data);
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    ActivationDateAndNumDate result = gson.fromJson(data, ActivationDateAndNumDate.class);
                    int code = result.getCode();
                    if (code == 200) {
                        List<ActivationDateAndNumBean> newModelList = result.getData();
                        // An empty or missing list draws an empty chart in place of the previous one.
                        if (newModelList == null || newModelList.size() == 0) {
                            setBarChart1(new ArrayList<ActivationDateAndNumBean>());
                        } else
                            setBarChart1(newModelList);
                    } else if (code == 401) {
                        toast(result.getMsg());
                        // Marks the user as logged out before jumping, so the login screen starts
                        // from a signed-out state.
                        SharedPreferencesUtil.setPrefBoolean(ActivateDetailActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else
                        toast(result.getMsg());
                } catch (Exception e) {
                    LogUtil.e(TAG, "getByDate Exception:" + e.getMessage());
                }

            }

            //返回异常回调
            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
            }

        });
    }

    /**
     * Asks for the first page of three records of type 2, sorted descending, for this agent. The
     * local url shadows the field, so the chart query is unaffected.
     */
    private void getList() {
        HttpUtils httpUtils = new HttpUtils();
        String url = "?type=2&pageSize=3&pageNum=1&isAsc=desc&agentId=" + agentId;
        httpUtils.get(HttpCode.detailList + url, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + data);
                    // The adapter is cleared before parsing, so even a failed or non-200 response
                    // leaves the list empty.
                    adapter.clear();

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    DetailListDate result = gson.fromJson(data, DetailListDate.class);
                    int code = result.getCode();
                    String msg = result.getMsg();

                    if (code == 200) {
                        List<DetailListBean> newModelList = result.getRows();
                        // With no rows, the list is hidden and the empty view is shown instead.
                        if (newModelList == null || newModelList.size() == 0) {
                            listview.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);

                        } else
                            adapter.add(newModelList);
                        adapter.notifyDataSetChanged();
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(ActivateDetailActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else
                        toast(msg);
                } catch (Exception e) {
                    LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                }

            }

            //返回异常回调
            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
            }

        });
    }

    /**
     * Opens a date popup below the tapped view, in day or month mode according to timeType. The
     * chosen value is stored back into sdfRi or sdfYue, so a later tab switch reuses it.
     */
    private void selectTime(View v) {
        DatePopuWindow datePopuWindow = new DatePopuWindow(ActivateDetailActivity.this, timeType);
        datePopuWindow.showAsBottom(v);
        datePopuWindow.setonCheckListener(new DatePopuWindow.OnCheckListener() {
            @Override
            public void onSelected(int year, int month, int day) {
                if (timeType.equals("1")) {
                    String ri;
                    // Pads month and day to two digits by hand: month 3 and day 7 become "-03-07",
                    // while 11 and 25 stay "-11-25".
                    if (month < 10)
                        ri = year + "-0" + month;
                    else
                        ri = year + "-" + month;
                    if (day < 10)
                        sdfRi = ri + "-0" + day;
                    else
                        sdfRi = ri + "-" + day;
                    // Queries built here also carry timeType, which the tab handlers leave out.
                    url = "?timeType=" + timeType + "&endDay=" + sdfRi + "&agentId=" + agentId;
                    tv_new_data_time.setText(sdfRi);

                } else {
                    if (month < 10)
                        sdfYue = year + "-0" + month;
                    else
                        sdfYue = year + "-" + month;
                    url = "?timeType=" + timeType + "&endMonth=" + sdfYue + "&agentId=" + agentId;
                    tv_new_data_time.setText(sdfYue);

                }
                getByDate();

            }
        });

    }


}
