/*
 * Shows one level of a team hierarchy as a paged list fetched from the server, with the level
 * (REGIMENT, GROUP, TEAM or MEMBER) taken from the teamAddType jump parameter. initViews builds
 * three row adapters, wraps the one that fits the level in an LRecyclerViewAdapter and starts a
 * refresh. The refresh and load-more listeners both go through getList, which fills the adapter
 * for the level. The page and total fields are shared state: the listeners advance page, getList
 * steps it back on failure, and the total from the last response decides whether more pages exist.
 * Create, edit and delete all end by resetting page to 1 and refreshing, and a 401 reply clears
 * the login flag and opens the login screen.
 */
package com.bradanix.yxcm.activitya.start;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.bean.TeamDate;
import com.bradanix.yxcm.bean.TeanBean;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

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
import com.kongzue.baseframework.util.OnJumpResponseListener;

/**
 * The layout is bound by annotation, the navigation bar is set transparent and swipe-back closing
 * is turned off.
 */
@Layout(R.layout.activity_start)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class StartActivity extends BaseActivity {

    private static final String TAG = "StartActivity";
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.listview)
    LRecyclerView listview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_login)
    Button btn_login;
    /**
     * 1-based number of the last page requested; getList sends it as pageNum and steps it back by
     * one when a later page fails.
     */
    private int page = 1;
    /**
     * Session token, read once in initViews with an empty-string default and sent with every list
     * and delete request.
     */
    private String token;

    @BindView(R.id.btn_login2)
    Button btn_login2;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.rl_yes)
    RelativeLayout rl_yes;
    @BindView(R.id.ll_sm)
    LinearLayout ll_sm;

    @BindView(R.id.ll_yes)
    LinearLayout ll_yes;
    @BindView(R.id.ll_kaituan)
    RelativeLayout ll_kaituan;
    private String leaderId;
    /**
     * Hierarchy level this screen shows, taken from the jump parameters; every branch in this
     * class compares it against REGIMENT, GROUP, TEAM or MEMBER.
     */
    private String teamAddType;
    /**
     * Rows for the REGIMENT and GROUP levels, bound to item_group.
     */
    private RMultiItemTypeAdapter<TeanBean> adapter;
    /**
     * Rows for the TEAM level, bound to item_team.
     */
    private RMultiItemTypeAdapter<TeanBean> adapterteam;
    /**
     * Rows for the MEMBER level, bound to item_team_member.
     */
    private RMultiItemTypeAdapter<TeanBean> adaptermember;
    /**
     * Wrapper handed to the LRecyclerView, built around the one row adapter that matches
     * teamAddType.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Total row count from the last parsed list response; compared with the shown adapter's item
     * count to decide whether another page exists.
     */
    private int total;

    @Override
    public void initViews() {
        tvTitle.setText("星耀活动");
        // The token has to be read before the first request, since getList and delete both send
        // this field.
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        // A one-column grid, so the rows stack like a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        listview.setLayoutManager(layoutManager);
        //初始化适配器并定义每个控件的显示内容
        adapter = new RCommonAdapter<TeanBean>(this, R.layout.item_group) {
            // Binds one REGIMENT or GROUP row. The row's own teamAddType picks the label prefixes
            // and the unit word for pass counts: REGIMENT rows count in 组 and GROUP rows in 队. Any
            // other value leaves every label as an empty string.
            @Override
            protected void convert(ViewHolder holder, TeanBean teanBean, int i) {
                String name = "";
                String team = "";
                String team_name = "";
                String team_zz = "";
                String team_danwei = "";
                String team_AddType = teanBean.getTeamAddType();
                if (team_AddType.equals("REGIMENT")) {
                    team = "团人数： ";
                    team_name = "团名称： ";
                    team_danwei = "组";
                    team_zz = "团长：";
                } else if (team_AddType.equals("GROUP")) {
                    team = "组人数： ";
                    team_name = "组名称： ";
                    team_danwei = "队";
                    team_zz = "组长：";
                }
                // The stamp icon iv_yinzhang is shown only when cmonthPassFlag is true. It is set
                // in both branches because recycled holders keep the previous row's visibility.
                if (teanBean.isCmonthPassFlag()) {
                    holder.setVisible(R.id.iv_yinzhang, true);
                } else {
                    holder.setVisible(R.id.iv_yinzhang, false);
                }

                holder.setText(R.id.tv_name, team_zz + teanBean.getLeaderName() + "  >");
                holder.setText(R.id.tv_team, team + teanBean.getTeamNum());
                holder.setText(R.id.tv_team_name, team_name + teanBean.getName());
                holder.setText(R.id.tv_phone, "联系方式： " + teanBean.getTelephone());
                holder.setText(R.id.tv_totalPass, teanBean.getTotalPass() + "次");
                holder.setText(R.id.tv_totalActive, teanBean.getTotalActive() + "台");
                holder.setText(R.id.tv_currentMonthActive, teanBean.getCurrentMonthActive() + "台");
                holder.setText(R.id.tv_month, "本月达标" + team_danwei);
                holder.setText(R.id.tv_lastmonth, "上月达标" + team_danwei);
                // Numbers are concatenated straight onto the unit word, so a current-month pass
                // count of 3 on a REGIMENT row reads "3组".
                holder.setText(R.id.tv_currentMonthPass, teanBean.getCurrentMonthPass() + team_danwei);
                holder.setText(R.id.tv_lastMonthActive, teanBean.getLastMonthActive() + "台");
                holder.setText(R.id.tv_lastMonthPass, teanBean.getLastMonthPass() + team_danwei);
                // Any exception from loading the avatar is rewrapped as an unchecked
                // RuntimeException, so it leaves convert instead of being ignored.
                try {
                    holder.setCircleImageUrl(R.id.iv_head, teanBean.getLogoUrl());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // This Gson instance is captured by the edit listener below, which serializes the
                // whole bean.
                Gson gson = new Gson();
                holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click target depends on the row's level: REGIMENT opens
                        // GroupListActiivity, GROUP opens TeamListActivity, and any other value
                        // does nothing. The leaderId is appended to an empty string so it is
                        // passed as text.
                        if (team_AddType.equals("REGIMENT")) {
                            jump(GroupListActiivity.class, new JumpParameter().put("teamAddType", team_AddType)
                                    .put("leaderId", teanBean.getLeaderId() + ""));
                        } else if (team_AddType.equals("GROUP")) {
                            jump(TeamListActivity.class, new JumpParameter().put("teamAddType", team_AddType)
                                    .put("leaderId", teanBean.getLeaderId() + ""));
                        }
                    }
                });
                // Delete sends this row's leaderId, and the list reloads only after the server
                // answers with code 200.
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delete(teanBean.getLeaderId());
                    }
                });
                holder.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The edit screen receives the bean as JSON under "str". A non-null
                        // response resets page to 1 and sets the list refreshing, so page 1 is
                        // loaded again through the refresh listener.
                        jump(CreateTeamActivity.class, new JumpParameter().put("str", gson.toJson(teanBean)), new OnJumpResponseListener() {
                            @Override
                            public void OnResponse(JumpParameter jumpParameter) {
                                if (jumpParameter != null) {
                                    page = 1;
                                    listview.setRefreshing(true);
                                }
                            }
                        });
                    }
                });
            }
        };
        // Binds one TEAM row with fixed team labels. It has no pass-count fields, only counts in
        // 台, plus the stamp icon and the same delete and edit actions as the group rows.
        adapterteam = new RCommonAdapter<TeanBean>(this, R.layout.item_team) {
            @Override
            protected void convert(ViewHolder holder, TeanBean teanBean, int i) {
                if (teanBean.isCmonthPassFlag()) {
                    holder.setVisible(R.id.iv_yinzhang, true);
                } else {
                    holder.setVisible(R.id.iv_yinzhang, false);
                }


                holder.setText(R.id.tv_name, "队长： " + teanBean.getLeaderName() + "  >");
                holder.setText(R.id.tv_team, "队员： " + teanBean.getTeamNum());
                holder.setText(R.id.tv_team_name, "队名称： " + teanBean.getName());
                holder.setText(R.id.tv_phone, "联系方式： " + teanBean.getTelephone());
                holder.setText(R.id.tv_totalActive, teanBean.getTotalActive() + "台");
                holder.setText(R.id.tv_lastMonthActive, teanBean.getLastMonthActive() + "台");
                holder.setText(R.id.tv_currentMonthActive, teanBean.getCurrentMonthActive() + "台");

                try {
                    holder.setCircleImageUrl(R.id.iv_head, teanBean.getLogoUrl());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                Gson gson = new Gson();
                holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row click forwards the bean's own teamAddType rather than this
                        // screen's, along with its leaderId as text.
                        jump(TeammenberListActivity.class, new JumpParameter().put("teamAddType", teanBean.getTeamAddType())
                                .put("leaderId", teanBean.getLeaderId() + ""));
                    }
                });
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delete(teanBean.getLeaderId());
                    }
                });
                holder.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jump(CreateTeamActivity.class, new JumpParameter().put("str", gson.toJson(teanBean)), new OnJumpResponseListener() {
                            @Override
                            public void OnResponse(JumpParameter jumpParameter) {
                                // Same edit flow as the group rows: any non-null response resets
                                // page and refreshes.
                                if (jumpParameter != null) {
                                    page = 1;
                                    listview.setRefreshing(true);
                                }
                            }
                        });
                    }
                });
            }
        };
        // Binds one MEMBER row with name, phone, the three 台 counts and the avatar. Delete is its
        // only action: there is no row click and no edit.
        adaptermember = new RCommonAdapter<TeanBean>(this, R.layout.item_team_member) {
            @Override
            protected void convert(ViewHolder holder, TeanBean teanBean, int i) {
                holder.setText(R.id.tv_name, "队员：" + teanBean.getLeaderName());
                holder.setText(R.id.tv_phone, "联系方式： " + teanBean.getTelephone());
                holder.setText(R.id.tv_totalActive, teanBean.getTotalActive() + "台");
                holder.setText(R.id.tv_lastMonthActive, teanBean.getLastMonthActive() + "台");
                holder.setText(R.id.tv_currentMonthActive, teanBean.getCurrentMonthActive() + "台");
                try {
                    holder.setCircleImageUrl(R.id.iv_head, teanBean.getLogoUrl());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Members are removed through the same delete call, keyed by the member row's
                // leaderId.
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delete(teanBean.getLeaderId());
                    }
                });

            }
        };

        // The level sets both button captions and picks the adapter the wrapper shows: REGIMENT
        // and GROUP share adapter, TEAM uses adapterteam and MEMBER uses adaptermember.
        if (teamAddType.equals("REGIMENT")) {
            btn_login2.setText("开团");
            btn_login.setText("开团");
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        } else if (teamAddType.equals("GROUP")) {
            btn_login2.setText("建组");
            btn_login.setText("建组");
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        } else if (teamAddType.equals("TEAM")) {
            btn_login2.setText("建队");
            btn_login.setText("建队");
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterteam);
        } else if (teamAddType.equals("MEMBER")) {
            btn_login2.setText("添加队员");
            btn_login.setText("添加队员");
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(adaptermember);
        }


        listview.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh always restarts from page 1, and getList then empties all three adapters
        // because its page argument is 1.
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
                // Asks for the next page only while the count loaded into the adapter shown at
                // this level differs from the server total. For example, total 23 with 20 rows
                // loaded requests page 3.
                RMultiItemTypeAdapter<TeanBean> shown = teamAddType.equals("TEAM") ? adapterteam
                        : teamAddType.equals("MEMBER") ? adaptermember : adapter;
                if (shown.getItemCount() != total) {
                    page++;
                    getList(page);
                }
            }
        });
        // No other code here calls getList when the screen opens, so the first page is loaded
        // through this refresh.
        listview.setRefreshing(true);

    }

    @Override
    public void setEvents() {

    }

    /**
     * Only teamAddType is read from the jump parameters; initViews, the click handler and getList
     * all branch on it.
     */
    @Override
    public void initDatas(JumpParameter jumpParameter) {
        teamAddType = jumpParameter.getString("teamAddType");
    }

    @OnClick({R.id.ll_btn_back, R.id.btn_login, R.id.btn_login2})
    public void onViewClicked(View view) {
        // Clicks are dropped whenever DataUtils.isClick() returns false.
        if (!DataUtils.isClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_btn_back) {
            finish();
        } else if (id == R.id.btn_login) {
            // At the MEMBER level the button opens SearchMembersActivity; at every other level it
            // opens CreateTeamActivity. Both are passed the current teamAddType, and a non-null
            // response resets page to 1 and refreshes.
            if (teamAddType.equals("MEMBER")) {
                jump(SearchMembersActivity.class, new JumpParameter().put("teamAddType", teamAddType), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        if (jumpParameter != null) {
                            page = 1;
                            listview.setRefreshing(true);
                        }
                    }
                });
            } else {
                jump(CreateTeamActivity.class, new JumpParameter().put("teamAddType", teamAddType), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        if (jumpParameter != null) {
                            page = 1;
                            listview.setRefreshing(true);
                        }
                    }
                });
            }

        } else if (id == R.id.btn_login2) {
            // Identical to the btn_login branch, so a change to one has to be made in both.
            if (teamAddType.equals("MEMBER")) {
                jump(SearchMembersActivity.class, new JumpParameter().put("teamAddType", teamAddType), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        if (jumpParameter != null) {
                            page = 1;
                            listview.setRefreshing(true);
                        }
                    }
                });
            } else {
                jump(CreateTeamActivity.class, new JumpParameter().put("teamAddType", teamAddType), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        if (jumpParameter != null) {
                            page = 1;
                            listview.setRefreshing(true);
                        }
                    }
                });
            }
        }
    }


    /**
     * Requests one page of ten rows with the session token and appends them to the adapter for the
     * current level. The page argument shadows the field, so the callbacks see the page that was
     * asked for even if the field changes while the request runs.
     */
    private void getList(int page) {
        ShowUtil.showProgressDialog(this, "...");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.get(HttpCode.teamList + "?pageSize=10&pageNum=" + page, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String msg) {
                try {
                    ShowUtil.hintProgressDialog();
                    LogUtil.i(TAG, "onSuccess:" + msg);
                    // A refresh or a first page replaces the list, so all three adapters are
                    // emptied before the new rows go in; later pages append.
                    if (listview.isRefresh() || page == 1) {
                        adapter.clear();
                        adapterteam.clear();
                        adaptermember.clear();
                    }
                    // serializeNulls affects only output; here Gson is used just to parse the
                    // response into TeamDate.
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    TeamDate bean = gson.fromJson(msg, TeamDate.class);
                    int code = bean.getCode();
                    String msg1 = bean.getMsg();
                    // total is stored before the code check, so a non-200 response also overwrites
                    // it and switches the visible blocks.
                    total = bean.getTotal();
                    // When the server reports any rows, the count header shows "已建团队/" plus total
                    // and the ll_sm and ll_kaituan blocks are hidden. With zero it is the reverse.
                    if (total > 0) {
                        ll_yes.setVisibility(View.VISIBLE);
                        rl_yes.setVisibility(View.VISIBLE);
                        tv_number.setText("已建团队/" + total);
                        ll_sm.setVisibility(View.GONE);
                        ll_kaituan.setVisibility(View.GONE);
                    } else {
                        ll_sm.setVisibility(View.VISIBLE);
                        ll_kaituan.setVisibility(View.VISIBLE);
                        ll_yes.setVisibility(View.GONE);
                        rl_yes.setVisibility(View.GONE);
                    }
                    //200成功
                    if (code == 200) {
                        List<TeanBean> contacts = bean.getRows();
                        if (teamAddType.equals("REGIMENT") || teamAddType.equals("GROUP")) {
                            // Null or empty rows add nothing, but the count check below still
                            // runs, so the footer state is updated either way.
                            if (contacts != null && contacts.size() != 0) {
                                adapter.add(contacts);
                            }
                            // With pageSize 10 and total 25, the third page brings the count to
                            // 25, which equals total, so hasNextPage(false) stops further loads.
                            if (adapter.getItemCount() == total) {
                                listview.hasNextPage(false);
                            } else {
                                listview.hasNextPage(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else if (teamAddType.equals("TEAM")) {
                            // Same append-and-compare steps as the group branch, applied to
                            // adapterteam.
                            if (contacts != null && contacts.size() != 0) {
                                adapterteam.add(contacts);
                            }
                            if (adapterteam.getItemCount() == total) {
                                listview.hasNextPage(false);
                            } else {
                                listview.hasNextPage(true);
                            }
                            adapterteam.notifyDataSetChanged();

                        } else if (teamAddType.equals("MEMBER")) {
                            if (contacts != null && contacts.size() != 0) {
                                adaptermember.add(contacts);
                            }
                            if (adaptermember.getItemCount() == total) {
                                listview.hasNextPage(false);
                            } else {
                                listview.hasNextPage(true);
                            }
                            adaptermember.notifyDataSetChanged();

                        }

                        // 数据加载完毕
                        listview.setDone();
                    } else if (code == 401) {
                        // Code 401, the HTTP unauthorized status, clears the islogin flag, opens
                        // LoginActivity and closes this screen.
                        toast(msg1);
                        SharedPreferencesUtil.setPrefBoolean(StartActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg1);
                        listview.setDone();
                        // Stepping the field back to page - 1 makes the next load-more ask for the
                        // same page again. If page 3 fails, the field becomes 2 and onLoadMore
                        // raises it back to 3. Page 1 is never stepped below 1.
                        if (page > 1) StartActivity.this.page = page - 1;
                    }
                } catch (Exception e) {
                    // A parse or binding failure also ends the loading state and steps page back,
                    // then shows the ll_sm and ll_kaituan blocks. The progress dialog was already
                    // hidden at the top of the try.
                    listview.setDone();
                    if (page > 1) StartActivity.this.page = page - 1;
                    ll_sm.setVisibility(View.VISIBLE);
                    ll_kaituan.setVisibility(View.VISIBLE);
                    LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                }
            }

            // On a transport error the dialog is hidden and loading ends, while the adapters and
            // visible blocks keep their previous state.
            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
                ShowUtil.hintProgressDialog();
                // 数据加载完毕
                listview.setDone();
                // Same rollback as in the failure branches of onSuccess.
                if (page > 1) StartActivity.this.page = page - 1;
            }
        });
    }

    /**
     * Removes the entry keyed by leaderId with an HTTP DELETE on customTeam/leaderId; group, team
     * and member rows all call it with their own leaderId.
     */
    private void delete(String leaderId) {
        ShowUtil.showProgressDialog(this, "请求中...");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.delete(HttpCode.customTeam + "/" + leaderId, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String msg) {
                try {
                    LogUtil.i(TAG, "delete onSuccess:" + msg);
                    ShowUtil.hintProgressDialog();
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    BaseDate bean = gson.fromJson(msg, BaseDate.class);
                    int code = bean.getCode();
                    String msg1 = bean.getMsg();
                    //200成功
                    if (code == 200) {
                        // Success reloads from page 1, since a removed row changes both the rows
                        // and total.
                        page = 1;
                        listview.setRefreshing(true);
                    } else if (code == 401) {
                        toast(msg1);
                        SharedPreferencesUtil.setPrefBoolean(StartActivity.this, "islogin", false);
                        // Unlike getList, this 401 branch opens the login screen without finishing
                        // this activity.
                        jump(LoginActivity.class);
                    } else {
                        toast(msg1);
                    }
                } catch (Exception e) {
                    // A parse failure is only logged, and the list keeps its current rows.
                    LogUtil.e(TAG, "delete Exception:" + e.getMessage());
                }
            }

            // Network errors are logged and the dialog is hidden; the list is not reloaded.
            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "delete onError:" + error);
                ShowUtil.hintProgressDialog();
            }
        });
    }
}
