/*
 * Shows the detail page of one signing order and, when it has shipping data, its latest logistics
 * status. initDatas parses the order JSON and the trade status from the jump parameters. initViews
 * reads both to fill the labels and hide the installment, receiver and termination sections. When
 * the waybill number and carrier code are both present, query posts them to the server. A
 * successful reply updates the logistics row and stores the result, which a tap on that row
 * forwards to LogisticsTrackingActivity.
 */
package com.bradanix.yxcm.activitya.signingform;

import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.OrderBean;
import com.bradanix.yxcm.bean.QueryBean;
import com.bradanix.yxcm.bean.QueryData;
import com.bradanix.yxcm.bean.QueryListBean;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.activity_doing)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class DoingActivity extends BaseActivity {
    /**
     * Tag used for the request and error logs below.
     */
    private static final String TAG = "DoingActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_jy)
    LinearLayout ll_jy;
    @BindView(R.id.tv_jytime)
    TextView tv_jytime;
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;//返回按钮
    @BindView(R.id.tv_type)
    TextView tv_type;//状态
    @BindView(R.id.tv_sn)
    TextView tv_sn;//sn码
    @BindView(R.id.tv_deliveryType)
    TextView tv_deliveryType;//分期/买断
    @BindView(R.id.tv_orderType)
    TextView tv_orderType;//寄件状态
    @BindView(R.id.ll_fqs)
    LinearLayout ll_fqs;//分期
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rl_receiver)
    RelativeLayout rl_receiver;//收货人整个布局
    @BindView(R.id.tv_receiver_user)
    TextView tv_receiver_user;//收货人
    @BindView(R.id.tv_receiver_address)
    TextView tv_receiver_address;//收货人地址
    @BindView(R.id.tv_user)
    TextView tv_user;//租用人
    @BindView(R.id.tv_orderTitle)
    TextView tv_orderTitle;//租用商品
    @BindView(R.id.tv_order)
    TextView tv_order;//订单号
    @BindView(R.id.tv_copy)
    TextView tv_copy;//复制
    @BindView(R.id.tv_xdtime)
    TextView tv_xdtime;//下单时间
    @BindView(R.id.tv_fhtime)
    TextView tv_fhtime;//发货时间
    @BindView(R.id.tv_fqs)
    TextView tv_fqs;//分期数
    @BindView(R.id.rl_syfq)
    RelativeLayout rl_syfq;//剩余分期布局
    @BindView(R.id.tv_tenancyCount)
    TextView tv_tenancyCount;//剩余分期数
    @BindView(R.id.rl_query)
    RelativeLayout rl_query;//物流查询整个布局
    @BindView(R.id.tv_query)
    TextView tv_query;//物流状态
    @BindView(R.id.iv_query)
    ImageView iv_query;//物流状态
    @BindView(R.id.tv_query_address)
    TextView tv_query_address;//物流状态
    @BindView(R.id.tv_time)
    TextView tv_time;//物流状态

    /**
     * Parsed in initDatas and read throughout initViews, so it must be set before initViews runs.
     */
    private OrderBean orderBean;
    /**
     * token comes from shared preferences and is sent with the logistics request. tradeStatus is
     * compared with equals, so initViews throws if it was never set.
     */
    private String token, tradeStatus;
    private String waybillNo, deliveryCompanyCode;
    /**
     * Stays null until a reply with code 200 arrives; the rl_query click serializes whatever it
     * holds at that moment.
     */
    private QueryListBean queryListBean;

    @Override
    public void initViews() {
        tvTitle.setText("签约单详情");
        // Falls back to an empty token when none is stored, and the request is still sent with it.
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        waybillNo = orderBean.getWaybillNo();
        deliveryCompanyCode = orderBean.getDeliveryCompanyCode();
        // Only DOING and TERMINATED set a status label. SUCCESS leaves the label from the layout
        // and instead hides the installment rows and the divider; any other status changes nothing
        // here.
        if (tradeStatus.equals("DOING")) {
            tv_type.setText("签约中");
        } else if (tradeStatus.equals("TERMINATED")) {
            tv_type.setText("已解约");
        } else if (tradeStatus.equals("SUCCESS")) {
            rl_syfq.setVisibility(View.GONE);
            ll_fqs.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }
        tv_sn.setText(orderBean.getSnNo());
        // The constant-first comparison means a null order type takes the buyout branch, which
        // also hides both installment rows.
        if ("TENANCY".equals(orderBean.getOrderType())) {
            tv_deliveryType.setText("分期");
        } else {
            tv_deliveryType.setText("买断");
            ll_fqs.setVisibility(View.GONE);
            rl_syfq.setVisibility(View.GONE);
        }
        // Any delivery type other than LOGISTICS, null included, is shown as self pickup with the
        // receiver block hidden.
        if ("LOGISTICS".equals(orderBean.getDeliveryType())) {
            tv_orderType.setText("寄件");
            rl_receiver.setVisibility(View.VISIBLE);
        } else {
            tv_orderType.setText("自提");
            rl_receiver.setVisibility(View.GONE);
        }
        if (tradeStatus.equals("TERMINATED")) {
            ll_jy.setVisibility(View.VISIBLE);
            tv_jytime.setText(orderBean.getTerminatedTime());
        } else {
            ll_jy.setVisibility(View.GONE);
        }
        // String concatenation turns a missing name or phone into the text "null" rather than
        // failing.
        tv_receiver_user.setText(orderBean.getReceiverName() + "  " + orderBean.getReceiverPhone());
        tv_receiver_address.setText("地址：" + orderBean.getReceiverAddress());
        tv_user.setText(orderBean.getBuyerName() + "  " + orderBean.getBuyerPhone());
        tv_orderTitle.setText(orderBean.getOrderTitle());
        tv_order.setText(orderBean.getOrderNo());
        tv_xdtime.setText(orderBean.getCreateTime());
        tv_fhtime.setText(orderBean.getDeliveryTime());
        // With paymentAmount 99 and tenancyCount 12 this shows "¥99*12期". It is filled even when
        // the installment rows were hidden above.
        tv_fqs.setText("¥" + orderBean.getPaymentAmount() + "*" + orderBean.getTenancyCount() + "期");
        tv_tenancyCount.setText(orderBean.getTenancyCount() + "期");
        // TextUtils.isEmpty is true for both null and "", so the query runs only when both values
        // are non-empty; otherwise the logistics row is hidden.
        if (!TextUtils.isEmpty(waybillNo) && !TextUtils.isEmpty(deliveryCompanyCode)) {
            //查询物流信息
            query();
        } else {
            rl_query.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        if (parameter != null) {
            // Values are read through getParameter() rather than the parameter argument. If
            // parameter is null, orderBean and tradeStatus stay null.
            String json = (String) getParameter().get("str");
            tradeStatus = (String) getParameter().get("tradeStatus");
            Gson gson = new Gson();
            // Gson returns null for a null JSON string, so a missing "str" entry leaves orderBean
            // null and initViews then fails.
            orderBean = gson.fromJson(json, OrderBean.class);
        }
    }

    @OnClick({R.id.ll_btn_back, R.id.tv_copy, R.id.rl_query})
    public void onViewClicked(View view) {
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the order number to the system clipboard as plain text.
                cmb.setText(orderBean.getOrderNo());
                break;
            case R.id.rl_query:
                // Passes the stored logistics result as JSON plus the receiver address. Before a
                // successful query the JSON is the literal "null".
                jump(LogisticsTrackingActivity.class, new JumpParameter().put("str", new Gson().toJson(queryListBean)).put("receiverFullAddr",orderBean.getReceiverAddress()));
                break;
            default:
                break;
        }
    }

    private void query() {
        // The dialog opened here is closed in both callbacks.
        ShowUtil.showProgressDialog(this,"...");
        Map<String, String> map = new HashMap<>();
        // The request body is {"num": waybillNo, "com": deliveryCompanyCode}, serialized by Gson
        // and posted with the token.
        map.put("num", waybillNo);
        map.put("com", deliveryCompanyCode);
        Gson gson = new Gson();
        String jsonBody = gson.toJson(map);
        new HttpUtils().postJson(HttpCode.query, token, jsonBody, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The dialog is hidden first, so it closes even if parsing or a view update
                    // below throws; such exceptions are only logged.
                    ShowUtil.hintProgressDialog();
                    LogUtil.i(TAG, "onSuccess:" + result);
                    QueryData queryData = new GsonBuilder().serializeNulls().create().fromJson(result, QueryData.class);
                    String msg = queryData.getMsg();
                    int code = queryData.getCode();
                    if (code == 200) {
                        queryListBean = queryData.getData();
                        // An empty ischeck hides the row. "0" shows in transit, and any other
                        // non-empty value shows signed.
                        String status = queryListBean.getIscheck();
                        if(TextUtils.isEmpty(status)){
                            rl_query.setVisibility(View.GONE);
                        }else{
                            rl_query.setVisibility(View.VISIBLE);
                            if(status.equals("0")){
                                tv_query.setText("运输中");
                                iv_query.setImageResource(R.mipmap.yunshu_icon);
                            }else{
                                tv_query.setText("已签收");
                                iv_query.setImageResource(R.mipmap.xuanze_icon);
                            }
                        }
                        // Only the first entry of the tracking list is shown. An empty or null
                        // list leaves the address and time text as they were.
                        List<QueryBean> data = queryListBean.getData();
                        if(data!=null&&data.size()!=0){
                            tv_query_address.setText(data.get(0).getContext());
                            tv_time.setText(data.get(0).getTime());
                        }
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(DoingActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(msg);
                    }
                }catch (Exception e){
                    LogUtil.e(TAG, String.valueOf(e.getMessage()));
                }

            }

            @Override
            public void onError(String error) {
                // On failure the dialog is closed but the logistics row keeps whatever visibility
                // the layout gave it.
                super.onError(error);
                LogUtil.e(TAG, "onError:" + error);
                ShowUtil.hintProgressDialog();
            }
        });
    }
}
