/*
 * Shows a paged history of points exchanges and lets the user exchange for learning machines by
 * points, by balance or through a WeChat payment. initDatas parses the caller's points info and
 * balance, and changeSetText needs that pointsInfoBean to be non-null to fill the header. The
 * list's refresh and load-more listeners drive getList, which shares the page and total fields
 * with them. The header's option rows set exchangeType, and withDraw branches on it: it checks
 * points locally and sends a PUT request, or it hands off to the WeChat share flow.
 */
package com.bradanix.yxcm.activitye;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.bean.ExchangeBean;
import com.bradanix.yxcm.bean.ExchangeDate;
import com.bradanix.yxcm.bean.PointsInfoBean;
import com.bradanix.yxcm.header.WithHeader;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.share.ShareTypeManager;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.FormatUtils;
import com.bradanix.yxcm.util.HighLightKeyWordUtil;
import com.bradanix.yxcm.util.ShareConfig;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.HashMap;
import java.util.List;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.RMultiItemTypeAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.always.library.View.LrRecycleview.interfaces.OnLoadMoreListener;
import com.always.library.View.LrRecycleview.interfaces.OnRefreshListener;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerViewAdapter;
import com.always.library.manager.ImageManager;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

/**
 * 积分提现
 */
@Layout(R.layout.activity_withdrawajf)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class WithdrawalJfActivity extends BaseActivity {
    private static final String TAG = "WithdrawalJfActivity";
    @BindView(R.id.listview)
    LRecyclerView listview;
    private ImageManager imageManager;
    private RMultiItemTypeAdapter<ExchangeBean> adapter;
    /**
     * Row count the server reports for the whole history, taken from each reply and compared with
     * the adapter's item count to decide whether more pages exist.
     */
    private int total;
    private WithHeader withHeader;
    /**
     * withdrawalAcount is the number of machines the points can buy, and withdrawalAmount is the
     * points, both as text; balance is the string passed in by the caller.
     */
    private String balance, withdrawalAcount, token, withdrawalAmount;
    private PointsInfoBean pointsInfoBean;
    /**
     * One of POINTS, BALANCE or WECHAT; POINTS is the default whenever neither option row is
     * selected.
     */
    private String exchangeType = "POINTS";
    /**
     * Records which option row is selected so that a second tap on the same row falls back to
     * POINTS; the handlers never leave both true.
     */
    private boolean isWx = false, isYE = false;
    /**
     * Next page number for getList; load-more pre-increments it and failed loads roll it back.
     */
    private int page = 1;

    @Override
    public void initViews() {
        // Clears any earlier payment message so that onResume does not report an old success.
        ShareConfig.MSG = "";
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        imageManager = new ImageManager(this);
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        // A single-column grid, so rows stack like a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        listview.setLayoutManager(gridLayoutManager);
        adapter = new RCommonAdapter<ExchangeBean>(this, R.layout.item_exchange) {
            @Override
            protected void convert(ViewHolder holder, ExchangeBean exchangeBean, int position) {
                // Direction 0 shows the value as it is in dark grey; any other direction gets a
                // "+" prefix in orange.
                if (exchangeBean.getDirection() == 0) {
                    holder.setText(R.id.tv_money, "" + exchangeBean.getRelPoints());
                    holder.setTextColor(R.id.tv_money, Color.parseColor("#333333"));
                } else {
                    holder.setText(R.id.tv_money, "+" + exchangeBean.getRelPoints());
                    holder.setTextColor(R.id.tv_money, Color.parseColor("#EF6D41"));
                }
                holder.setText(R.id.tv_name, exchangeBean.getEventTypeDesc());
                holder.setText(R.id.tv_time, exchangeBean.getCreateTime());
            }
        };
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        withHeader = new WithHeader(this);
        // Wires the header's listeners before the header is attached to the list.
        initheadView();
        lRecyclerViewAdapter.addHeaderView(withHeader);
        listview.setAdapter(lRecyclerViewAdapter);
        listview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1; getList clears the old rows when the list
                // is refreshing or the page is 1.
                page = 1;
                getList(page);
            }
        });
        listview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops asking once the loaded rows equal the server total; e.g. total 23 with 20
                // loaded requests page 3, and 23 loaded requests nothing.
                if (adapter.getItemCount() != total) {
                    getList(++page);
                }

            }
        });
        // Puts the list into its refreshing state; getList also reads isRefresh() to decide
        // whether to clear rows.
        listview.setRefreshing(true);
        changeSetText();

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The values are read through getParameter(); when no parameter arrives, pointsInfoBean
        // stays null. "str" carries the points info as JSON.
        if (parameter != null) {
            String str = (String) getParameter().get("str");
            pointsInfoBean = new Gson().fromJson(str, PointsInfoBean.class);
            balance = (String) getParameter().get("balance");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the exact text "支付成功" counts as a finished WeChat payment; it reloads the history
        // from page 1.
        if (!TextUtils.isEmpty(ShareConfig.MSG) && "支付成功".equals(ShareConfig.MSG)) {
            toast("积分兑换成功");
            page = 1;
            listview.setRefreshing(true);
        }
    }

    @Override
    public void setEvents() {
    }

    private void changeSetText() {
        // Appending "" turns the numbers into text, e.g. count 3 and points 1500 become "3" and
        // "1500".
        withdrawalAcount = pointsInfoBean.getCount() + "";
        withdrawalAmount = pointsInfoBean.getPoints() + "";
        String amount = FormatUtils.doubleFormat(withdrawalAmount) + "元";
        String str = "可提现余额" + amount;
        HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.main_text_color), str, amount);
        withHeader.tv_context.setText("当前可用积分" + withdrawalAmount + "可兑换" + withdrawalAcount + "台学习机");
        withHeader.tv_balance.setText("可用：¥" + DataUtils.getMoney(balance));
    }

    private void withDraw() {
        // The requested machine count, trimmed; blank input stops with a prompt and sends nothing.
        String num = withHeader.et_withdraw_nums.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            toast("请输入兑换台数");
            return;
        }
        // A missing count is treated as zero so that the comparison below has a number to parse.
        if (TextUtils.isEmpty(withdrawalAcount)) {
            withdrawalAcount = "0";
        }
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("deviceNum", num);
        mhashMap.put("exchangeType", exchangeType);
        // Only the points path is checked on the device: e.g. 2 affordable and 3 requested shows
        // "积分不足" and sends nothing.
        if (exchangeType.equals("POINTS") && Integer.valueOf(withdrawalAcount) < Integer.valueOf(num)) {
            toast("积分不足");
            return;
        }
        // WeChat does not call the exchange API here. Token, type and count go into
        // ShareConfig.PATH, ShareTypeManager opens share type 12, and onResume later checks
        // ShareConfig.MSG for the result.
        if (exchangeType.equals("WECHAT")) {
            ShareConfig.PATH = "/pages/pay/payPoints?token=Bearer " + token + "&exchangeType=" + exchangeType + "&deviceNum=" + num;
            Platform mPlatform = ShareSDK.getPlatform(Wechat.NAME);
            new ShareTypeManager(WithdrawalJfActivity.this, mPlatform).shareShow(12, this);
            return;
        }

        Gson gson = new Gson();
        // POINTS and BALANCE send the deviceNum/exchangeType map as JSON in a PUT request with the
        // token.
        new HttpUtils().put(HttpCode.initiateExchange, gson.toJson(mhashMap), token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String dates) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + dates);
                    ShowUtil.hintProgressDialog();
                    GsonBuilder gsonb = new GsonBuilder();
                    Gson gson = gsonb.serializeNulls().create();
                    BaseDate  date = gson.fromJson(dates, BaseDate .class);
                    int code = date.getCode();
                    // Code 200 returns type "success" to the caller and closes; 401 clears the
                    // login flag, opens LoginActivity and closes; any other code only shows the
                    // server message.
                    if (code == 200) {
                        setResponse(new JumpParameter().put("type", "success"));
                        finish();
                    } else if (code == 401) {
                        toast(date.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(WithdrawalJfActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(date.getMsg());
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

    private void initheadView() {
        withHeader.tvTitle.setText("兑换");
        withHeader.ll_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        withHeader.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withDraw();
            }
        });

        withHeader.tv_withdraw_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "all" button fills the input with the affordable count, and only in POINTS
                // mode.
                if (TextUtils.isEmpty(withdrawalAcount)) {
                    withdrawalAcount = "0";
                }
                if (exchangeType.equals("POINTS"))
                    withHeader.et_withdraw_nums.setText(withdrawalAcount);
            }
        });
        withHeader.rl_zh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap selects BALANCE and deselects WeChat; a second tap returns to
                // POINTS with both icons unselected.
                if (!isYE) {
                    withHeader.iv_wx.setBackgroundResource(R.mipmap.moren_icon);
                    withHeader.iv_zf.setBackgroundResource(R.mipmap.xuanze_icon);
                    exchangeType = "BALANCE";
                    isYE = true;
                    isWx = false;
                } else {
                    withHeader.iv_wx.setBackgroundResource(R.mipmap.moren_icon);
                    withHeader.iv_zf.setBackgroundResource(R.mipmap.moren_icon);
                    exchangeType = "POINTS";
                    isYE = false;
                    isWx = false;
                }

            }
        });
        withHeader.rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the balance row: the first tap selects WECHAT and a second tap returns
                // to POINTS.
                if (!isWx) {
                    withHeader.iv_wx.setBackgroundResource(R.mipmap.xuanze_icon);
                    withHeader.iv_zf.setBackgroundResource(R.mipmap.moren_icon);
                    exchangeType = "WECHAT";
                    isWx = true;
                    isYE = false;
                } else {
                    withHeader.iv_wx.setBackgroundResource(R.mipmap.moren_icon);
                    withHeader.iv_zf.setBackgroundResource(R.mipmap.moren_icon);
                    exchangeType = "POINTS";
                    isWx = false;
                    isYE = false;
                }

            }
        });
    }

    /**
     * Loads one page of 10 rows. The parameter hides the field, so the callbacks keep the
     * requested page and write the field only to undo a failed load.
     */
    private void getList(int page) {
        new HttpUtils().get(HttpCode.exchangeList + "?pageSize=10&pageNum=" + page, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String dates) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + dates);
                    // The old rows are cleared only when a reply arrives, and before its code is
                    // checked, so a failed page-1 reply still empties the list.
                    if (listview.isRefresh() || page == 1) {
                        adapter.clear();
                    }
                    GsonBuilder gsonb = new GsonBuilder();
                    Gson gson = gsonb.serializeNulls().create();
                    ExchangeDate date = gson.fromJson(dates, ExchangeDate.class);

                    int code = date.getCode();
                    String message = date.getMsg();
                    total = date.getTotal();
                    if (code == 200) {
                        List<ExchangeBean> list = date.getRows();
                        if (list != null && list.size() != 0) {
                            adapter.add(list);
                        }
                        // E.g. total 10 and a first page of 10 rows turns off load-more; 10 of 23
                        // keeps it on.
                        if (adapter.getItemCount() == total) {
                            listview.hasNextPage(false);
                        } else {
                            listview.hasNextPage(true);
                        }
                        // The empty view lives in the header and shows when the server reports no
                        // records at all.
                        if (total == 0) {
                            withHeader.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            withHeader.emptyView.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    } else if (code == 401) {
                        toast(message);
                        SharedPreferencesUtil.setPrefBoolean(WithdrawalJfActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(message);
                        // Rolls page back so the next load-more retries the same page; e.g.
                        // failing page 3 leaves page at 2, and ++page asks for 3 again.
                        if (page > 1) WithdrawalJfActivity.this.page = page - 1;
                        adapter.notifyDataSetChanged();
                        listview.setDone();
                    }
                } catch (Exception e) {
                    // A reply that fails to parse also rolls the page back and ends the loading
                    // state.
                    if (page > 1) WithdrawalJfActivity.this.page = page - 1;
                    listview.setDone();
                    LogUtil.e(TAG, "exchangeList Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
                // Network errors take the same rollback, so no page is skipped.
                if (page > 1) WithdrawalJfActivity.this.page = page - 1;
                listview.setDone();
            }
        });
    }

}
