/*
 * Shows a bonus screen made of a header with bonus totals and level tabs, above a paged list of
 * agents loaded 10 rows at a time. initViews wraps the row adapter so the StarHeader sits above
 * the rows, registers refresh and load-more handlers, and sends two header requests. The shared
 * `level` field is set by the header tabs and read when the list and level-bonus URLs are built.
 * The `page` field moves forward on load-more, resets on refresh, and is rolled back when a list
 * request fails. `total` from the latest list response decides whether more pages are requested,
 * and a 401 from any request clears the login flag and opens the login screen.
 */
package com.bradanix.yxcm.activitya.startbonus;

import android.graphics.Color;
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
import com.bradanix.yxcm.bean.StarBonusBean;
import com.bradanix.yxcm.bean.StarBonusDate;
import com.bradanix.yxcm.bean.StarLevelBonusBean;
import com.bradanix.yxcm.bean.StarLevelBonusData;
import com.bradanix.yxcm.bean.StatisticsBean;
import com.bradanix.yxcm.bean.StatisticsDate;
import com.bradanix.yxcm.header.StarHeader;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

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

@Layout(R.layout.activity_starlight)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class StarlightActivity extends BaseActivity {
    private static final String TAG = "StarlightActivity";
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    LRecyclerView listview;

    /**
     * Holds only the list rows, not the header, so its item count can be compared directly with
     * the server's total.
     */
    private RMultiItemTypeAdapter<StatisticsBean> adapter;
    /**
     * 1-based page number sent as pageNum; each failure path in getList writes it back to the
     * previous page.
     */
    private int page = 1;
    /**
     * Row count reported by the most recent list response, stored before its code is checked.
     */
    private int total;
    private StarHeader starHeader;
    private String token;
    /**
     * Selected tab, 1 to 3, appended as the level query parameter by getList and
     * getStarLevelBonus.
     */
    private int level=1;


    @Override
    public void initViews() {
        tvTitle.setText("星耀分红");
        // An empty string is the default when no token is stored; the same value is sent with
        // every request on this screen.
        token = SharedPreferencesUtil.getPrefString(StarlightActivity.this, "token", "");
        // A one-column grid, so rows stack vertically like a plain list.
        final GridLayoutManager manager = new GridLayoutManager(this, 1);
        listview.setLayoutManager(manager);
        adapter = new RCommonAdapter<StatisticsBean>(this, R.layout.item_starlight) {
            @Override
            protected void convert(ViewHolder holder, StatisticsBean statisticsBean, int position) {
                // Each known agent type sets the badge's text, text color and background; any
                // other value, null included, leaves the badge text empty and sets no color or
                // background.
                String agentType = statisticsBean.getAgentType();
                String type = "";
                // The constant is the receiver of equals, so a null agentType falls through every
                // branch instead of throwing.
                if ("DIVISION".equals(agentType)) {
                    type = "师";
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#1DA3FF"));
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.text_e6f5ff_bg);
                } else if ("REGIMENT".equals(agentType)) {
                    type = "团";
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#FF3636"));
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.text_ffdbdb_bg);
                } else if ("GROUP".equals(agentType)) {
                    type = "组";
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#FF7D1D"));
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.text_ffebdb_bg);
                }
                holder.setCircleImageUrl(R.id.iv_logo, statisticsBean.getLogoUrl());
                holder.setText(R.id.tv_type, type);
                holder.setText(R.id.tv_name, statisticsBean.getAgentName());
                holder.setText(R.id.tv_phone, "联系方式： " + statisticsBean.getTelephone());
            }
        };
        // The wrapper is what supports header views; the inner adapter keeps only data rows.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);


        // The header must exist before initheadView runs, because the tab listeners use its views.
        starHeader = new StarHeader(this);
        initheadView();
        mLRecyclerViewAdapter.addHeaderView(starHeader);

        listview.setAdapter(mLRecyclerViewAdapter);

        listview.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }
        });
        listview.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // More pages are requested only while loaded rows differ from total; for example,
                // with total 25 and 20 rows loaded, page becomes 3.
                if (adapter.getItemCount() != total) {
                    page += 1;
                    getList(page);
                }
            }
        });
        // Only the refresh indicator is switched on here, while the two header requests below are
        // sent directly and do not depend on the list.
        listview.setRefreshing(true);
        getStarBonus();
        getStarLevelBonus();
    }

    @OnClick({R.id.ll_btn_back})
    public void onViewClicked(View view) {
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;

        }
    }

    /**
     * The three tab handlers follow one pattern: store the tab's level, highlight that tab with
     * orange text and its image background, and reset the other two to brown text on a flat color.
     * Each then shows the refresh indicator and reloads the level bonus for the new level.
     */
    private void initheadView() {
        starHeader.rlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                level=1;
                starHeader.tv_one.setTextColor(Color.parseColor("#F8841E"));
                starHeader.rlOne.setBackgroundResource(R.mipmap.starone);

                starHeader.tv_two.setTextColor(Color.parseColor("#693200"));
                starHeader.rlTwo.setBackgroundColor(Color.parseColor("#F0E2CE"));

                starHeader.tv_three.setTextColor(Color.parseColor("#693200"));
                starHeader.rlThree.setBackgroundColor(Color.parseColor("#F0E2CE"));
                listview.setRefreshing(true);
                getStarLevelBonus();
            }
        });
        starHeader.rlTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                level=2;
                starHeader.tv_two.setTextColor(Color.parseColor("#F8841E"));
                starHeader.rlTwo.setBackgroundResource(R.mipmap.starttwo);

                starHeader.tv_one.setTextColor(Color.parseColor("#693200"));
                starHeader.rlOne.setBackgroundColor(Color.parseColor("#F0E2CE"));

                starHeader.tv_three.setTextColor(Color.parseColor("#693200"));
                starHeader.rlThree.setBackgroundColor(Color.parseColor("#F0E2CE"));
                listview.setRefreshing(true);
                getStarLevelBonus();
            }
        });
        starHeader.rlThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                level=3;
                starHeader.tv_three.setTextColor(Color.parseColor("#F8841E"));
                starHeader.rlThree.setBackgroundResource(R.mipmap.starthree);

                starHeader.tv_two.setTextColor(Color.parseColor("#693200"));
                starHeader.rlTwo.setBackgroundColor(Color.parseColor("#F0E2CE"));

                starHeader.tv_one.setTextColor(Color.parseColor("#693200"));
                starHeader.rlOne.setBackgroundColor(Color.parseColor("#F0E2CE"));
                listview.setRefreshing(true);
                getStarLevelBonus();
            }
        });
    }


    /**
     * The parameter shadows the field; it builds the URL and drives clearing, while rollbacks
     * write to the field through StarlightActivity.this.page.
     */
    private void getList(final int page) {
        new HttpUtils().get(HttpCode.getCustomStatisticsList + "?pageSize=10&pageNum=" + page+"&level="+level, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + result);
                    // Clearing on a refresh or on page 1 stops old rows from staying above the new
                    // first page.
                    if (listview.isRefresh()||page==1) {
                        adapter.clear();
                    }
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    StatisticsDate date = gson.fromJson(result, StatisticsDate.class);
                    int code = date.getCode();
                    // For example, with total 23 and pages of 10, 10 and 3 rows, the count reaches
                    // 23 after page 3 and hasNextPage(false) is set.
                    total = date.getTotal();
                    if (code == 200) {
                        List<StatisticsBean> data = date.getRows();
                        if (data != null && data.size() != 0) {
                            adapter.add(data);
                        }
                        if (adapter.getItemCount() == total) {
                            listview.hasNextPage(false);
                        } else {
                            listview.hasNextPage(true);
                        }
                        // The empty view lives in the header, so it stays visible even when the
                        // list has no rows.
                        if (total == 0) {
                            starHeader.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            starHeader.emptyView.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    } else if (code == 401) {
                        StarlightActivity.this.toast(date.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(StarlightActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        StarlightActivity.this.toast(date.getMsg());
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                        // For example, if page 3 fails, the field goes back to 2, so the next
                        // load-more asks for page 3 again.
                        if (page > 1) StarlightActivity.this.page = page - 1;
                    }

                } catch (Exception e) {
                    // A parse failure, or a null response object, ends loading and rolls back the
                    // page the same way as a server error.
                    listview.setDone();
                    if (page > 1) StarlightActivity.this.page = page - 1;
                    LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
                listview.setDone();
                if (page > 1) StarlightActivity.this.page = page - 1;
            }
        });
    }

    /**
     * Fills the header's total bonus and three pass counts from one request; only the total goes
     * through DataUtils.getMoney, and the counts are shown as raw numbers.
     */
    private void getStarBonus() {
        new HttpUtils().get(HttpCode.getStarBonus, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + result);
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    StarBonusDate date = gson.fromJson(result, StarBonusDate.class);
                    int code = date.getCode();
                    String message=date.getMsg();
                    if (code == 200) {
                        StarBonusBean starBonusBean=date.getData();
                        // The amount is turned into a string first because getMoney takes a
                        // string.
                        starHeader.tv_totalBonus.setText(DataUtils.getMoney(""+starBonusBean.getTotalBonus()));
                        starHeader.tv_passRegiment.setText(""+starBonusBean.getPassRegiment());
                        starHeader.tv_passGroup.setText(""+starBonusBean.getPassGroup());
                        starHeader.tv_passTeam.setText(""+starBonusBean.getPassTeam());
                    } else if (code == 401) {
                        StarlightActivity.this.toast(message);
                        SharedPreferencesUtil.setPrefBoolean(StarlightActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                    } else {
                        StarlightActivity.this.toast(message);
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

    /**
     * Loads the bonus total for the current level into tv_lasttotalBonus; each tab click calls it
     * again, and its result never touches the list.
     */
    private void getStarLevelBonus() {
        new HttpUtils().get(HttpCode.getStarLevelBonus + "?level="+level, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + result);
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    StarLevelBonusData date = gson.fromJson(result, StarLevelBonusData.class);
                    int code = date.getCode();
                    String message=date.getMsg();
                    if (code == 200) {
                        StarLevelBonusBean starLevelBonusBean=date.getData();
                        starHeader.tv_lasttotalBonus.setText(DataUtils.getMoney(""+starLevelBonusBean.getTotalBonus()));
                    } else if (code == 401) {
                        StarlightActivity.this.toast(message);
                        SharedPreferencesUtil.setPrefBoolean(StarlightActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                    } else {
                        StarlightActivity.this.toast(message);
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


    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }
}
