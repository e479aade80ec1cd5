/*
 * Shows a paged, searchable list of bank branches loaded from the server, filtered by the head
 * bank, province and city passed in at launch, and returns the branch the user taps. Refresh,
 * load-more and every search edit all feed into getList, which reads the shared page, like and
 * token fields. getList fills the adapter and records the server's total, and load-more compares
 * against that total. A row tap puts the branch id and name into the activity's response and
 * closes the screen. A 401 response at any point drops the login flag and switches to
 * LoginActivity.
 */
package com.bradanix.yxcm.activitye;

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
import com.bradanix.yxcm.bean.BranchBankListBean;
import com.bradanix.yxcm.bean.BranchBankListDate;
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

@Layout(R.layout.activity_branch_list)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class BranchListActivity extends BaseActivity {
    private final static String TAG = BranchListActivity.class.getSimpleName();
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Page number requested next. Refresh and every search edit reset it to 1, and only load-more
     * raises it.
     */
    private int page = 1;
    private String token;
    @BindView(R.id.eSearch)
    EditText eSearch;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    /**
     * Current search text, sent as branchBankName. It is an empty string when the box is empty and
     * is never null.
     */
    private String like = "";
    @BindView(R.id.listview)
    LRecyclerView listview;
    private RMultiItemTypeAdapter<BranchBankListBean> adapter;

    /**
     * Filters read from the launch parameters and appended to every request. A missing key leaves
     * the field null, and string concatenation then puts the text null into the query.
     */
    private String headBankName, provinceName, cityName;
    /**
     * Row count the server reports for the whole filtered set. Load-more compares the adapter's
     * size against it.
     */
    private int total;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    @Override
    public void initViews() {
        tvTitle.setText("选择开户行");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        listview.setLayoutManager(layoutManager);
        adapter = new RCommonAdapter<BranchBankListBean>(this, R.layout.item_select_bank_list) {
            @Override
            protected void convert(ViewHolder holder, final BranchBankListBean branchBankListBean, int position) {
                holder.setText(R.id.tv_item_open_bank_name, branchBankListBean.getBranchBankName());
                holder.setOnClickListener(R.id.lin_item_open_bank_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns the chosen branch: appending an empty string turns the id into
                        // text, and the name is passed unchanged. finish() then closes the list.
                        setResponse(new JumpParameter().put("id", branchBankListBean.getId() + "")
                                .put("branchBankName", branchBankListBean.getBranchBankName()));
                        finish();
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
                // A pull-to-refresh always restarts from page 1, so getList clears the adapter
                // before adding rows.
                page = 1;
                getList(page);
            }
        });
        listview.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Fetches the next page only while fewer rows are shown than total. With total 45
                // and pages of 20, counts of 20 and 40 trigger pages 2 and 3. After page 3 the
                // count is 45, so further load-more events do nothing.
                if (adapter.getItemCount() != total) {
                    ++page;
                    getList(page);
                }
            }

        });
        // initViews never calls getList itself, so loading the first page depends on this refresh
        // state reaching the refresh listener.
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
                // Each edit restarts paging and reloads with the new filter. Clearing the box also
                // hides the delete icon and sends an empty branchBankName.
                page = 1;
                if (TextUtils.isEmpty(s)) {
                    iv_delete.setVisibility(View.GONE);
                    like = "";
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                    like = s.toString();
                }
                listview.setRefreshing(true);
            }
        });
    }

    @Override
    public void initDatas(JumpParameter param) {
        // The three values are read from getParameter() and cast to String, while the null check
        // covers only param.
        if (param != null) {
            headBankName = (String) getParameter().get("headBankName");
            provinceName = (String) getParameter().get("provinceName");
            cityName = (String) getParameter().get("cityName");
        }
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.ll_btn_back, R.id.iv_delete})
    public void onViewClicked(View view) {
        // Clicks rejected by DataUtils.isClick() are dropped before any action runs.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which resets the search and triggers a
                // reload.
                eSearch.setText("");
                break;
        }
    }

    /**
     * The page argument shadows the field, so the callback tests the page that was requested, not
     * whatever the field holds when the response arrives.
     */
    private void getList(final int page) {
        ShowUtil.showProgressDialog(this, "加载中...");
        HttpUtils httpUtils = new HttpUtils();
        // Query values are concatenated as they are, with a fixed page size of 20. The stored
        // token goes with the request.
        httpUtils.get(HttpCode.pageBranchBankList + "?pageSize=20&pageNum=" + page + "&branchBankName=" + like + "&headBankName=" + headBankName + "&provinceName=" + provinceName + "&cityName=" + cityName, token,
                new HttpUtils.HttpCallback() {
                    @Override
                    public void onSuccess(String responseData) {
                        try {
                            ShowUtil.hintProgressDialog();
                            LogUtil.i(TAG, "onSuccess:" + responseData);
                            // The adapter is emptied before the response code is checked. A
                            // first-page or refresh response with a code other than 200 therefore
                            // leaves the list empty.
                            if (listview.isRefresh() || page == 1) {
                                adapter.clear();
                            }
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            BranchBankListDate branchBankListBeanDate = gson.fromJson(responseData, BranchBankListDate.class);
                            int code = branchBankListBeanDate.getCode();
                            // total is overwritten by every response, whatever its code.
                            total = branchBankListBeanDate.getTotal();
                            if (code == 200) {
                                List<BranchBankListBean> rows = branchBankListBeanDate.getRows();
                                if (rows != null && rows.size() != 0) {
                                    adapter.add(rows);
                                }
                                // Once the adapter holds total rows, the list is told there is no
                                // next page. Otherwise load-more stays enabled.
                                if (adapter.getItemCount() == total) {
                                    listview.hasNextPage(false);
                                } else {
                                    listview.hasNextPage(true);
                                }
                                adapter.notifyDataSetChanged();
                                listview.setDone();
                            } else if (code == 401) {
                                toast(branchBankListBeanDate.getMsg());
                                SharedPreferencesUtil.setPrefBoolean(BranchListActivity.this, "islogin", false);
                                jump(LoginActivity.class);
                                finish();
                            } else {
                                toast(branchBankListBeanDate.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged, and setDone() stops the list's
                            // loading state. The progress dialog was already hidden at the top of
                            // the try.
                            LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                            listview.setDone();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        ShowUtil.hintProgressDialog();
                        LogUtil.e(TAG, "onError:" + message);
                        // setDone() runs here too, so a failed request does not leave the refresh
                        // or load-more indicator running.
                        listview.setDone();
                    }
                });
    }
}
