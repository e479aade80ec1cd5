/*
 * Lists the user's settlement bank cards in a swipe-menu list and lets the user set a card as
 * default, remove a card, or, when opened with type "1", pick a card and return it to the caller.
 * The token read in initViews goes with each of the three requests: getList, setDefault and
 * delete. Each request shows a progress dialog and parses the reply into a code and a message.
 * Code 200 updates the list, 401 clears the login flag, opens the login screen and closes this
 * one, and any other code shows the message as a toast. The items list is the single list the
 * adapter, the swipe listener and all callbacks read and change.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.bean.CardBean;
import com.bradanix.yxcm.bean.CardDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.leftswipe.CardMsgAdapter;
import com.bradanix.yxcm.leftswipe.LeftSwipeMenuRecyclerView2;
import com.bradanix.yxcm.leftswipe.OnItemActionListener;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.ArrayList;
import java.util.List;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

/**
 * 描述：结算卡
 */

@Layout(R.layout.activity_debit_card)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class ActivityDebitCard extends BaseActivity {

    private static final String TAG = ActivityDebitCard.class.getSimpleName();
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.rv)
    LeftSwipeMenuRecyclerView2 rv;

    private int total = 0;
    /**
     * Passed to the adapter once in initViews and never reassigned; this code only clears, refills
     * or shrinks it in place and calls notifyDataSetChanged after each change.
     */
    List<CardBean> items = new ArrayList<>();
    private CardMsgAdapter adapter;
    private String token;
    /**
     * Stays "" unless initDatas receives a parameter, so by default a tap on a row does nothing
     * and the screen acts only as a card manager.
     */
    private String type = "";

    @Override
    public void initViews() {
        tvTitle.setText("结算卡");
        // Read once and reused by every request on this screen; an empty string is sent if no
        // token was stored.
        token = SharedPreferencesUtil.getPrefString(ActivityDebitCard.this, "token", "");
        rv.setLayoutManager(new LinearLayoutManager(ActivityDebitCard.this));
        adapter = new CardMsgAdapter(ActivityDebitCard.this, items);
        rv.setAdapter(adapter);
        rv.setOnItemActionListener(new OnItemActionListener() {
            @Override
            public void OnItemClick(int position) {
                // In picking mode the tapped card is serialized to JSON under key "str" as the
                // result for the caller, and the screen closes.
                if ("1".equals(type)) {
                    Gson gson = new Gson();
                    CardBean cardBean = items.get(position);
                    setResponse(new JumpParameter().put("str", gson.toJson(cardBean)));
                    finish();
                }
            }

            @Override
            public void OnItemTop(int position) {//设为默认
                // The request needs the card's id, not its row, so the id is read from the row
                // before the call.
                int id = items.get(position).getId();
                setDefault(id,position);
            }

            @Override
            public void OnItemDelete(int position) {
                int id = items.get(position).getId();
                // The id is captured now. delete() removes that card's row only when the server
                // confirms.
                delete(id,position);
            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        if (parameter != null) {
            // If the parameter has no "type" entry, type becomes null. The check "1".equals(type)
            // still returns false, so picking mode stays off.
            type = (String) parameter.get("type");
        }
    }

    @Override
    public void setEvents() {
        // Loads the card list for the first time.
        getList();
    }

    @OnClick({R.id.ll_btn_back, R.id.emptyView})
    public void onViewClicked(View view) {
        // Clicks for which DataUtils.isClick() returns false are dropped before any action runs.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.emptyView:
                jump(AddCardBankActivity.class);
                break;
        }
    }

    /**
     * 获取银行卡列表
     */
    private void getList() {
        // The dialog is hidden in both onSuccess and onError, so it never stays up after a reply
        // arrives.
        ShowUtil.showProgressDialog(ActivityDebitCard.this, "...");
        new HttpUtils()
                .get(HttpCode.bankCardlist, token, new HttpUtils.HttpCallback() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            LogUtil.i(TAG, "onSuccess:" + data);
                            ShowUtil.hintProgressDialog();
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            CardDate cardDate = gson.fromJson(data, CardDate.class);
                            String msg = cardDate.getMsg();
                            int code = cardDate.getCode();
                            if (code == 200) {
                                // The list is cleared before it is refilled, so repeat loads such
                                // as the one after setDefault replace the rows instead of adding
                                // duplicates. A null or empty data list leaves the list empty.
                                items.clear();
                                List<CardBean> list = cardDate.getData();
                                if (list != null && list.size() != 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        items.add(list.get(i));
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else if (code == 401) {//登录超时
                                toast(msg);
                                // The stored login flag is set to false before the login screen
                                // opens. finish() removes this screen so Back does not return to a
                                // list that needs a valid session.
                                SharedPreferencesUtil.setPrefBoolean(ActivityDebitCard.this, "islogin", false);
                                jump(LoginActivity.class);
                                finish();
                            } else {
                                toast(msg);
                            }
                        } catch (Exception e) {
                            // Parse errors and missing fields, such as a null result from an empty
                            // body, are only logged. The dialog was hidden before parsing began.
                            LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // A network failure shows no message; it only logs the error and hides the
                        // dialog.
                        super.onError(error);
                        LogUtil.e(TAG, "onError:" + error);
                        ShowUtil.hintProgressDialog();
                    }
                });
    }

    /**
     * 设置默认
     */
    private void setDefault(int id,int position) {
        ShowUtil.showProgressDialog(ActivityDebitCard.this, "请求中...");
        // The card id goes in a query string with an empty JSON body. For example, id 12 requests
        // HttpCode.setDefault + "?id=12".
        new HttpUtils()
                .postJson(HttpCode.setDefault+"?id="+id, token, "", new HttpUtils.HttpCallback() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            LogUtil.i(TAG, "setDefault onSuccess:" + data);
                            ShowUtil.hintProgressDialog();
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            BaseDate baseDate = gson.fromJson(data, BaseDate.class);
                            int code = baseDate.getCode();
                            String msg = baseDate.getMsg();
                            if (code == 200) {
                                // On success the whole list is reloaded instead of being edited
                                // here, so row order and default state come from the server.
                                // getList shows its own dialog.
                                getList();
                            } else if (code == 401) {//登录超时
                                toast(msg);
                                SharedPreferencesUtil.setPrefBoolean(ActivityDebitCard.this, "islogin", false);
                                jump(LoginActivity.class);
                                finish();
                            } else {
                                toast(msg);
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        LogUtil.e(TAG, "setDefault onError:" + error);
                        ShowUtil.hintProgressDialog();
                    }
                });
    }


    /**
     * 删除银行卡
     */
    private void delete(int id,int postion) {
        ShowUtil.showProgressDialog(ActivityDebitCard.this, "请求中...");
        // The id is appended directly to HttpCode.unbankCard with no separator. For example, id 7
        // requests HttpCode.unbankCard + "7".
        new HttpUtils()
                .delete(HttpCode.unbankCard +id, token, new HttpUtils.HttpCallback() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            LogUtil.i(TAG, "delete onSuccess:" + data);
                            ShowUtil.hintProgressDialog();
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            BaseDate baseDate = gson.fromJson(data, BaseDate.class);
                            int code = baseDate.getCode();
                            String msg = baseDate.getMsg();
                            if (code == 200) {
                                // The row of the deleted card's id is removed locally instead of
                                // reloading the list, wherever the list has moved it meanwhile.
                                for (int i = 0; i < items.size(); i++) {
                                    // Rows are matched by id. If a reload has already dropped the
                                    // card, nothing is removed and the adapter is still notified.
                                    if (items.get(i).getId() == id) {
                                        items.remove(i);
                                        break;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else if (code == 401) {//登录超时
                                toast(msg);
                                SharedPreferencesUtil.setPrefBoolean(ActivityDebitCard.this, "islogin", false);
                                jump(LoginActivity.class);
                                finish();
                            } else {
                                toast(msg);
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "delete Exception:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        LogUtil.e(TAG, "delete onError:" + error);
                        ShowUtil.hintProgressDialog();
                    }
                });
    }
}
