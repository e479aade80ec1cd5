/*
 * Shows three levels with their deposit and points from the server, lets the user pick one, and
 * then waits for a paid upgrade to take effect. initViews reads the token and the stored grade,
 * preselects the lowest level still offered, and asks getGradeRule to fill the three cards through
 * changeui. Tapping a card changes level and rebuilds the static ShareConfig.PATH, and the button
 * starts a WeChat share. When onResume sees the payment message, login, getInfo and mHandler form
 * a loop that logs in again every second until the grade rises, then opens MainActivity.
 */
package com.bradanix.yxcm.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.bean.InfoBean;
import com.bradanix.yxcm.bean.InfoDate;
import com.bradanix.yxcm.bean.LevelBean;
import com.bradanix.yxcm.bean.LevelDate;
import com.bradanix.yxcm.bean.LoginDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.share.ShareTypeManager;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.ShareConfig;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.HashMap;
import java.util.List;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.activity_select_level)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class SelectLevelActivity extends BaseActivity {
    private static final String TAG = SelectLevelActivity.class.getSimpleName();
    @BindView(R.id.rl_ck)
    RelativeLayout rl_ck;
    @BindView(R.id.rl_jpck)
    RelativeLayout rl_jpck;
    @BindView(R.id.rl_yyzx)
    RelativeLayout rl_yyzx;
    @BindView(R.id.rl_change_ck)
    RelativeLayout rl_change_ck;
    @BindView(R.id.rl_change_jpck)
    RelativeLayout rl_change_jpck;
    @BindView(R.id.rl_change_yyzx)
    RelativeLayout rl_change_yyzx;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.tv_money3)
    TextView tv_money3;

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @BindView(R.id.tv_content3)
    TextView tv_content3;

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    /**
     * Grade read from preferences when the screen opens. getInfo compares fresh grades against it
     * but never writes it, so it stays the starting grade for the whole polling loop.
     */
    private int gradeLevel;
    /**
     * Stays 0 when the stored grade is not 0, 1 or 2.
     */
    private int level;// 当前的等级 1餐卡，2酒票餐卡，3营养中心
    /**
     * Sent with every request. login replaces it with the new token, so the getInfo call that
     * follows sends the new value.
     */
    private String token;
    /**
     * Level rules from getGradeRule. changeui reads entries 0, 1 and 2 in card order.
     */
    private List<LevelBean> listitem;
    /**
     * Created while the activity is constructed, so it runs on the main looper. Message 1 is the
     * one-second retry posted by getInfo, and it starts the login step again.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                login();
            }
        }
    };

    @Override
    public void initViews() {
        // Cleared first so onResume only reacts to a message set after this screen opened, not to
        // one left from an earlier visit.
        ShareConfig.MSG = "";
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        // Defaults to 0 when nothing is stored, which selects the first card.
        gradeLevel = SharedPreferencesUtil.getPrefInt(this, "gradeLevel", 0);//用户等级
        // The grade picks the first card still offered. 0 selects card 1; 1 hides the first change
        // row and selects card 2; 2 hides both lower rows and selects card 3. Any other grade
        // leaves level at 0 and ShareConfig.PATH unchanged.
        if (gradeLevel == 0) {
            //餐卡
            rl_ck.setBackgroundResource(R.mipmap.xz_kuang);
            rl_jpck.setBackgroundResource(R.mipmap.wxz_kuang);
            rl_yyzx.setBackgroundResource(R.mipmap.wxz_kuang);
            tv_money.setTextColor(Color.parseColor("#EF8B3D"));
            tv_money2.setTextColor(Color.parseColor("#ff222222"));
            tv_money3.setTextColor(Color.parseColor("#ff222222"));
            level = 1;
            // Example: token abc with level 1 gives /pages/pay/payLevelBag?token=Bearer
            // abc&level=1.
            ShareConfig.PATH = "/pages/pay/payLevelBag?token=" + "Bearer " + token + "&level=" + level;
        } else if (gradeLevel == 1) {
            //酒票 去除餐卡
            rl_change_ck.setVisibility(View.GONE);
            rl_jpck.setBackgroundResource(R.mipmap.xz_kuang);
            rl_yyzx.setBackgroundResource(R.mipmap.wxz_kuang);
            tv_money.setTextColor(Color.parseColor("#ff222222"));
            tv_money2.setTextColor(Color.parseColor("#EF8B3D"));
            tv_money3.setTextColor(Color.parseColor("#ff222222"));
            level = 2;
            ShareConfig.PATH = "/pages/pay/payLevelBag?token=" + "Bearer " + token + "&level=" + level;
        } else if (gradeLevel == 2) {
            //营养中心，除餐卡和酒票
            rl_change_ck.setVisibility(View.GONE);
            rl_change_jpck.setVisibility(View.GONE);
            rl_yyzx.setBackgroundResource(R.mipmap.xz_kuang);
            level = 3;
            tv_money.setTextColor(Color.parseColor("#ff222222"));
            tv_money2.setTextColor(Color.parseColor("#ff222222"));
            tv_money3.setTextColor(Color.parseColor("#EF8B3D"));
            ShareConfig.PATH = "/pages/pay/payLevelBag?token=" + "Bearer " + token + "&level=" + level;
        }
        // Must come after the token read above, since this request sends that token.
        getGradeRule();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only this exact text starts the login loop; any other non-empty message is ignored.
        if (!TextUtils.isEmpty(ShareConfig.MSG)) {
            if ("支付成功".equals(ShareConfig.MSG)) {
                //如果是支付成功回到这里，重新登录并调用getinfo接口，等级变更了，跳转到首页，等级没变更则一秒后再次查询
                login();
            }
        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.ll_btn_back, R.id.rl_change_ck, R.id.rl_change_jpck, R.id.rl_change_yyzx, R.id.tv_xieyi, R.id.btn_login})
    public void onViewClicked(View view) {
        // Returns before any branch runs when DataUtils.isClick() is false.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            // The three card cases follow one pattern: highlight one frame and its price, set
            // level to 1, 2 or 3, and rebuild ShareConfig.PATH with the current token.
            case R.id.rl_change_ck:
                //餐卡
                rl_ck.setBackgroundResource(R.mipmap.xz_kuang);
                rl_jpck.setBackgroundResource(R.mipmap.wxz_kuang);
                rl_yyzx.setBackgroundResource(R.mipmap.wxz_kuang);
                tv_money.setTextColor(Color.parseColor("#EF8B3D"));
                tv_money2.setTextColor(Color.parseColor("#ff222222"));
                tv_money3.setTextColor(Color.parseColor("#ff222222"));
                level = 1;
                ShareConfig.PATH = "/pages/pay/payLevelBag?token=" + "Bearer " + token + "&level=" + level;
                break;
            case R.id.rl_change_jpck:
                rl_ck.setBackgroundResource(R.mipmap.wxz_kuang);
                rl_jpck.setBackgroundResource(R.mipmap.xz_kuang);
                rl_yyzx.setBackgroundResource(R.mipmap.wxz_kuang);
                level = 2;
                tv_money.setTextColor(Color.parseColor("#ff222222"));
                tv_money2.setTextColor(Color.parseColor("#EF8B3D"));
                tv_money3.setTextColor(Color.parseColor("#ff222222"));
                ShareConfig.PATH = "/pages/pay/payLevelBag?token=" + "Bearer " + token + "&level=" + level;
                break;
            case R.id.rl_change_yyzx:
                rl_ck.setBackgroundResource(R.mipmap.wxz_kuang);
                rl_jpck.setBackgroundResource(R.mipmap.wxz_kuang);
                rl_yyzx.setBackgroundResource(R.mipmap.xz_kuang);
                level = 3;
                tv_money.setTextColor(Color.parseColor("#ff222222"));
                tv_money2.setTextColor(Color.parseColor("#ff222222"));
                tv_money3.setTextColor(Color.parseColor("#EF8B3D"));
                ShareConfig.PATH = "/pages/pay/payLevelBag?token=" + "Bearer " + token + "&level=" + level;
                break;
            case R.id.btn_login:
                // No level is passed to the share call. The chosen level is held only in level and
                // in the static ShareConfig.PATH set by the card taps or initViews.
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                ShareTypeManager manager = new ShareTypeManager(SelectLevelActivity.this, plat);
                manager.shareShow(12, this);
                break;
            case R.id.tv_xieyi:
                // Opens MainActivity without finishing this screen.
                jump(MainActivity.class);
                break;
        }
    }

    /**
     * Fills the three cards from listitem in order, so it needs at least three entries. With one
     * or two entries, get throws before any text is set, and the catch in getGradeRule's onSuccess
     * logs the exception.
     */
    private void changeui() {
        LevelBean levelBean1 = listitem.get(0);//餐卡等级
        LevelBean levelBean2 = listitem.get(1);//酒票等级
        LevelBean levelBean3 = listitem.get(2);//营养等级
        tv_name.setText(levelBean1.getName());
        tv_money.setText(DataUtils.getMoney(levelBean1.getDepositAmount()) + "元");
        // Example: reward points 100 and activation points 5 give two lines, 可获赠100积分 and
        // 每激活1台获赠5积分.
        tv_content.setText("可获赠" + levelBean1.getRewardPoints() + "积分\n每激活1台获赠" + levelBean1.getActivationPoints() + "积分");

        tv_name2.setText(levelBean2.getName());
        tv_money2.setText(DataUtils.getMoney(levelBean2.getDepositAmount()) + "元");
        tv_content2.setText("可获赠" + levelBean2.getRewardPoints() + "积分\n每激活1台获赠" + levelBean2.getActivationPoints() + "积分");

        tv_name3.setText(levelBean3.getName());
        tv_money3.setText(DataUtils.getMoney(levelBean3.getDepositAmount()) + "元");
        tv_content3.setText("可获赠" + levelBean3.getRewardPoints() + "积分\n每激活1台获赠" + levelBean3.getActivationPoints() + "积分");
    }


    /**
     * Logs in again with the phone and password kept in preferences, stores the returned token,
     * then calls getInfo. Each round of the polling loop starts here.
     */
    private void login() {
        HashMap<String, String> elem = new HashMap<>();
        String phone = SharedPreferencesUtil.getPrefString(this, "phone", "");
        String password = SharedPreferencesUtil.getPrefString(this, "password", "");
        elem.put("phone", phone);
        elem.put("password", password);
        Gson gson = new Gson();
        ShowUtil.showProgressDialog(this, "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson(HttpCode.login, "", gson.toJson(elem), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    // the response carries the login token, so it is not logged
                    LogUtil.i(TAG, "onSuccess");
                    // Hidden at the start of onSuccess, whatever code the reply carries.
                    ShowUtil.hintProgressDialog();
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    Gson gson = gsonBuilder.create();
                    LoginDate loginDate = gson.fromJson(data, LoginDate.class);
                    // Only code 200 continues to getInfo. Any other code shows the server message
                    // and schedules no retry, which ends the loop.
                    if (loginDate.getCode() == 200) {
                        // Saved to both the field and preferences before getInfo, which sends the
                        // field value.
                        token = loginDate.getData().getToken();
                        SharedPreferencesUtil.setPrefString(SelectLevelActivity.this, "token", token);
                        getInfo();
                    } else {
                        toast(loginDate.getMsg());
                    }
                } catch (Exception e) {
                    // A parse failure or missing data ends up here and is only logged, so no retry
                    // is scheduled.
                    LogUtil.e(TAG, e.getMessage());
                }
            }

            @Override
            public void onError(String ex) {
                super.onError(ex);
                LogUtil.e(TAG, "onError:" + ex);
            }
        });
    }

    //获取用户信息
    private void getInfo() {
        // Fetches the profile with the fresh token, copies its fields into preferences, then
        // either leaves for MainActivity or schedules another round.
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.get(HttpCode.getInfo, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LogUtil.i(TAG, "getInfo onSuccess:" + data);
                    Gson gson = new Gson();
                    InfoDate info = gson.fromJson(data, InfoDate.class);
                    int code = info.getCode();
                    if (code == 200) {
                        InfoBean infoBean = info.getData();
                        String avatar = infoBean.getAvatar();
                        String name = infoBean.getName();
                        String idCard = infoBean.getIdCard();
                        String invitationCode = infoBean.getInvitationCode();
                        boolean identify = infoBean.isIdentify();
                        // This local shadows the field. The comparison below uses
                        // SelectLevelActivity.this.gradeLevel, the grade from when the screen
                        // opened.
                        int gradeLevel = infoBean.getGradeLevel();
                        boolean aBoolean = infoBean.isColonel();
                        String agentName = infoBean.getAgentName();
                        String currentStatus = infoBean.getStatus();

                        SharedPreferencesUtil.setPrefString(SelectLevelActivity.this, "status", currentStatus);//用户状态
                        SharedPreferencesUtil.setPrefString(SelectLevelActivity.this, "avatar", avatar);
                        SharedPreferencesUtil.setPrefString(SelectLevelActivity.this, "name", name);
                        SharedPreferencesUtil.setPrefString(SelectLevelActivity.this, "idCard", idCard);
                        SharedPreferencesUtil.setPrefString(SelectLevelActivity.this, "invitationCode", invitationCode);
                        SharedPreferencesUtil.setPrefBoolean(SelectLevelActivity.this, "identify", identify);
                        // Stored before the comparison, so preferences hold the new grade even
                        // when the loop continues.
                        SharedPreferencesUtil.setPrefInt(SelectLevelActivity.this, "gradeLevel", gradeLevel);//用户等级
                        SharedPreferencesUtil.setPrefBoolean(SelectLevelActivity.this, "isColonel", aBoolean);
                        SharedPreferencesUtil.setPrefString(SelectLevelActivity.this, "agentName", agentName);
                        //等级变更了，跳转到首页，等级没变更则一秒后重新登录再次查询
                        if (gradeLevel > SelectLevelActivity.this.gradeLevel) {
                            jump(MainActivity.class);
                            finish();
                        } else {
                            mHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    } else if (code == 401) {
                        //token过期
                        SharedPreferencesUtil.setPrefBoolean(SelectLevelActivity.this, "islogin", false);
                        String msg = info.getMsg();
                        toast(msg);
                    } else {
                        String msg = info.getMsg();
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "getInfo e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String ex) {
                super.onError(ex);
                LogUtil.e(TAG, "getInfo onError:" + ex);
            }
        });
    }

    //获取等级信息
    private void getGradeRule() {
        // Loads the level rules with the token read in initViews and hands a non-empty list to
        // changeui. A 401 clears islogin and moves to LoginActivity.
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.get(HttpCode.gradeRule, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LogUtil.i(TAG, "getGradeRule onSuccess:" + data);
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    Gson gson = gsonBuilder.create();
                    // serializeNulls only affects writing JSON, so parsing here behaves as with a
                    // plain Gson.
                    LevelDate bean = gson.fromJson(data, LevelDate.class);
                    int code = bean.getCode();
                    String msg = bean.getMsg();
                    if (code == 200) {
                        listitem = bean.getData();
                        // A null or empty list leaves the cards as they were.
                        if (listitem == null || listitem.size() == 0) {
                            return;
                        }
                        //更新ui
                        changeui();
                    } else if (code == 401) {
                        //token过期
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(SelectLevelActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        // finish removes this screen, so going back from the login screen does not
                        // land here.
                        finish();
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String ex) {
                super.onError(ex);
                // Network errors are only logged; the cards keep whatever they showed.
                LogUtil.e(TAG, "onError:" + ex);
            }
        });
    }
}
