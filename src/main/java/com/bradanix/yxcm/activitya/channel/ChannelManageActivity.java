/*
 * Shows a searchable, paged list of partners (名称, phone, active/total counts) and keeps it in step
 * with the server. initViews wires the list, its refresh and load-more callbacks, and the search
 * box. Each of these sets the shared page and url fields, and getList then builds the request from
 * them. getList's callback clears or appends rows and uses the server's total to decide whether
 * more pages exist. On a failed load-more it rolls page back. A 401 reply sends the user to the
 * login screen.
 */
package com.bradanix.yxcm.activitya.channel;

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
import com.bradanix.yxcm.bean.ChanelBean;
import com.bradanix.yxcm.bean.ChannelDate;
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

@Layout(R.layout.activity_channel_manage) //指定当前Activity的视图
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class ChannelManageActivity extends BaseActivity {
    /**
     * Used as the log tag in every LogUtil call made by getList.
     */
    private static final String TAG = ChannelManageActivity.class.getSimpleName();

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
    /**
     * Next page to request, 1-based. It is reset to 1 on refresh and search, bumped by load-more,
     * and stepped back when a load-more fails.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Query prefix that getList appends to HttpCode.channellist. It always starts with "?",
     * because getList adds "&pageNum=" straight after it.
     */
    private String url = "?pageSize="+pagesize;
    private RMultiItemTypeAdapter<ChanelBean> adapter;
    /**
     * Row count reported by the server. Comparing it with the inner adapter's count tells whether
     * another page exists.
     */
    private int total;
    private String token;

    @Override
    public void initViews() {
        // Read once here and sent with every list request; it is empty when nothing is stored.
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        tvTitle.setText("合作商管理");

        // A span count of 1 lays the grid out as a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        listview.setLayoutManager(gridLayoutManager);
        adapter = new RCommonAdapter<ChanelBean>(this, R.layout.item_channel) {
            @Override
            protected void convert(ViewHolder holder, ChanelBean channel, int position) {
                holder.setText(R.id.tv_name, channel.getName());
                holder.setText(R.id.tv_phone, channel.getPhone());
                // Concatenating with "" turns the numbers into strings, so the int-typed setText
                // overload is not picked up as a resource id.
                holder.setText(R.id.tv_num1, channel.getAllActive() + "");
                holder.setText(R.id.tv_num2, "/" + channel.getAllNum());
            }
        };


        // The wrapper is handed to the list view. The inner adapter is kept in a field so getList
        // can clear and add rows, and count them without any header or footer the wrapper may add.
        LRecyclerViewAdapter lAdapter = new LRecyclerViewAdapter(adapter);
        listview.setEmptyView(findViewById(R.id.emptyView));
        listview.setAdapter(lAdapter);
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
                // Only load another page while not everything has been fetched
                if (adapter.getItemCount() != total){
                    page=page+1;
                    getList(page);
                }
            }
        });
        // Puts the list into its refreshing state at start-up; the search watcher reuses the same
        // call after each text change.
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
                // A new search term always restarts paging from the first page.
                page = 1;
                if (TextUtils.isEmpty(s)) {
                    iv_delete.setVisibility(View.GONE);
                    url = "?pageSize="+pagesize;
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                    // Uri.encode escapes the term so spaces or "&" cannot split the query. For
                    // example, with "ab" the later request becomes channellist +
                    // "?pageSize=10&like=ab&pageNum=1".
                    url = "?pageSize="+pagesize+"&like=" + Uri.encode(s.toString());
                }
                listview.setRefreshing(true);
            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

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
            // Clearing the text fires afterTextChanged, which drops the like filter and refreshes
            // the list.
            case R.id.iv_delete:
                eSearch.setText("");
                break;
        }
    }

    /**
     * The page parameter shadows the field. The callback uses it to know which page this reply
     * answers, and writes through ChannelManageActivity.this.page to change the shared counter.
     */
    private void getList(final int page) {
        new HttpUtils().get(HttpCode.channellist+url+"&pageNum="+page, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + response);
                    // A refresh or first page replaces the rows instead of appending to them.
                    if (listview.isRefresh() || page == 1) {
                        adapter.clear();
                    }
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    ChannelDate channelDate = gson.fromJson(response, ChannelDate.class);
                    int code = channelDate.getCode();
                    total = channelDate.getTotal();
                    if (code == 200) {
                        List<ChanelBean> datas = channelDate.getRows();
                        if (datas != null && datas.size() != 0) {
                            adapter.add(datas);
                        }
                        // With total 23 and pageSize 10, pages 1 to 3 give counts of 10, 20 and
                        // 23; only after the third does hasNextPage become false.
                        if (adapter.getItemCount() == total) {
                            listview.hasNextPage(false);
                        } else {
                            listview.hasNextPage(true);
                        }

                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    } else if (code == 401) {
                        toast(channelDate.getMsg());
                        // Marks the user as logged out before the activity is replaced by the
                        // login screen.
                        SharedPreferencesUtil.setPrefBoolean(ChannelManageActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        // Undoes load-more's increment. If page 3 fails, the field returns to 2,
                        // so the next load-more asks for page 3 again.
                        if (page > 1) ChannelManageActivity.this.page = page - 1;
                        toast(channelDate.getMsg());
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    }
                } catch (Exception e) {
                    // A parse failure is treated like a failed reply: the page is given back and
                    // the list is released.
                    if (page > 1) ChannelManageActivity.this.page = page - 1;
                    listview.setDone();
                    LogUtil.e(TAG, "Exception:" + e.getMessage());
                }

            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
                // Mirrors the setDone call on the success path, so the list is released after a
                // failed request as well. A failed load-more gives its page back.
                if (page > 1) ChannelManageActivity.this.page = page - 1;
                listview.setDone();
            }
        });
    }

}
