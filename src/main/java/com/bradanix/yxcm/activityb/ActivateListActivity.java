/*
 * Loads the ranking one page at a time into an LRecyclerView and binds each row's change icon,
 * grade badge and counts. Paging state lives in page and hasMore. A pull-to-refresh resets page to
 * 1, a load-more advances it only while hasMore is true, and each reply to getList sets hasMore
 * from how many rows came back. The header counts arrive as extras and are shown without any
 * request. A 401 reply clears the stored login flag and moves to the login screen.
 */
package com.bradanix.yxcm.activityb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.RankBean;
import com.bradanix.yxcm.bean.RankData;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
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

/**
 * The whole activation ranking of the sub-channels, most activations first, ten per page. The
 * header repeats the channel-only counts the ranking card showed (extras "str4", "str5", "str6",
 * e.g. "(6)"). A row opens that channel's activation detail.
 */
@Layout(R.layout.activity_activatelist)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class ActivateListActivity extends BaseActivity {
    private static final String TAG = ActivateListActivity.class.getSimpleName();
    /**
     * Rows requested per call; a reply must hold exactly this many rows for hasMore to be set.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number4)
    TextView tv_number4;
    @BindView(R.id.tv_number5)
    TextView tv_number5;
    @BindView(R.id.tv_number6)
    TextView tv_number6;
    @BindView(R.id.listview)
    LRecyclerView listview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    private String token;
    private String str4, str5, str6;
    /**
     * Starts at 1, is reset to 1 by a refresh, is advanced by load-more, and is then passed to
     * getList.
     */
    private int page = 1;
    /** The ranking reply carries no total, so a full page means another may follow. */
    private boolean hasMore;
    private RCommonAdapter<RankBean> adapter;

    @Override
    public void initDatas(JumpParameter parameter) {
        str4 = parameter.getString("str4");
        str5 = parameter.getString("str5");
        str6 = parameter.getString("str6");
    }

    @Override
    public void initViews() {
        tvTitle.setText("渠道商激活排名");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        // The three extras are set as text exactly as received, with no parsing or formatting.
        tv_number4.setText(str4);
        tv_number5.setText(str5);
        tv_number6.setText(str6);
        // Rows are bound as on the ranking card of the activation tab.
        adapter = new RCommonAdapter<RankBean>(this, R.layout.channel_item) {
            @Override
            protected void convert(ViewHolder holder, final RankBean rankBean, int position) {
                // The arrow is turned on for every row, since tapping any row opens a detail
                // screen.
                holder.setVisible(R.id.iv_arrow, true);
                // Values 1, 2 and 0 each choose one icon. Any other value sets nothing, so the row
                // keeps whatever background its holder had before.
                if (rankBean.getArrow() == 1) {
                    holder.setBackgroundRes(R.id.iv_change, R.mipmap.shang_icon);
                } else if (rankBean.getArrow() == 2) {
                    holder.setBackgroundRes(R.id.iv_change, R.mipmap.xia_icon);
                } else if (rankBean.getArrow() == 0) {
                    holder.setBackgroundRes(R.id.iv_change, R.mipmap.hjt_icon);
                }
                // Grades 1 to 3 each choose a badge; any other grade sets none and likewise leaves
                // the holder's earlier background.
                int level = rankBean.getGradeLevel();
                if (level == 1) {
                    holder.setBackgroundRes(R.id.tv_head, R.mipmap.ck_icon);
                } else if (level == 2) {
                    holder.setBackgroundRes(R.id.tv_head, R.mipmap.jpck_icon);
                } else if (level == 3) {
                    holder.setBackgroundRes(R.id.tv_head, R.mipmap.yyzx_icon);
                }
                holder.setText(R.id.tv_name, rankBean.getAgentName());
                holder.setText(R.id.tv_totalNum, rankBean.getTotalNum() + "");
                holder.setText(R.id.tv_activeNum, rankBean.getActiveNum() + "");
                // Today's count is shown with a leading plus sign, so 4 becomes "+4".
                holder.setText(R.id.tv_todayActiveNum, "+" + rankBean.getTodayActiveNum());
                holder.setText(R.id.tv_inactiveNum, rankBean.getInactiveNum() + "");
                holder.setOnClickListener(R.id.ll_top, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The numeric agent id is turned into a string by concatenation, so 57 is
                        // passed as "57".
                        jump(ActivateDetailActivity.class, new JumpParameter().put("agentId", rankBean.getAgentId() + ""));
                    }
                });
            }
        };
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setEmptyView(emptyView);
        listview.setAdapter(new LRecyclerViewAdapter(adapter));
        listview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always returns to the first page, whatever was loaded before.
                page = 1;
                getList(page);
            }
        });
        listview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When no further page is expected, load-more does nothing and page is not
                // advanced.
                if (hasMore) {
                    page++;
                    getList(page);
                }
            }
        });
        // Called last, after both listeners are in place; getList is called only from those
        // listeners.
        listview.setRefreshing(true);
    }

    @Override
    public void setEvents() {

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

    private void getList(final int page) {
        // Gson writes the map as the JSON body, for example
        // {"pageSize":10,"pageNum":2,"isAsc":"desc"}; the HashMap decides the key order.
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", PAGE_SIZE);
        map.put("pageNum", page);
        map.put("isAsc", "desc");
        new HttpUtils().postJson(HttpCode.rankapp, token, new Gson().toJson(map), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + response);
                    // Old rows are dropped on a refresh or for page 1, before the reply code is
                    // checked, so page 1 replaces the list and later pages append to it.
                    if (listview.isRefresh() || page == 1) {
                        adapter.clear();
                    }
                    RankData rs = new GsonBuilder().serializeNulls().create().fromJson(response, RankData.class);
                    int code = rs.getCode();
                    String msg = rs.getMsg();
                    if (code == 200) {
                        List<RankBean> rows = rs.getRows();
                        if (rows != null && rows.size() != 0) {
                            adapter.add(rows);
                        }
                        // With PAGE_SIZE 10, a reply of 10 rows sets hasMore and a reply of 7
                        // clears it. When the last page is exactly full, the next load-more
                        // fetches an empty page, which then clears it.
                        hasMore = rows != null && rows.size() == PAGE_SIZE;
                        // The list is told whether to offer further loading, then redrawn, and
                        // setDone ends its refresh or load state.
                        listview.hasNextPage(hasMore);
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(ActivateListActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                        // Other codes show the message and end the loading state, keeping the rows
                        // already shown.
                        listview.setDone();
                    }
                } catch (Exception e) {
                    // A failure while parsing or binding still ends the loading state before it is
                    // logged.
                    listview.setDone();
                    LogUtil.e(TAG, "rankapp Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
                // A failed request ends the loading state; rows already loaded stay.
                listview.setDone();
            }
        });
    }
}
