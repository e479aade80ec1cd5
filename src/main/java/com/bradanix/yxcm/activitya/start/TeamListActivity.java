/*
 * Shows a paged, pull-to-refresh list of the teams under the leader whose leaderId arrives in the
 * launch parameters, and opens a team's member list when a row is tapped. initViews builds the row
 * adapter and the list callbacks and puts the list into its refreshing state. Both refresh and
 * load-more go through getList, which fetches one page and parses it with Gson. It then fills the
 * adapter, sends the user to login on code 401, or shows the server message. The page field is
 * shared between the callbacks and getList: it is advanced before a load-more and given back when
 * that load fails.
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

@Layout(R.layout.activity_teamlist)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class TeamListActivity extends BaseActivity {

    private static final String TAG = "TeamListActivity";
    private String leaderId;
    /**
     * Row count reported by the latest response; it is compared with the adapter's item count to
     * decide whether another page exists.
     */
    private int total;
    private String token;
    private RMultiItemTypeAdapter<TeanBean> adapter;
    /**
     * Last page requested, counted from 1; onRefresh resets it to 1 and onLoadMore pre-increments
     * it.
     */
    private int page = 1, pagesize = 10;
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    LRecyclerView listview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    private String teamAddType;

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        tvTitle.setText("队列表");
        token = SharedPreferencesUtil.getPrefString(TeamListActivity.this, "token", "");
        GridLayoutManager layoutManager = new GridLayoutManager(TeamListActivity.this, 1); //第二个参数是列数
        listview.setLayoutManager(layoutManager);
        // Each row binds one TeanBean; the delete and edit icons are hidden for every row in this
        // list.
        adapter = new RCommonAdapter<TeanBean>(TeamListActivity.this, R.layout.item_team) {

            @Override
            protected void convert(ViewHolder holder, TeanBean teanBean, int position) {
                holder.setVisible(R.id.iv_delete,false);
                holder.setVisible(R.id.iv_edit,false);
                holder.setCircleImageUrl(R.id.iv_head, teanBean.getLogoUrl());
                holder.setText(R.id.tv_name,"队长： "+teanBean.getLeaderName()+"  >");
                holder.setText(R.id.tv_team,"队员： "+teanBean.getTeamNum());
                holder.setText(R.id.tv_team_name,"队名称： "+teanBean.getName());
                holder.setText(R.id.tv_phone,"联系方式： "+teanBean.getTelephone());
                holder.setText(R.id.tv_totalActive,teanBean.getTotalActive()+"台");
                holder.setText(R.id.tv_lastMonthActive,teanBean.getLastMonthActive()+"台");
                holder.setText(R.id.tv_currentMonthActive,teanBean.getCurrentMonthActive()+"台");
                // Both branches set visibility because recycled holders can still carry the
                // previous row's stamp state.
                if(teanBean.isCmonthPassFlag())
                    holder.setVisible(R.id.iv_yinzhang,true);
                else
                    holder.setVisible(R.id.iv_yinzhang,false);
                holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // leaderId is turned into a String with +"" because the member screen
                        // reads it back with getString.
                        jump(TeammenberListActivity.class,new JumpParameter().put("teamAddType",teanBean.getTeamAddType())
                        .put("leaderId",teanBean.getLeaderId()+""));
                    }
                });
            }
        };
        // The list shows this wrapper, while rows are still added to and cleared from adapter
        // directly.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        listview.setEmptyView(findViewById(R.id.emptyView));
        listview.setAdapter(lRecyclerViewAdapter);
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
                // Another page is requested only while fewer rows are loaded than total; e.g. with
                // total 23 and 20 rows loaded, page goes from 2 to 3.
                if (adapter.getItemCount() != total)
                    getList(++page);
            }
        });
        listview.setRefreshing(true);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // leaderId filters the request in getList, so it must be stored here before any page is
        // fetched.
        leaderId = parameter.getString("leaderId") ;
        teamAddType = parameter.getString("teamAddType") ;
    }

    @OnClick({R.id.ll_btn_back})
    public void onViewClicked(View view) {
        // Back clicks pass only when DataUtils.isClick allows them, on top of the binding's own
        // debounce.
        if(!DataUtils.isClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
        }
    }

    /**
     * The page parameter shadows the field. The callback reads the requested number and writes the
     * field only through TeamListActivity.this to give back a failed load-more.
     */
    private void getList(int page) {
        // The page size is fixed at 10 in the query itself, and the token set up in initViews goes
        // with each request.
        new HttpUtils().get(HttpCode.teamList+"?pageSize=10&pageNum="+page+"&leaderId="+leaderId, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + s);
                    // Old rows are dropped before the response code is checked, so a first page
                    // that returns an error code or fails to parse leaves the list empty.
                    if(listview.isRefresh() || page==1){
                        adapter.clear();
                    }
                    // Gson returns null for an empty body, so the getCode call below then throws
                    // and the catch handles it.
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    TeamDate date = gson.fromJson(s, TeamDate.class);
                    int code=date.getCode();
                    String msg=date.getMsg();
                    total=date.getTotal();

                    if(code==200){
                        List<TeanBean> datas=date.getRows();
                        if(datas!=null && datas.size()!=0) {
                            adapter.add(datas);
                        }
                        // With total 23, pages 1, 2 and 3 bring the count to 10, 20 and 23, and
                        // only after page 3 does the list stop offering more.
                        if (adapter.getItemCount() == total) {
                            listview.hasNextPage(false);
                        } else
                            listview.hasNextPage(true);
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    }else if(code==401){
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(TeamListActivity.this,"islogin",false);
                        jump(LoginActivity.class);
                        finish();
                    }else {
                        toast(msg);
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                        // Giving the page back keeps the next load-more on the same number; e.g. a
                        // failed page 3 resets the field to 2, so ++page asks for 3 again.
                        if (page > 1) TeamListActivity.this.page = page - 1;
                    }
                } catch (Exception ex) {
                    // Any parse or binding failure still stops the loading indicator, so the list
                    // can be pulled again.
                    listview.setDone();
                    if (page > 1) TeamListActivity.this.page = page - 1;
                    LogUtil.e(TAG, "postData Exception:" + ex.getMessage());
                }
            }

            @Override
            public void onError(String s) {
                // The base error handling runs first, then the indicator is stopped and a failed
                // load-more's page given back.
                super.onError(s);
                LogUtil.e(TAG, "onError:" + s);
                listview.setDone();
                if (page > 1) TeamListActivity.this.page = page - 1;
            }
        });
    }

}
