/*
 * Shows a two-mode dashboard of device activations and income, switched by two radio buttons and
 * tracked in the string field type ("1" for activation, "2" for income). In each mode, one request
 * fills the nine tv_number fields and a two-slice pie chart, and a second request fills a six-row
 * channel ranking list. The two modes use two adapters that share one LRecyclerView. Clicking a
 * radio button relabels the views, swaps the attached adapter, clears the other one and starts
 * that mode's two requests. Every request sends the token read in initViews, and each response
 * handles code 200, 401 and other codes the same way.
 */
package com.bradanix.yxcm.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activityb.ActivateDetailActivity;
import com.bradanix.yxcm.activityb.ActivateListActivity;
import com.bradanix.yxcm.activityb.IncomeDetailActivity;
import com.bradanix.yxcm.activityb.IncomeListActivity;
import com.bradanix.yxcm.bean.AccountBean;
import com.bradanix.yxcm.bean.AccountData;
import com.bradanix.yxcm.bean.GetRankBean;
import com.bradanix.yxcm.bean.GetRankDate;
import com.bradanix.yxcm.bean.RankBean;
import com.bradanix.yxcm.bean.RankData;
import com.bradanix.yxcm.bean.Self;
import com.bradanix.yxcm.bean.SelfBean;
import com.bradanix.yxcm.bean.StatisticDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.MathUtil;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.kongzue.baseframework.BaseFragment;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.fragmet_b)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class BFragment extends BaseFragment<MainActivity> {

    /**
     * Views bound by ButterKnife and shared by both modes: tv_number1 to tv_number3 hold the
     * user's own figures, tv_number4 to tv_number6 hold the channel-only differences and are shown
     * only in activation mode, and tv_number7 to tv_number9 hold the combined totals.
     */
    @BindView(R.id.tv_number1)
    TextView tv_number1;
    @BindView(R.id.tv_number2)
    TextView tv_number2;
    @BindView(R.id.tv_number3)
    TextView tv_number3;
    @BindView(R.id.tv_number4)
    TextView tv_number4;
    @BindView(R.id.tv_number5)
    TextView tv_number5;
    @BindView(R.id.tv_number6)
    TextView tv_number6;
    @BindView(R.id.tv_number7)
    TextView tv_number7;
    @BindView(R.id.tv_number8)
    TextView tv_number8;
    @BindView(R.id.tv_number9)
    TextView tv_number9;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;
    @BindView(R.id.listview)
    LRecyclerView listview;
    @BindView(R.id.rb_jh)
    RadioButton rb_jh;
    @BindView(R.id.rb_sy)
    RadioButton rb_sy;
    @BindView(R.id.tv_zytype)
    TextView tv_zytype;
    @BindView(R.id.tv_cannel_type)
    TextView tv_cannel_type;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_type3)
    TextView tv_type3;
    @BindView(R.id.tv_type4)
    TextView tv_type4;
    @BindView(R.id.tv_type5)
    TextView tv_type5;
    @BindView(R.id.tv_type6)
    TextView tv_type6;
    @BindView(R.id.tv_type7)
    TextView tv_type7;
    @BindView(R.id.tv_type8)
    TextView tv_type8;
    @BindView(R.id.tv_type9)
    TextView tv_type9;
    @BindView(R.id.ll_type1)
    LinearLayout ll_type1;
    @BindView(R.id.ll_type2)
    LinearLayout ll_type2;
    @BindView(R.id.ll_type3)
    LinearLayout ll_type3;

    /**
     * Holds the activation ranking rows from HttpCode.rankapp and is attached to the list while
     * type is "1".
     */
    private RCommonAdapter<RankBean> adapter;
    private String token;
    private static final String TAG = "BFragment";
    /**
     * Starts as "1", matching the activation adapter attached in initViews. It also picks the pie
     * colors, the target of the more button and the branch taken by changeui.
     */
    private String type = "1";


    /**
     * Holds the income ranking rows from HttpCode.getRank and is attached to the list only while
     * type is "2".
     */
    private RCommonAdapter<GetRankBean> incomeAdapter;


    @Override
    public void initViews() {
        // The token is read only here, so every later request keeps sending this value until
        // initViews runs again.
        token = SharedPreferencesUtil.getPrefString(getContext(), "token", "");


        adapter = new RCommonAdapter<RankBean>(getActivity(), R.layout.channel_item) {
            @Override
            protected void convert(ViewHolder holder, RankBean rankBean, int position) {
                holder.setVisible(R.id.iv_arrow, true);
                // Arrow 1 shows the up icon, 2 the down icon and 0 the third icon. Any other value
                // sets no background on iv_change.
                if (rankBean.getArrow() == 1) {
                    holder.setBackgroundRes(R.id.iv_change, R.mipmap.shang_icon);
                } else if (rankBean.getArrow() == 2) {
                    holder.setBackgroundRes(R.id.iv_change, R.mipmap.xia_icon);
                } else if (rankBean.getArrow() == 0) {
                    holder.setBackgroundRes(R.id.iv_change, R.mipmap.hjt_icon);
                }
                int i = rankBean.getGradeLevel();
                if (TextUtils.isEmpty(i + "")) {
                    i = 0;
                }
                // Grade levels 1 to 3 each choose a head icon. Any other level leaves tv_head
                // without a background set here.
                if (i == 1) {
                    holder.setBackgroundRes(R.id.tv_head, R.mipmap.ck_icon);
                } else if (i == 2) {
                    holder.setBackgroundRes(R.id.tv_head, R.mipmap.jpck_icon);
                } else if (i == 3) {
                    holder.setBackgroundRes(R.id.tv_head, R.mipmap.yyzx_icon);
                }
                holder.setText(R.id.tv_name, rankBean.getAgentName());
                holder.setText(R.id.tv_totalNum, rankBean.getTotalNum() + "");
                holder.setText(R.id.tv_activeNum, rankBean.getActiveNum() + "");
                // The day's new activations are shown with a leading "+", for example 5 becomes
                // "+5".
                holder.setText(R.id.tv_todayActiveNum, "+" + rankBean.getTodayActiveNum());
                holder.setText(R.id.tv_inactiveNum, rankBean.getInactiveNum() + "");

                holder.setOnClickListener(R.id.ll_top, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String agentId = rankBean.getAgentId();
                        // The agent id is passed as a string, so a null id arrives as the text
                        // "null".
                        jump(ActivateDetailActivity.class, new JumpParameter().put("agentId", agentId + ""));
                    }
                });
            }
        };

        // Works like the activation adapter but reads its icons from the rank status with a
        // different mapping: 1 is up, 3 is down and 2 is the third icon.
        incomeAdapter = new RCommonAdapter<GetRankBean>(getActivity(), R.layout.channel_sy_item) {
            @Override
            protected void convert(ViewHolder holder, GetRankBean rankBean, int position) {
                holder.setVisible(R.id.iv_arrow, true);
                holder.setText(R.id.tv_name, rankBean.getAgentName());
                int i = rankBean.getGradeLevel();
                if (TextUtils.isEmpty(i + "")) {
                    i = 0;
                }
                if (i == 1) {
                    holder.setBackgroundRes(R.id.tv_head, R.mipmap.ck_icon);
                } else if (i == 2) {
                    holder.setBackgroundRes(R.id.tv_head, R.mipmap.jpck_icon);
                } else if (i == 3) {
                    holder.setBackgroundRes(R.id.tv_head, R.mipmap.yyzx_icon);
                }
                if (rankBean.getRankStatus() == 1) {
                    holder.setBackgroundRes(R.id.iv_change, R.mipmap.shang_icon);
                } else if (rankBean.getRankStatus() == 3) {
                    holder.setBackgroundRes(R.id.iv_change, R.mipmap.xia_icon);
                } else if (rankBean.getRankStatus() == 2) {
                    holder.setBackgroundRes(R.id.iv_change, R.mipmap.hjt_icon);
                }

                // The amounts are turned into strings first because DataUtils.getMoney takes its
                // input as text.
                holder.setText(R.id.tv_totalNum, DataUtils.getMoney(rankBean.getAllIncome() + ""));
                holder.setText(R.id.tv_activeNum, DataUtils.getMoney(rankBean.getAllEaredIncome() + ""));
                holder.setText(R.id.tv_inactiveNum, DataUtils.getMoney(rankBean.getAllPreIncome() + ""));

                holder.setOnClickListener(R.id.ll_top, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the agent id, the channel name and the same formatted total
                        // income shown in the row.
                        jump(IncomeDetailActivity.class, new JumpParameter().put("agentId", rankBean.getAgentId() + "").put("channelName", rankBean.getAgentName()).put("money", DataUtils.getMoney(rankBean.getAllIncome() + "")));
                    }
                });
            }
        };


        // Nested scrolling is disabled, so the list does not handle nested scroll gestures itself
        // inside the page.
        listview.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(manager);
        // The activation adapter is attached first to match the initial type of "1".
        listview.setAdapter(adapter);
    }

    @Override
    public void initDatas() {
        // The first load always fetches activation data, the same pair that changeui fetches when
        // type is "1".
        getAppstatistic();
        getActivationRanking();
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //设置比例图数据
    private void setPiechart(int ActiveNum, int InactiveNum) {
        // The first argument becomes the first slice and the second becomes the second, and the
        // chart shows their share of the sum. For example, 30 and 10 draw slices of 75% and 25%.
        // Both callers replace 0 and 0 with 1 and 1, so an empty account shows two equal halves.
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);//饼状图中间空心或实心
        mPieChart.setHoleColor(Color.WHITE);//设置中间空心的颜色
        mPieChart.setTransparentCircleColor(Color.WHITE); //设置空心图透明圆的颜色
        mPieChart.setTransparentCircleAlpha(110);//设置空心图透明圆的透明度
        mPieChart.setHoleRadius(55f);//中间空心的圆的半径大小
        mPieChart.setTransparentCircleRadius(60f);//透明圆的半径大小

        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(false);//设置饼状图是否可以旋转,默认true
        mPieChart.setHighlightPerTapEnabled(false);//设置点击饼图区域是否高亮

        ArrayList<PieEntry> yVals = new ArrayList<>();
        // The slice labels are empty, and the legend and values are turned off below, so only the
        // colored proportions are visible.
        yVals.add(new PieEntry(ActiveNum, ""));
        yVals.add(new PieEntry(InactiveNum, ""));

        PieDataSet dataSet = new PieDataSet(yVals, "");

        //设置饼状图每块的间距
        dataSet.setSliceSpace(2f);

        ArrayList<Integer> colors = new ArrayList<Integer>();


        // The colors follow type at the moment the response is drawn. The first color goes to the
        // active or earned slice, the second to the inactive or pre-income slice.
        if (type.equals("1")) {
            colors.add(Color.parseColor("#FF6B02"));
            colors.add(Color.parseColor("#FFBE4E"));
        } else {
            colors.add(Color.parseColor("#FFBE4E"));
            colors.add(Color.parseColor("#4F91D1"));
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);

        mPieChart.setData(data);
        mPieChart.getLegend().setEnabled(false);//不显示图例

        // Value drawing is turned off on each data set after setData, because the sets are read
        // back from the chart's own data.
        for (IDataSet<?> set : mPieChart.getData().getDataSets())
            set.setDrawValues(false);//不显示数值

        mPieChart.invalidate(); // refresh
    }

    @OnClick({R.id.rb_jh, R.id.rb_sy, R.id.rl_more})
    public void onViewClicked(View view) {
        // When DataUtils.isClick() returns false the click is ignored, and the mode, labels and
        // list stay as they were.
        if (!DataUtils.isClick()) return;
        switch (view.getId()) {
            case R.id.rb_jh:
                type = "1";
                tv_zytype.setText("自有激活");
                tv_cannel_type.setText("渠道商激活排名");

                tv_type1.setText("总台数");
                tv_type2.setText("已激活");
                tv_type3.setText("未激活台数");

                ll_type1.setBackgroundResource(R.drawable.text_f5f6bg);
                ll_type2.setBackgroundResource(R.drawable.text_f5f6bg);
                ll_type3.setBackgroundResource(R.drawable.text_f5f6bg);

                // The text color of tv_number2 is reset on each switch, because income mode
                // changes it.
                tv_number2.setTextColor(getColorS(R.color.textEF5543));

                tv_type4.setText("总台数");
                tv_type5.setText("已激活");
                tv_type6.setText("未激活台数");
                tv_type7.setText("已激活台数");
                tv_type8.setText("未激活台数");
                tv_type9.setText("总台数(台)");

                iv1.setBackgroundResource(R.drawable.radui_one);
                iv2.setBackgroundResource(R.drawable.radui_two);

                // These views show the channel-only differences that getAppstatistic fills, so
                // they are visible only in activation mode.
                tv_number4.setVisibility(View.VISIBLE);
                tv_number5.setVisibility(View.VISIBLE);
                tv_number6.setVisibility(View.VISIBLE);
                getAppstatistic();
                // The adapter is swapped before the request returns. The ranking callback then
                // clears and refills this adapter itself.
                listview.setAdapter(adapter);
                // The income rows are dropped so they cannot reappear stale the next time incomeAdapter
                // is attached.
                incomeAdapter.clear();
                getActivationRanking();

                break;
            case R.id.rb_sy:
                type = "2";
                tv_zytype.setText("自有收益");
                tv_cannel_type.setText("渠道商收益排名");

                tv_type1.setText("总收益");
                tv_type2.setText("已收益");
                tv_type3.setText("预收益");

                ll_type1.setBackgroundResource(R.drawable.text_f5faffbg);
                ll_type2.setBackgroundResource(R.drawable.text_f5faffbg);
                ll_type3.setBackgroundResource(R.drawable.text_f5faffbg);
                tv_number2.setTextColor(getColorS(R.color.text4F91D1));

                tv_type4.setText("总收益");
                tv_type5.setText("已收益");
                tv_type6.setText("预收益");
                tv_type7.setText("已收益");
                tv_type8.setText("预收益");
                tv_type9.setText("总收益(元)");

                iv1.setBackgroundResource(R.drawable.radui_two);
                iv2.setBackgroundResource(R.drawable.radui_three);

                // getData never writes to tv_number4 to tv_number6, so they are hidden rather than
                // left showing activation numbers.
                tv_number4.setVisibility(View.GONE);
                tv_number5.setVisibility(View.GONE);
                tv_number6.setVisibility(View.GONE);
                getData();

                listview.setAdapter(incomeAdapter);
                // The activation rows are dropped for the same reason incomeAdapter is cleared in
                // activation mode.
                adapter.clear();
                getIncomeRanking();
                break;
            case R.id.rl_more://更多
                if (type.equals("1")) {//激活
                    // Passes the current text of tv_number4 to tv_number6, including the
                    // parentheses added by getAppstatistic. Before that response arrives, this is
                    // whatever text the views hold.
                    jump(ActivateListActivity.class, new JumpParameter().put("str4", tv_number4.getText().toString()).put("str5", tv_number5.getText().toString()).put("str6", tv_number6.getText().toString()));
                } else {//收益
                    // The income list gets no parameters and loads its own data.
                    jump(IncomeListActivity.class);
                }
                break;
        }
    }

    //渠道商激活排名
    private void getActivationRanking() {
        Map<String, Object> map = new HashMap<>();
        // Page 1 with a page size of 6 in descending order asks the server for the top six
        // channels, the same count as the limit=6 used for income.
        map.put("pageSize", 6);
        map.put("pageNum", 1);
        map.put("isAsc", "desc");
        Gson gson = new Gson();
        new HttpUtils().postJson(HttpCode.rankapp, token, gson.toJson(map), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + response);
                    // Clearing the adapter before parsing means a non-200 code, a parse failure or
                    // empty rows leaves no old rows in the adapter. Only the 200 branch calls
                    // notifyDataSetChanged.
                    adapter.clear();
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    RankData rs = gson.fromJson(response, RankData.class);
                    int code = rs.getCode();
                    String msg = rs.getMsg();
                    if (code == 200) {
                        List<RankBean> rows = rs.getRows();
                        if (rows != null && rows.size() != 0)
                            adapter.add(rows);
                        adapter.notifyDataSetChanged();
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(getActivity(), "islogin", false);
                        jump(LoginActivity.class);
                    } else {
                        toast(msg);
                    }

                } catch (Exception e) {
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

    //渠道商收益排名
    private void getIncomeRanking() {
        // The limit is put in the query string of a GET, unlike the JSON body used for the
        // activation ranking.
        new HttpUtils().get(HttpCode.getRank + "?limit=6", token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + response);
                    incomeAdapter.clear();
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    GetRankDate rs = gson.fromJson(response, GetRankDate.class);
                    int code = rs.getCode();
                    String msg = rs.getMsg();
                    if (code == 200) {
                        // The income rows come from the data field of the response, not from rows
                        // as in the activation response.
                        List<GetRankBean> rows = rs.getData();
                        if (rows != null && rows.size() != 0)
                            incomeAdapter.add(rows);
                        incomeAdapter.notifyDataSetChanged();
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(getActivity(), "islogin", false);
                        jump(LoginActivity.class);
                    } else {
                        toast(msg);
                    }

                } catch (Exception e) {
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

    //自有收益和渠道商收益数据
    private void getData() {
        // Fills the own income figures and the combined totals with money formatting. Unlike
        // activation mode, tv_number7 to tv_number9 get no parentheses here.
        new HttpUtils().get(HttpCode.getData, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    LogUtil.i(TAG, "getData onSuccess:" + response);
                    Gson gson = new Gson();
                    AccountData rs = gson.fromJson(response, AccountData.class);
                    int code = rs.getCode();
                    if (code == 200) {
                        AccountBean data = rs.getData();

                        tv_number1.setText(DataUtils.getMoney(data.getOwnAllIncome() + ""));
                        tv_number2.setText(DataUtils.getMoney(data.getEarnedIncome() + ""));
                        tv_number3.setText(DataUtils.getMoney(data.getOwnPreIncome() + ""));
                        tv_number7.setText(DataUtils.getMoney(data.getAllEarnedIncome() + ""));
                        tv_number8.setText(DataUtils.getMoney(data.getAllPreIncome() + ""));
                        tv_number9.setText(DataUtils.getMoney(data.getAllIncome() + ""));
                        // Both totals being zero is replaced by 1 and 1 for the same reason as in
                        // getAppstatistic.
                        if (data.getAllEarnedIncome() == 0 && data.getAllPreIncome() == 0){
                            setPiechart(1, 1);
                        }else{
                            setPiechart(data.getAllEarnedIncome(), data.getAllPreIncome());
                        }
                    } else if (code == 401) {
                        toast(rs.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(getActivity(), "islogin", false);
                        jump(LoginActivity.class);
                    } else {
                        toast(rs.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "getData e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        });
    }

    //自有激活数据和渠道商激活数据
    private void getAppstatistic() {
        // Posted with an empty JSON body, so the server works out the statistics from the token
        // alone.
        new HttpUtils().postJson(HttpCode.appstatistic, token, "", new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    LogUtil.i(TAG, "getAppstatistic onSuccess:" + response);
                    Gson gson = new Gson();
                    StatisticDate rs = gson.fromJson(response, StatisticDate.class);
                    int code = rs.getCode();
                    if (code == 200) {
                        SelfBean data = rs.getData();
                        // self holds the user's own counts, and data holds the totals that include
                        // the channels.
                        Self self = data.getSelf();
                        tv_number1.setText(self.getTotalNum() + "");
                        tv_number2.setText(self.getActiveNum() + "");
                        tv_number3.setText(self.getInactiveNum() + "");
                        // Each channel-only figure is the total minus the user's own, computed by
                        // MathUtil.sub on the string forms and wrapped in parentheses. For
                        // example, a total of 50 and an own count of 20 give "(30)".
                        tv_number4.setText("(" + MathUtil.sub(data.getTotalNum() + "", self.getTotalNum() + "") + ")");
                        tv_number5.setText("(" + MathUtil.sub(data.getActiveNum() + "", self.getActiveNum() + "") + ")");
                        tv_number6.setText("(" + MathUtil.sub(data.getInactiveNum() + "", self.getInactiveNum() + "") + ")");
                        // tv_number7 to tv_number9 show the combined active, inactive and total
                        // counts.
                        tv_number7.setText("(" + data.getActiveNum() + ")");
                        tv_number8.setText("(" + data.getInactiveNum() + ")");
                        tv_number9.setText("(" + data.getTotalNum() + ")");
                        if (data.getActiveNum() == 0 && data.getInactiveNum() == 0){
                            setPiechart(1, 1);//0，0 无法显示
                        }else{
                            setPiechart(data.getActiveNum(), data.getInactiveNum());
                        }
                    } else if (code == 401) {
                        toast(rs.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(getActivity(), "islogin", false);
                        jump(LoginActivity.class);
                    } else {
                        toast(rs.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "getAppstatistic e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "getAppstatistic onError:" + error);
            }
        });
    }

    /**
     * 刷新当前模式的数据和渠道商排名
     */
    public void changeui() {
        // Refetches only the data for the current mode. Labels, colors and the attached adapter
        // are left as onViewClicked last set them.
        if (type.equals("1")) {
            getAppstatistic();
            getActivationRanking();
        } else {
            getData();
            getIncomeRanking();
        }
    }
}
