/*
 * Shows the signed-in user's account entries for one month in a pull-to-refresh, load-more list,
 * fetching each page with an authenticated GET. initViews sets the current month, builds the row
 * adapter, wires the refresh and load-more listeners and calls setRefreshing(true). The date
 * picker and the two filter popups change the shared fields selectedMonth, type, accountType and
 * page. The popups then call only setRefreshing(true), while the date picker also calls getList
 * itself. getList clears the adapter for page 1 or a refresh, appends the returned rows and
 * compares the adapter's count with the server total to decide whether another page exists. A 401
 * reply sends the user to the login screen.
 */
package com.bradanix.yxcm.activitya.account;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.ListByTypeBean;
import com.bradanix.yxcm.bean.ListByTypeDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.RMultiItemTypeAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.always.library.View.LrRecycleview.interfaces.OnLoadMoreListener;
import com.always.library.View.LrRecycleview.interfaces.OnRefreshListener;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerViewAdapter;
import com.always.library.View.popuwindow.DatePopuWindow;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

/**
 * Paged list of account entries for one month. The month (selectedMonth), the direction (type)
 * and the account (accountType) go into every request; changing any of them restarts at page 1.
 */
@Layout(R.layout.activity_account_details)
@SwipeBack(false)
public class AccountDetailsActivity extends BaseActivity {
    private static final String TAG = AccountDetailsActivity.class.getSimpleName();

    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_selecttime)
    TextView tv_selecttime;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.tv_shaixuan)
    TextView tv_shaixuan;
    @BindView(R.id.ll_shaixuan)
    LinearLayout ll_shaixuan;
    @BindView(R.id.tv_zh)
    TextView tv_zh;
    @BindView(R.id.ll_zh)
    LinearLayout ll_zh;

    @BindView(R.id.listview)
    LRecyclerView listview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    /**
     * selectedMonth is the month sent to the server as year-MM. selectedMonthText is the same
     * month shown to the user. Both are always set together so the label matches the query.
     */
    private String selectedMonth;
    private String selectedMonthText;
    /**
     * Each popup is rebuilt every time its menu opens. A menu button nulls it after dismissing,
     * but a touch outside leaves the old reference in place.
     */
    PopupWindow popupWindow;
    PopupWindow popupWindow2;

    /**
     * Read once in initViews from shared preferences, or empty if absent, and passed to every list
     * request.
     */
    private String token;
    /**
     * The 1-based page last requested. getList receives it as a parameter, so each callback sees
     * the page it asked for, even if the field changes later.
     */
    private int page = 1;
    /**
     * The entry count from the last reply. Load-more and getList compare it with the adapter's
     * item count to tell whether more pages remain.
     */
    private int total;
    private int pagesize = 10;
    private RMultiItemTypeAdapter<ListByTypeBean> adapter;

    //ALL，OUT_ACCOUNT，IN_ACCOUNT全部 支出 收入
    private String type = "ALL";
    //	CASH_ACCOUNT,REBATE_ACCOUNT现金账户 返利账户
    private String accountType = "CASH_ACCOUNT";

    @Override
    public void initViews() {
        tvTitle.setText("账户明细");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        //获取当前时间
        Calendar c = Calendar.getInstance();
        //+8
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.MONTH is zero-based, hence the +1. The fixed GMT+8 zone sets the month
        // boundary: at 20:00 UTC on the last day of a month, the next month is already shown.
        String year = String.valueOf(c.get(Calendar.YEAR));
        int month = c.get(Calendar.MONTH) + 1;
        // Pads one-digit months, so month 3 gives "-03" in the query and "年03月" in the label.
        if (month < 10) {
            selectedMonth = year + "-0" + month;
            selectedMonthText = year + "年0" + month + "月";
        } else {
            selectedMonth = year + "-" + month;
            selectedMonthText = year + "年" + month + "月";
        }
        tv_selecttime = findViewById(R.id.tv_selecttime);
        tv_selecttime.setText(selectedMonthText);

        // A span count of 1 makes a single-column list.
        final GridLayoutManager manager = new GridLayoutManager(this, 1);
        listview.setLayoutManager(manager);

        // Each row shows the entry's description and creation time. The amount's sign and icon
        // depend on the entry's type key.
        adapter = new RCommonAdapter<ListByTypeBean>(this, R.layout.item_account_detail) {
            @Override
            protected void convert(ViewHolder holder, final ListByTypeBean listBean, final int position) {
                holder.setText(R.id.tv_name, listBean.getTypeDetailDesc());
                holder.setText(R.id.tv_time, listBean.getCreateTime());

                // Only the IN_ACCOUNT key gets the plus sign and income icon. Every other key is
                // formatted from the absolute amount with a leading minus, so an amount of -25.5
                // is formatted from 25.5.
                if (listBean.getType().getKey().equals("IN_ACCOUNT")) {
                    holder.setText(R.id.tv_money, "+" + DataUtils.getMoney(listBean.getAmount() + ""));
                    holder.setImageResource(R.id.iv_logo, R.mipmap.wode_zhmx_shouru);
                } else {
                    holder.setText(R.id.tv_money, "-" + DataUtils.getMoney(Math.abs(listBean.getAmount()) + ""));
                    holder.setImageResource(R.id.iv_logo, R.mipmap.wode_zhmx_zhichu);
                }
            }
        };
        // The list holds the wrapper, while getList adds rows to and clears the inner adapter.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        listview.setEmptyView(findViewById(R.id.emptyView));
        listview.setAdapter(lRecyclerViewAdapter);
        listview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes getList clear the adapter before adding the new rows.
                page = 1;
                getList(page);
            }
        });
        listview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A further page is requested only while the loaded count differs from total. With
                // total 23 and 20 rows loaded, page 3 is fetched. At 23 rows nothing is sent.
                if (adapter.getItemCount() != total) {
                    page += 1;
                    getList(page);
                }
            }
        });
        // initViews never calls getList itself. This call puts the list into its refreshing state
        // once the listeners are in place.
        listview.setRefreshing(true);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void setEvents() {
    }

    @OnClick({R.id.ll_btn_back, R.id.ll_select, R.id.ll_shaixuan, R.id.ll_zh})
    public void onViewClicked(View view) {
        // Taps that DataUtils.isClick rejects are ignored before any branch runs.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.ll_select:
                selectTime(view);
                break;
            case R.id.ll_shaixuan:
                showPopupWindow();
                break;
            case R.id.ll_zh:
                showPopupWindow2();
                break;
        }
    }

    private void getList(final int page) {
        // The page size is fixed at 10 in the URL. The month is sent as year-MM, and type and
        // accountType are the current filter values.
        new HttpUtils().get(HttpCode.listByType + "?pageSize=10&pageNum=" + page + "&month=" + selectedMonth + "&type=" +
                        type + "&accountType=" + accountType,
                token, new HttpUtils.HttpCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            LogUtil.i(TAG, "getList onSuccess:" + s);
                            //判断是否是刷新,加载第一页
                            if (listview.isRefresh() || page == 1) {
                                adapter.clear();
                            }
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.serializeNulls();
                            Gson gson = gsonBuilder.create();
                            ListByTypeDate listByTypeDate = gson.fromJson(s, ListByTypeDate.class);
                            int code = listByTypeDate.getCode();
                            // total is taken from every parsed reply, whatever its code.
                            total = listByTypeDate.getTotal();
                            String msg = listByTypeDate.getMsg();
                            if (code == 200) {
                                List<ListByTypeBean> rows = listByTypeDate.getRows();
                                // Null or empty rows add nothing, but the paging state below is
                                // still updated.
                                if (rows != null && rows.size() != 0) {
                                    adapter.add(rows);
                                }
                                // With total 23, pages of 10, 10 and 3 bring the count to 23, and
                                // the next-page flag turns off.
                                if (adapter.getItemCount() == total) {
                                    listview.hasNextPage(false);
                                } else {
                                    listview.hasNextPage(true);
                                }
                                adapter.notifyDataSetChanged();
                                listview.setDone();
                            } else if (code == 401) {
                                toast(msg);
                                SharedPreferencesUtil.setPrefBoolean(AccountDetailsActivity.this, "islogin", false);
                                jump(LoginActivity.class);
                                finish();
                            } else {
                                toast(msg);
                                adapter.notifyDataSetChanged();
                                listview.setDone();
                            }
                        } catch (Exception e) {
                            listview.setDone();
                            LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                        }

                    }

                    @Override
                    public void onError(String s) {
                        // A transport error ends the refresh state and leaves the current rows and
                        // page in place.
                        super.onError(s);
                        LogUtil.e(TAG, "onError:" + s);
                        listview.setDone();
                    }
                });
    }

    //选择日期
    private void selectTime(View v) {
        DatePopuWindow popuWindow = new DatePopuWindow(this, "2");
        // The check listener is set after the picker is shown. This still happens before the user
        // can pick, because both run on the main thread.
        popuWindow.showAsBottom(v);
        popuWindow.setonCheckListener(new DatePopuWindow.OnCheckListener() {
            @Override
            public void onSelected(int year, int month, int day) {
                // month is already 1-based, since no +1 is applied.
                // The padding matches initViews, e.g. 7 gives "-07".
                if (month < 10) {
                    selectedMonth = year + "-0" + month;
                    selectedMonthText = year + "年0" + month + "月";
                } else {
                    selectedMonth = year + "-" + month;
                    selectedMonthText = year + "年" + month + "月";
                }
                tv_selecttime.setText(selectedMonthText);
                // Unlike the filter popups, the date picker calls getList directly as well as
                // setRefreshing.
                page = 1;
                listview.setRefreshing(true);
                getList(page);
            }
        });
    }

    //全部，收入，支出
    private void showPopupWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.popup_menu3, null, false);
        // The true argument makes the popup focusable. Together with a non-null background, this
        // lets touches outside and the back key dismiss it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        contentView.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs the OnDismissListener, which restores the window's brightness. Only
                // after that is the reference dropped.
                popupWindow.dismiss();
                popupWindow = null;
                page = 1;
                type = "ALL";
                tv_shaixuan.setText("全部");
                listview.setRefreshing(true);
            }
        });
        contentView.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                page = 1;
                type = "IN_ACCOUNT";
                tv_shaixuan.setText("收入");
                listview.setRefreshing(true);
            }
        });
        contentView.findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                page = 1;
                type = "OUT_ACCOUNT";
                tv_shaixuan.setText("支出");
                listview.setRefreshing(true);
            }
        });

        // Dims the activity window to 40% while the popup is open. Any dismissal (a touch outside
        // the popup, a button, the back key) restores it to full.
        darkenBackground(0.4f);
        // Drops the menu 50 pixels below the filter bar. The dismiss listener is attached after
        // showing, which still precedes any dismissal on the main thread.
        popupWindow.showAsDropDown(ll_shaixuan, 0, 50);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
            }
        });
    }

    //现金账户，返利账户
    private void showPopupWindow2() {
        // Same pattern as the type menu, with two account choices that set accountType instead of
        // type.
        View contentView2 = getLayoutInflater().inflate(R.layout.popup_menu4, null, false);
        popupWindow2 = new PopupWindow(contentView2, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow2.setBackgroundDrawable(new BitmapDrawable());

        contentView2.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow2.dismiss();
                popupWindow2 = null;
                page = 1;
                accountType = "CASH_ACCOUNT";
                tv_zh.setText("现金账户");
                listview.setRefreshing(true);
            }
        });
        contentView2.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow2.dismiss();
                popupWindow2 = null;
                page = 1;
                accountType = "REBATE_ACCOUNT";
                tv_zh.setText("返利账户");
                listview.setRefreshing(true);
            }
        });

        darkenBackground(0.4f);
        popupWindow2.showAsDropDown(ll_zh, 0, 50);
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void darkenBackground(Float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        // Window alpha is the opacity of the whole activity window, so 0.4 draws it at 40%.
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // A value of exactly 1.0 clears FLAG_DIM_BEHIND, and any other value leaves it set.
        if (bgAlpha == 1f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The edited attributes only take effect once they are passed back to the window.
        getWindow().setAttributes(lp);
    }

}
