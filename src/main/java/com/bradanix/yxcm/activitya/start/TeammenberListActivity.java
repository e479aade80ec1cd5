/*
 * Shows the members under the leader whose leaderId was passed in, using the same paged teamList
 * request, parsing and paging rules as TeamListActivity but with the member row layout. initViews
 * sets up the adapter and the refresh and load-more callbacks, which all go through getList.
 * getList fills the adapter on code 200, sends the user to login on 401, and otherwise shows the
 * message. The page field is advanced before each load-more and given back when that load fails.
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
public class TeammenberListActivity extends BaseActivity {

    private static final String TAG = "TeammenberListActivity";
    /**
     * Row count from the latest response; load-more stops once the adapter holds this many items.
     */
    private int total;
    private String token;
    private RMultiItemTypeAdapter<TeanBean> adapter;
    /**
     * Current 1-based page; refresh sets it to 1 and load-more moves it forward before requesting.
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
    private String leaderId;
    private String teamAddType;

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        tvTitle.setText("队员");
        token = SharedPreferencesUtil.getPrefString(TeammenberListActivity.this, "token", "");
        GridLayoutManager layoutManager = new GridLayoutManager(TeammenberListActivity.this, 1); //第二个参数是列数
        listview.setLayoutManager(layoutManager);
        // Member rows show the bean's leader name as the member name, plus phone and active
        // counts, with the delete icon hidden.
        adapter = new RCommonAdapter<TeanBean>(TeammenberListActivity.this, R.layout.item_team_member) {

            @Override
            protected void convert(ViewHolder holder, TeanBean bean, int position) {
                holder.setVisible(R.id.iv_delete,false);
                holder.setCircleImageUrl(R.id.iv_head, bean.getLogoUrl());
                holder.setText(R.id.tv_name,"队员:"+bean.getLeaderName());
                holder.setText(R.id.tv_phone,"联系方式： "+bean.getTelephone());
                holder.setText(R.id.tv_totalActive,bean.getTotalActive()+"台");
                holder.setText(R.id.tv_lastMonthActive,bean.getLastMonthActive()+"台");
                holder.setText(R.id.tv_currentMonthActive,bean.getCurrentMonthActive()+"台");
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        };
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
                // No request is made once every row is loaded; e.g. with total 10 and 10 rows the
                // callback does nothing.
                if (adapter.getItemCount() != total)
                    getList(++page);
            }
        });
        listview.setRefreshing(true);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // leaderId is appended to every page request, so it must be set before the first fetch.
        leaderId = parameter.getString("leaderId") ;
        teamAddType = parameter.getString("teamAddType") ;
    }

    @OnClick({R.id.ll_btn_back})
    public void onViewClicked(View view) {
        // Ignores the click when DataUtils.isClick says no, as a second guard against repeated
        // taps.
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
     * The parameter page is the one requested; the field is touched only through
     * TeammenberListActivity.this when a failed page is given back.
     */
    private void getList(int page) {
        new HttpUtils().get(HttpCode.teamList+"?pageSize=10&pageNum="+page+"&leaderId="+leaderId, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + s);
                    // The adapter is emptied before the response is validated, so a failed first
                    // page leaves nothing shown.
                    if(listview.isRefresh() || page==1){
                        adapter.clear();
                    }
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    // A null result from an empty body throws on getCode and falls into the catch
                    // below.
                    TeamDate date = gson.fromJson(s, TeamDate.class);
                    int code=date.getCode();
                    String msg=date.getMsg();
                    total=date.getTotal();

                    if(code==200){
                        List<TeanBean> datas=date.getRows();
                        if(datas!=null && datas.size()!=0) {
                            adapter.add(datas);
                        }
                        // With total 15, page 1 leaves 10 rows and more pages, while page 2
                        // reaches 15 and turns load-more off.
                        if (adapter.getItemCount() == total) {
                            listview.hasNextPage(false);
                        } else
                            listview.hasNextPage(true);
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    }else if(code==401){
                        // On 401 the login flag is reset, the login screen opened and this screen
                        // finished.
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(TeammenberListActivity.this,"islogin",false);
                        jump(LoginActivity.class);
                        finish();
                    }else {
                        toast(msg);
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                        // A failed page 2 puts the field back to 1, so the next load-more requests
                        // page 2 again.
                        if (page > 1) TeammenberListActivity.this.page = page - 1;
                    }
                } catch (Exception ex) {
                    // Stops the indicator after any exception so the list stays usable for another
                    // pull.
                    listview.setDone();
                    if (page > 1) TeammenberListActivity.this.page = page - 1;
                    LogUtil.e(TAG, "postData Exception:" + ex.getMessage());
                }
            }

            @Override
            public void onError(String s) {
                // Runs the base error handling, then stops the indicator and gives back a failed
                // load-more's page number.
                super.onError(s);
                LogUtil.e(TAG, "onError:" + s);
                listview.setDone();
                if (page > 1) TeammenberListActivity.this.page = page - 1;
            }
        });
    }

}
