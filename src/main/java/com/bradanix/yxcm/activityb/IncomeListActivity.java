/*
 * Shows the caller's income ranking as a list fetched in one request. initViews reads the stored
 * token and builds an adapter that renders each GetRankBean as a row with a grade badge, a
 * rank-change arrow and three money totals. setEvents then starts getList, whose callback parses
 * the reply with Gson and either fills that adapter or switches to the empty view. A 401 reply
 * clears the stored login flag and sends the user to LoginActivity, and the back button closes the
 * screen.
 */
package com.bradanix.yxcm.activityb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.GetRankBean;
import com.bradanix.yxcm.bean.GetRankDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.util.List;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.activity_incomelist)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class IncomeListActivity extends BaseActivity {
    private static final String TAG = IncomeListActivity.class.getSimpleName();
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    /**
     * Session token read from shared preferences in initViews, or an empty string when none is
     * stored, and sent with the rank request.
     */
    private String token;
    private int page = 1;
    /**
     * Created in initViews and used by the getList callback, which clears and refills it.
     */
    private RCommonAdapter<GetRankBean> adapter;

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void initViews() {
        tvTitle.setText("收益排名");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        adapter = new RCommonAdapter<GetRankBean>(this, R.layout.channel_sy_item) {

            @Override
            protected void convert(ViewHolder holder, GetRankBean item, int position) {
                // Grade levels other than 1, 2 and 3 clear the badge background on tv_head.
                holder.setVisible(R.id.iv_arrow, false);
                holder.setText(R.id.tv_name, item.getAgentName());

                // Each branch sets a background, with 0 for unknown levels, so a recycled holder
                // never keeps the badge of the row it showed before.
                int level = item.getGradeLevel();
                if (level == 1) {
                    holder.setBackgroundRes(R.id.tv_head, R.mipmap.ck_icon);
                } else if (level == 2) {
                    holder.setBackgroundRes(R.id.tv_head, R.mipmap.jpck_icon);
                } else if (level == 3) {
                    holder.setBackgroundRes(R.id.tv_head, R.mipmap.yyzx_icon);
                } else {
                    holder.setBackgroundRes(R.id.tv_head, 0);
                }
                // Status values other than 1, 2 and 3 clear the arrow background.
                if (item.getRankStatus() == 1) { //1上升，2不变，3下降
                    holder.setBackgroundRes(R.id.iv_change, R.mipmap.shang_icon);
                } else if (item.getRankStatus() == 3) {
                    holder.setBackgroundRes(R.id.iv_change, R.mipmap.xia_icon);
                } else if (item.getRankStatus() == 2) {
                    holder.setBackgroundRes(R.id.iv_change, R.mipmap.hjt_icon);
                } else {
                    holder.setBackgroundRes(R.id.iv_change, 0);
                }
                // Each amount becomes a string by appending "" and is then formatted by
                // DataUtils.getMoney before being shown.
                holder.setText(R.id.tv_totalNum, DataUtils.getMoney(item.getAllIncome()+""));
                holder.setText(R.id.tv_activeNum, DataUtils.getMoney(item.getAllEaredIncome()+""));
                holder.setText(R.id.tv_inactiveNum, DataUtils.getMoney(item.getAllPreIncome()+""));

            }
        };

        // A vertical LinearLayoutManager has to be set before the list can lay out any rows.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listview.setLayoutManager(manager);
        listview.setAdapter(adapter);
    }

    @Override
    public void setEvents() {
        // The only request this screen makes. It needs initViews to have already read the token
        // and created the adapter that the callback fills.
        getList();
    }

    @OnClick({R.id.ll_btn_back})
    public void onViewClicked(View view) {
        // DataUtils.isClick() gates the handler, and when it returns false the click is dropped.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
        }
    }

    private void getList() {
        HttpUtils httpUtils = new HttpUtils();
        // The stored token goes with the request as the second argument, and the reply arrives
        // through the callback below.
        httpUtils.get(HttpCode.getRank + "?limit=0", token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + res);
                    // The adapter is emptied before the reply's code is checked, so a 401 or any
                    // other error code also removes the rows it held.
                    adapter.clear();

                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    Gson gson = builder.create();
                    GetRankDate obj = gson.fromJson(res, GetRankDate.class);
                    int code = obj.getCode();
                    String msg = obj.getMsg();
                    if (code == 200) {
                        List<GetRankBean> lists = obj.getData();
                        // A null or empty data list hides the RecyclerView and shows emptyView
                        // instead of adding rows.
                        if (lists == null || lists.size() == 0) {
                            listview.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            adapter.add(lists);
                        }
                        // Runs in both branches, so the cleared or refilled adapter is redrawn.
                        adapter.notifyDataSetChanged();
                    } else if (code == 401) {
                        toast(msg);
                        // A 401 marks the user as logged out in shared preferences before
                        // LoginActivity opens and this screen closes.
                        SharedPreferencesUtil.setPrefBoolean(IncomeListActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        // Other codes only show the server message, and the adapter stays cleared.
                        toast(msg);
                    }
                } catch (Exception e) {
                    // A malformed or empty body, or a null parse result, ends here and is only
                    // logged.
                    LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                // Network failures are only logged, and the adapter keeps whatever it held.
                super.onError(e);
                LogUtil.e(TAG, "onError:" + e);
            }
        });
    }

}
