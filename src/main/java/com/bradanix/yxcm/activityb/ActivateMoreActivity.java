/*
 * Loads one sub-channel's activated devices into an LRecyclerView, one page per GET request; the
 * query carries the page number and agent id. The refresh listener resets page to 1, and the
 * load-more listener advances it only while hasMore is true. Each reply sets hasMore from its row
 * count, so a page with fewer than PAGE_SIZE rows ends paging. Rows reuse a shared item layout
 * with its extra parts hidden. A 401 reply clears the stored login flag and moves to the login
 * screen.
 */
package com.bradanix.yxcm.activityb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.DetailListBean;
import com.bradanix.yxcm.bean.DetailListDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.util.List;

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
 * Every activated device of one sub-channel (extra "agentId"), newest activation first, ten per
 * page: the full list behind the three-row preview of ActivateDetailActivity.
 */
@Layout(R.layout.activity_activate_more)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class ActivateMoreActivity extends BaseActivity {
    private static final String TAG = ActivateMoreActivity.class.getSimpleName();
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    LRecyclerView listview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    private String token;
    /**
     * Read from the extras and appended as the last query parameter of every request.
     */
    private String agentId;
    private int page = 1;
    /** The reply carries no total, so a full page means another may follow. */
    private boolean hasMore;
    private RCommonAdapter<DetailListBean> adapter;

    @Override
    public void initDatas(JumpParameter parameter) {
        agentId = parameter.getString("agentId");
    }

    @Override
    public void initViews() {
        tvTitle.setText("激活明细");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        // Rows are bound as in ActivateDetailActivity's preview: SN and activation time only.
        adapter = new RCommonAdapter<DetailListBean>(this, R.layout.item_activate_detail) {
            @Override
            protected void convert(ViewHolder holder, DetailListBean item, int position) {
                // The item layout holds more parts than this list shows; these three are hidden on
                // every bind, so only the SN and time remain.
                holder.setVisible(R.id.ll_top, false);
                holder.setVisible(R.id.view1, false);
                holder.setVisible(R.id.iv_type, false);
                holder.setText(R.id.tv_SN, item.getDeviceSn());
                holder.setText(R.id.tv_time, item.getActiveTime());
            }
        };
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setEmptyView(emptyView);
        listview.setAdapter(new LRecyclerViewAdapter(adapter));
        listview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to page 1, and getList clears the old rows once the reply
                // arrives.
                page = 1;
                getList(page);
            }
        });
        listview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once a short page has cleared hasMore, load-more does nothing and page stays
                // where it is.
                if (hasMore) {
                    page++;
                    getList(page);
                }
            }
        });
        // Called after both listeners are set; getList is called only from them.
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
        // For page 2 and agentId "57" the query is
        // "?type=2&pageSize=10&pageNum=2&isAsc=desc&agentId=57", appended to HttpCode.detailList.
        String url = "?type=2&pageSize=" + PAGE_SIZE + "&pageNum=" + page + "&isAsc=desc&agentId=" + agentId;
        new HttpUtils().get(HttpCode.detailList + url, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + data);
                    // Rows are cleared on a refresh or for page 1, before the reply code is
                    // checked, so page 1 replaces the list and later pages append to it.
                    if (listview.isRefresh() || page == 1) {
                        adapter.clear();
                    }
                    DetailListDate result = new GsonBuilder().serializeNulls().create().fromJson(data, DetailListDate.class);
                    int code = result.getCode();
                    String msg = result.getMsg();
                    if (code == 200) {
                        List<DetailListBean> rows = result.getRows();
                        if (rows != null && rows.size() != 0) {
                            adapter.add(rows);
                        }
                        // A full page of 10 rows keeps paging on; fewer rows, or none, stop it.
                        hasMore = rows != null && rows.size() == PAGE_SIZE;
                        listview.hasNextPage(hasMore);
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(ActivateMoreActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                        // Other codes show the message and end the loading state, leaving the
                        // earlier rows in place.
                        listview.setDone();
                    }
                } catch (Exception e) {
                    // A failure while parsing or binding still ends the loading state before it is
                    // logged.
                    listview.setDone();
                    LogUtil.e(TAG, "detailList Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
                // A failed request only ends the loading state.
                listview.setDone();
            }
        });
    }
}
