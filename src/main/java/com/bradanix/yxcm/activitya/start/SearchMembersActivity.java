/*
 * Lets the user search agents by phone number and choose one. The choice is either sent straight
 * to the server as a team addition or handed back to the calling screen, depending on teamAddType.
 * Each edit of the search text resets the page, stores the text as phone and starts a refresh. The
 * refresh listener calls getList, which fetches every match in a single request and turns paging
 * off. In MEMBER mode, tapping a row's confirm button calls addMember, which posts the chosen
 * agent's id. In any other mode, the agent's id and name are returned to the calling screen
 * through setResponse and this screen finishes.
 */
package com.bradanix.yxcm.activitya.start;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.AgentListBean;
import com.bradanix.yxcm.bean.AgentListDate;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

@Layout(R.layout.activity_search_members)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class SearchMembersActivity extends BaseActivity {

    private static final String TAG = SearchMembersActivity.class.getSimpleName();
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.eSearch)
    EditText eSearch;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.listview)
    LRecyclerView listview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    private String token;
    private int page = 1;
    private int pagesize = 10;
    private int total;
    private RMultiItemTypeAdapter<AgentListBean> adapter;
    /**
     * Current search text, or an empty string when the box is empty. getList sends it URL-encoded
     * as the phone query value.
     */
    private String phone = "";
    /**
     * Set from the launch parameters, and left as an empty string when none are passed. The value
     * MEMBER makes a row tap call addMember; any other value returns the chosen agent to the
     * calling screen.
     */
    private String teamAddType = "";

    @Override
    public void initViews() {
        tvTitle.setText("搜索成员");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        GridLayoutManager layoutManager = new GridLayoutManager(SearchMembersActivity.this, 1);
        listview.setLayoutManager(layoutManager);
        // Binds one AgentListBean into an item_search_member row showing phone, name and avatar.
        // Its confirm button carries the choice.
        adapter = new RCommonAdapter<AgentListBean>(SearchMembersActivity.this, R.layout.item_search_member) {
            @Override
            protected void convert(ViewHolder holder, AgentListBean agentListBean, int position) {
                holder.setText(R.id.tv_phone,agentListBean.getPhone());
                holder.setText(R.id.tv_name,agentListBean.getAgentName());
                holder.setCircleImageUrl(R.id.iv_logo, agentListBean.getAvatar());
                holder.setOnClickListener(R.id.tv_btnsure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In MEMBER mode the addition is sent from here and the screen waits for
                        // the server's answer. In any other mode the screen hands back id, as a
                        // string, and agentName, then closes.
                        if(teamAddType.equals("MEMBER")){
                            addMember(agentListBean.getId());
                        }else{
                            setResponse(new JumpParameter().put("id", agentListBean.getId() + "").put("agentName", agentListBean.getAgentName()));
                            finish();
                        }

                    }
                });
            }
        };
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        listview.setEmptyView(findViewById(R.id.emptyView));
        listview.setAdapter(recyclerViewAdapter);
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
                if (adapter.getItemCount() != total) {
                    getList(++page);
                }
            }
        });
        // The first load goes through the refresh listener, using the empty phone, before the user
        // has typed anything.
        listview.setRefreshing(true);
        eSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new search always starts from page 1.
                page = 1;
                // TextUtils.isEmpty treats null and zero-length text alike. In that case the clear
                // icon is hidden and the search runs with an empty phone.
                if (TextUtils.isEmpty(s)) {
                    iv_delete.setVisibility(View.GONE);
                    phone = "";
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                    phone = s.toString();
                }
                // Reloads through the refresh listener, so each keystroke sends one request with
                // the current text.
                listview.setRefreshing(true);
            }
        });


    }

    @OnClick({R.id.ll_btn_back, R.id.iv_delete})
    public void onViewClicked(View view) {
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.iv_delete:
                // Setting the text to empty fires afterTextChanged, which hides this icon, resets
                // phone and reloads the list.
                eSearch.setText("");
                break;

        }


    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // When jumpParameter is null, teamAddType keeps its empty default, which leads to the
        // return-to-caller branch.
        if(jumpParameter!=null){
            teamAddType = jumpParameter.getString("teamAddType");
        }

    }


    private void getList(final int page) {
        HttpUtils httpUtils = new HttpUtils();
        // Uri.encode escapes characters such as + or spaces in the typed text. The page argument
        // is not part of the request, so every call asks for the full result set.
        httpUtils.get(HttpCode.agentList + "?phone=" + Uri.encode(phone), token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + data);
                    // The adapter is cleared before parsing, so a failed search also removes the
                    // previous matches.
                    if (listview.isRefresh() || page == 1) {
                        adapter.clear();
                    }
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    AgentListDate agentListDate = gson.fromJson(data, AgentListDate.class);
                    int code = agentListDate.getCode();
                    String msg = agentListDate.getMsg();
                    switch (code) {
                        case 200:
                            List<AgentListBean> agentListBeanList = agentListDate.getData();
                            if (agentListBeanList != null && agentListBeanList.size() != 0) {
                                adapter.add(agentListBeanList);
                            }
                            // the search returns all matches at once
                            listview.hasNextPage(false);
                            adapter.notifyDataSetChanged();
                            listview.setDone();
                            break;
                        // When the server reports the session invalid, the islogin flag is
                        // cleared, the login screen opens and this screen closes.
                        case 401:
                            toast(msg);
                            SharedPreferencesUtil.setPrefBoolean(SearchMembersActivity.this, "islogin", false);
                            jump(LoginActivity.class);
                            finish();
                            break;
                        default:
                            toast(msg);
                            adapter.notifyDataSetChanged();
                            listview.setDone();
                            break;
                    }
                } catch (Exception e) {
                    // Ends the refresh indicator so the list does not stay in the loading state
                    // after a parse error.
                    listview.setDone();
                    LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
                // Network errors keep the rows already shown and only end the indicator.
                listview.setDone();
            }
        });
    }
    /**
     * Shows a progress dialog, then posts a JSON body whose leaderId key carries the chosen
     * agent's id and whose teamAddType key carries this screen's mode. The dialog is hidden first
     * on every response and also on a network error.
     */
    private void addMember(String id) {
        ShowUtil.showProgressDialog(this, "");
        Map<String, String> map = new HashMap<>();
        map.put("leaderId", id);
        map.put("teamAddType", teamAddType);
        Gson gson = new Gson();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson(HttpCode.customTeamAdd, token, gson.toJson(map), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    ShowUtil.hintProgressDialog();
                    LogUtil.i(TAG, "onSuccess:" + data);
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    BaseDate baseDate = gson.fromJson(data, BaseDate.class);
                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();
                    switch (code) {
                        case 200:
                            // Success hands type=success back to the calling screen and closes
                            // this one.
                            setResponse(new JumpParameter().put("type", "success"));
                            finish();
                            break;
                        case 401:
                            toast(msg);
                            SharedPreferencesUtil.setPrefBoolean(SearchMembersActivity.this, "islogin", false);
                            jump(LoginActivity.class);
                            finish();
                            break;
                        // Other codes show the server's message and keep the screen open, so the
                        // user can choose again.
                        default:
                            toast(msg);
                            break;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ShowUtil.hintProgressDialog();
            }
        });
    }
}
