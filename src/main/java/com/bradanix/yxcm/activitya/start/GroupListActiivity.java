/*
 * Shows one leader's groups as a paged list with pull-to-refresh, and opens a group's member list
 * when a row is tapped. initDatas stores the leaderId and teamAddType passed in by the launching
 * screen. initViews builds the row adapter, connects refresh and load-more to getList, then starts
 * the first load by putting the list into the refreshing state. getList asks the server for one
 * page of ten rows for that leader, clears the adapter on a refresh or on page 1, and appends the
 * parsed rows. The page counter and the server total are shared between the listeners and the
 * response callback, and together they decide whether more pages remain.
 */
package com.bradanix.yxcm.activitya.start;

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
import com.bradanix.yxcm.bean.TeamDate;
import com.bradanix.yxcm.bean.TeanBean;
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

@Layout(R.layout.activity_list)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class GroupListActiivity extends BaseActivity {
    private static final String TAG = GroupListActiivity.class.getSimpleName();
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
     * One-based number of the page most recently requested. Load-more raises it before each
     * request, and a failed page other than the first sets it back, so the next load-more asks for
     * that same page again.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Row count the server reports across all pages. Comparing it with the adapter's item count
     * decides whether load-more may fetch another page.
     */
    private int total;
    private RMultiItemTypeAdapter<TeanBean> adapter;
    /**
     * Copied from the launch parameters and sent as the leaderId query value on every page
     * request.
     */
    private String leaderId;
    private String teamAddType;

    @Override
    public void initViews() {
        tvTitle.setText("组列表");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        GridLayoutManager layoutManager = new GridLayoutManager(GroupListActiivity.this, 1);
        listview.setLayoutManager(layoutManager);
        // Binds one TeanBean into an item_group row. The edit and delete icons are hidden because
        // this list is read-only.
        adapter = new RCommonAdapter<TeanBean>(GroupListActiivity.this, R.layout.item_group) {
            @Override
            protected void convert(ViewHolder holder, TeanBean teanBean, int position) {
                holder.setVisible(R.id.iv_delete, false);
                holder.setVisible(R.id.iv_edit, false);
                holder.setCircleImageUrl(R.id.iv_head, teanBean.getLogoUrl());
                holder.setText(R.id.tv_name, "组长：" + teanBean.getLeaderName() + "  >");
                holder.setVisible(R.id.iv_edit, false);
                holder.setVisible(R.id.iv_delete, false);
                holder.setText(R.id.tv_team, "组人数： " + teanBean.getTeamNum());
                holder.setText(R.id.tv_team_name, "组名称： " + teanBean.getName());
                holder.setText(R.id.tv_phone, "联系方式： " + teanBean.getTelephone());
                holder.setText(R.id.tv_totalPass, teanBean.getTotalPass() + "次");
                holder.setText(R.id.tv_totalActive, teanBean.getTotalActive() + "台");
                holder.setText(R.id.tv_currentMonthActive, teanBean.getCurrentMonthActive() + "台");
                holder.setText(R.id.tv_month, "本月达标组");
                holder.setText(R.id.tv_lastmonth, "上月达标组");
                holder.setText(R.id.tv_currentMonthPass, teanBean.getCurrentMonthPass() + "组");
                holder.setText(R.id.tv_lastMonthActive, teanBean.getLastMonthActive() + "台");
                holder.setText(R.id.tv_lastMonthPass, teanBean.getLastMonthPass() + "组");
                // The stamp image shows only for groups whose isCmonthPassFlag is true. Both
                // branches set visibility, so a recycled row never keeps the stamp from an earlier
                // group.
                if (teanBean.isCmonthPassFlag()) {
                    holder.setVisible(R.id.iv_yinzhang, true);
                } else {
                    holder.setVisible(R.id.iv_yinzhang, false);
                }

                // The listener is set again on every bind, so a recycled row opens the group that
                // is bound to it now.
                holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the tapped row's own teamAddType and leaderId, not this screen's.
                        // The leaderId is turned into a string by concatenation.
                        jump(TeamListActivity.class, new JumpParameter().put("teamAddType", teanBean.getTeamAddType())
                                .put("leaderId", teanBean.getLeaderId() + ""));
                    }
                });
            }
        };
        // The list is given this wrapping adapter, but rows are still added, cleared and notified
        // through adapter.
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        listview.setEmptyView(findViewById(R.id.emptyView));
        listview.setAdapter(recyclerViewAdapter);
        listview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again at page 1. The response then clears the old rows
                // before adding new ones.
                page = 1;
                getList(page);
            }
        });
        listview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With a total of 23, pages 1 and 2 leave 10 and then 20 rows, so loading
                // continues. Page 3 brings the count to 23, which equals the total, so no further
                // request is made.
                if (adapter.getItemCount() != total) {
                    getList(++page);
                }
            }
        });
        // Nothing else calls getList at startup, so the first page is loaded through the refresh
        // listener that this call sets off.
        listview.setRefreshing(true);
    }

    @OnClick({R.id.ll_btn_back})
    public void onViewClicked(View view) {
        // Returns early when DataUtils.isClick() is false, so that tap is ignored.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;

        }


    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        leaderId = jumpParameter.getString("leaderId");
        teamAddType = jumpParameter.getString("teamAddType");
    }

    private void getList(final int page) {
        HttpUtils httpUtils = new HttpUtils();
        // The page size is written as 10 directly in the query. The page argument, not the field,
        // chooses pageNum.
        httpUtils.get(HttpCode.teamList + "?pageSize=10&pageNum=" + page + "&leaderId=" + leaderId, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + data);
                    // The adapter is cleared before the response is parsed or its code is checked.
                    // A refresh that fails to parse, or that returns an error code, therefore
                    // leaves the list empty.
                    if (listview.isRefresh() || page == 1) {
                        adapter.clear();
                    }
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    TeamDate teamDate = gson.fromJson(data, TeamDate.class);
                    int code = teamDate.getCode();
                    String msg = teamDate.getMsg();
                    // The total is stored whatever code the response carries, so an error response
                    // also updates it.
                    total = teamDate.getTotal();
                    switch (code) {
                        case 200:
                            List<TeanBean> teamDateList = teamDate.getRows();
                            if (teamDateList != null && teamDateList.size() != 0) {
                                adapter.add(teamDateList);
                            }
                            // The footer's next-page state follows the same count-versus-total
                            // rule as onLoadMore. For example, 20 rows with a total of 23 keeps
                            // paging on.
                            if (adapter.getItemCount() == total) {
                                listview.hasNextPage(false);
                            } else {
                                listview.hasNextPage(true);
                            }
                            adapter.notifyDataSetChanged();
                            listview.setDone();
                            break;
                        // When the server reports the session invalid, the islogin flag is
                        // cleared, the login screen opens and this screen closes.
                        case 401:
                            toast(msg);
                            SharedPreferencesUtil.setPrefBoolean(GroupListActiivity.this, "islogin", false);
                            jump(LoginActivity.class);
                            finish();
                            break;
                        default:
                            toast(msg);
                            adapter.notifyDataSetChanged();
                            listview.setDone();
                            // If page 3 fails, the shared counter goes back to 2, so the next
                            // load-more asks for 3 again. A failed page 1 leaves the counter at 1.
                            if (page > 1) GroupListActiivity.this.page = page - 1;
                            break;
                    }
                } catch (Exception e) {
                    // Parse or adapter errors still end the indicator so the list does not stay
                    // refreshing, and a failed load-more's page is asked for again next time.
                    listview.setDone();
                    if (page > 1) GroupListActiivity.this.page = page - 1;
                    LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
                // Network errors log, end the indicator and give back a failed load-more's page.
                // Rows already shown are kept.
                listview.setDone();
                if (page > 1) GroupListActiivity.this.page = page - 1;
            }
        });
    }
}
