/*
 * Runs the account screen of the main activity. It shows the agent's name, avatar, app version and
 * grade-dependent entries, loads a banner strip, and shows either the cash, pre-income and rebate
 * balances or the points total, depending on the selected tab. Every request goes through
 * HttpUtils with the token read in initViews and is parsed with Gson. On code 401 each request
 * clears the islogin preference and jumps to LoginActivity. Loaded balances and points stay in
 * fields so the eye toggle, the withdrawal screens and later refreshes can reuse them. An avatar
 * change runs camera or gallery, then compressAndUpload, upload and updateavatar, each step
 * started from the previous step's success callback.
 */
package com.bradanix.yxcm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.ChangePassWordActivity;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activity.SelectLevelActivity;
import com.bradanix.yxcm.activity.WebViewActivity;
import com.bradanix.yxcm.activitya.account.AccountDetailsActivity;
import com.bradanix.yxcm.activitya.order.RedeemOrderActivity;
import com.bradanix.yxcm.activitye.AboutUsActivity;
import com.bradanix.yxcm.activitye.AccountReconcationActivity;
import com.bradanix.yxcm.activitye.ActivityDebitCard;
import com.bradanix.yxcm.activitye.ActivityExhibition;
import com.bradanix.yxcm.activitye.ActivityRevenueRules;
import com.bradanix.yxcm.activitye.AddCardActivity;
import com.bradanix.yxcm.activitye.AuthenticationActivity;
import com.bradanix.yxcm.activitye.CheckCretifiedActivity;
import com.bradanix.yxcm.activitye.SettingActivity;
import com.bradanix.yxcm.activitye.SharedActivity;
import com.bradanix.yxcm.activitye.WithdrawalActivity;
import com.bradanix.yxcm.activitye.WithdrawalJfActivity;
import com.bradanix.yxcm.adapter.BannerPaddingViewHolder;
import com.bradanix.yxcm.bean.AccountInfoBean;
import com.bradanix.yxcm.bean.AccountInfoDate;
import com.bradanix.yxcm.bean.BannerMessageBean;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.bean.CardBean;
import com.bradanix.yxcm.bean.CardDate;
import com.bradanix.yxcm.bean.MessageDate;
import com.bradanix.yxcm.bean.PointsInfoBean;
import com.bradanix.yxcm.bean.PointsInfoDate;
import com.bradanix.yxcm.bean.UploadDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.mpopup.PhotoDialog;
import com.bradanix.yxcm.mpopup.PopupHelp;
import com.bradanix.yxcm.mpopup.PopupWindowUtils;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.NoteUtil;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.always.library.Utils.AppUtils;
import com.always.library.View.LoadingsDialog;
import com.always.library.galleryfinal.GalleryFinal;
import com.always.library.galleryfinal.model.PhotoInfo;
import com.always.library.manager.ImageManager;
import com.kongzue.baseframework.BaseFragment;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.baseframework.util.Permission;

@Layout(R.layout.fragmet_e)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class EFragment extends BaseFragment<MainActivity> {

    private static final String TAG = "EFragment";
    /**
     * Whole parsed account response, kept so the withdrawal jump can pass it serialized; it stays
     * null until getAccountInfo first parses a response, and Gson then serializes it as null.
     */
    private AccountInfoDate accountInfoDate;

    /**
     * Cash balance after DataUtils.getMoney formatting; on the account tab it is written into
     * tv_points, not tv_blance.
     */
    private String cashBalance;
    /**
     * Same cash balance as plain string concatenation of the number, without formatting; only the
     * points withdrawal jump receives it.
     */
    private String rawCashBalance;
    /**
     * Formatted pre-income balance, shown in tv_ysy_blance whenever balances are unmasked.
     */
    private String preIncomeBalance;
    /**
     * Formatted rebate balance, shown in tv_blance whenever balances are unmasked.
     */
    private String rebateBalance;
    /**
     * Absolute path of the avatar image being changed; openCamera or the gallery callback sets it,
     * and onActivityResult reads it back after the camera returns.
     */
    private String imgPath;
    /**
     * Grade read from preferences in initViews, defaulting to 0; it decides which entries and
     * badge the screen shows.
     */
    private int gradeLevel;
    @BindView(R.id.home_banner)
    MZBannerView homeBanner;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_blance)
    TextView tv_blance;
    @BindView(R.id.tv_ysy_blance)
    TextView tv_ysy_blance;
    @BindView(R.id.tv_mine_withdraw)
    TextView tvMinewithdraw;
    @BindView(R.id.tv_mine_withdrawjf)
    TextView tv_mine_withdrawjf;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.tv_account_mx)
    TextView tv_account_mx;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.lin_smrz)
    LinearLayout lin_smrz;
    @BindView(R.id.rl_sygz)
    LinearLayout rl_sygz;
    @BindView(R.id.rl_share)
    LinearLayout rl_share;
    @BindView(R.id.lin_zhdz)
    LinearLayout lin_zhdz;
    @BindView(R.id.lin_jsk)
    LinearLayout lin_jsk;
    @BindView(R.id.rl_change_pw)
    LinearLayout rl_change_pw;
    @BindView(R.id.rlywms)
    RelativeLayout rlywms;
    @BindView(R.id.rl_setting)
    LinearLayout rl_setting;
    @BindView(R.id.rl_question)
    LinearLayout rl_question;
    @BindView(R.id.rl_call_us)
    LinearLayout rl_call_us;
    @BindView(R.id.lin_mine_zhmx)
    LinearLayout lin_mine_zhmx;
    @BindView(R.id.rl_aboutus)
    LinearLayout rl_aboutus;
    @BindView(R.id.tv_zh)
    TextView tvAccountTab;
    @BindView(R.id.tv_jf)
    TextView tvPointsTab;
    @BindView(R.id.rl_zh)
    RelativeLayout rl_zh;
    @BindView(R.id.rl_jifen)
    RelativeLayout rl_jifen;
    @BindView(R.id.ll_promotion)
    LinearLayout ll_promotion;
    @BindView(R.id.img_mine_eyes)
    ImageView img_mine_eyes;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.iv_gradleve)
    ImageView iv_gradleve;
    @BindView(R.id.lin_zym)
    LinearLayout lin_zym;

    /**
     * Shown by compressAndUpload with an uploading message and dismissed on compression error,
     * upload error or upload response.
     */
    private LoadingsDialog loadingDialog;
    /**
     * Read once in initViews and sent with every request in this class; it is an empty string when
     * no token is stored.
     */
    private String token;
    /**
     * Replaced wholesale by each successful banner response; the initial empty list is never
     * handed to the banner view.
     */
    private List<MessageDate> bannerList = new ArrayList<>();
    /**
     * Shared request code for the camera intent and the gallery picker, so onActivityResult tells
     * them apart only by the branch that started them.
     */
    private static final int REQUESTCODE_HEAD = 1004;
    /**
     * Account status read once in initViews; it stays fixed until initViews runs again, and only
     * the exact value NORMAL unlocks sharing, exhibition and points withdrawal.
     */
    private String status;
    /**
     * Starts false, so balances are shown in full until the eye icon is tapped.
     */
    private boolean balancesMasked = false;
    ImageManager imageManager;
    private PhotoDialog photoDialog;
    /**
     * Points data from the last successful getPointsInfo; it stays null until the points tab has
     * loaded once.
     */
    private PointsInfoBean pointsInfoBean;

    /**
     * Reads the session values from preferences and adjusts visibility before any data arrives, so
     * the first frame already matches the user's grade and status.
     */
    @Override
    public void initViews() {
        imageManager = new ImageManager(getActivity());

        loadingDialog = new LoadingsDialog(getActivity());
        token = SharedPreferencesUtil.getPrefString(getContext(), "token", "");
        status = SharedPreferencesUtil.getPrefString(getContext(), "status", "");
        tv_mine_name.setText(SharedPreferencesUtil.getPrefString(getActivity(),"agentName",""));

        tv_version.setText("V:" + AppUtils.getVersionName(getActivity()));
        // Grade 4 hides the withdrawal button, the debit card entry, the upgrade entry and
        // lin_zym, and makes the points tab invisible but still space-holding. Grades 0 to 2 show
        // the upgrade entry, and 1 and 2 also set a badge image. Grade 3 sets a badge and hides
        // the upgrade entry. Any other value leaves the layout defaults untouched.
        gradeLevel = SharedPreferencesUtil.getPrefInt(getActivity(), "gradeLevel", 0);
        if (gradeLevel == 4){
            tvMinewithdraw.setVisibility(View.GONE);
            tvPointsTab.setVisibility(View.INVISIBLE);
            lin_jsk.setVisibility(View.GONE);
            ll_promotion.setVisibility(View.GONE);
            lin_zym.setVisibility(View.GONE);
        }else if (gradeLevel == 0){
            ll_promotion.setVisibility(View.VISIBLE);
        }else if (gradeLevel == 1){
            iv_gradleve.setBackgroundResource(R.mipmap.chuangke_jiaobiao);
            ll_promotion.setVisibility(View.VISIBLE);
        }else if (gradeLevel == 2){
            ll_promotion.setVisibility(View.VISIBLE);
            iv_gradleve.setBackgroundResource(R.mipmap.jpck_jiaobiao);
        }else if (gradeLevel == 3){
            iv_gradleve.setBackgroundResource(R.mipmap.yunyin_jiaobiao);
            ll_promotion.setVisibility(View.GONE);
        }
        // A missing status defaults to an empty string, which is not NORMAL, so the points
        // withdrawal button is hidden in that case too.
        if (!status.equals("NORMAL")) {
            tv_mine_withdrawjf.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the avatar URL cached in preferences, which updateavatar refreshes after a successful
     * change, then starts the banner request.
     */
    @Override
    public void initDatas() {
        ImageManager.loadCircleImage(SharedPreferencesUtil.getPrefString(getActivity(), "avatar", ""), ivHead);
        getBanner();


    }

    /**
     * Triggers the first balance load; the account tab's values come only from this call until the
     * tab or a withdrawal result triggers another.
     */
    @Override
    public void setEvents() {
        getAccountInfo();
    }

    /**
     * Routes every bound click. Tab switches and withdrawals also refresh data, and several
     * entries first check status, identify or the bank card list.
     */
    @OnClick({R.id.rl_sygz, R.id.lin_smrz, R.id.lin_mine_zhmx, R.id.rl_share,
            R.id.lin_zhdz, R.id.lin_jsk, R.id.rl_change_pw, R.id.tv_zh,
            R.id.tv_jf, R.id.ll_promotion, R.id.tv_mine_withdraw
            , R.id.img_mine_eyes, R.id.iv_head, R.id.tv_mine_withdrawjf,
            R.id.rl_setting, R.id.rl_question, R.id.rl_call_us, R.id.lin_zym,R.id.rl_aboutus})
    public void onViewClicked(View view) {
        // When DataUtils.isClick() returns false the click is dropped before any branch runs.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_mine_eyes:
                // balancesMasked is true while the balances are masked with "****".
                // getAccountInfo reads the same flag, so a refresh keeps the masked or unmasked
                // state the user chose.
                if (!balancesMasked) {
                    tv_blance.setText("****");
                    tv_ysy_blance.setText("****");
                    tv_points.setText("****");
                    img_mine_eyes.setImageResource(R.mipmap.new_home_yincang);
                    balancesMasked = true;
                } else {
                    tv_points.setText(cashBalance);
                    tv_ysy_blance.setText(preIncomeBalance);
                    tv_blance.setText(rebateBalance);
                    img_mine_eyes.setImageResource(R.mipmap.new_home_xianshi);
                    balancesMasked = false;
                }
                break;
            // The photo dialog opens only after the camera permission is granted; on denial the
            // user just sees a toast, and nothing else changes.
            case R.id.iv_head:
                Permission.build().CAMERA().get(new OnPermissionResponseListener() {
                    @Override
                    public void onSuccess(String[] permissions) {
                        takePhoto();
                    }

                    @Override
                    public void onFail() {
                        toast("申请权限失败");
                    }
                });
                break;
            case R.id.ll_promotion://升级
                jump(SelectLevelActivity.class);
                break;
            case R.id.rl_sygz://收益规则
                jump(ActivityRevenueRules.class);
                break;
            case R.id.rl_aboutus://关于我们
                jump(AboutUsActivity.class);
                break;
            // The status check happens at click time against the value cached in initViews, so a
            // non-NORMAL account gets a toast instead of the screen.
            case R.id.lin_zym:
                if (status.equals("NORMAL")) {
                    jump(ActivityExhibition.class);
                } else {
                    toast("当前账号非正常状态，不能展业");
                }

                break;
            // identify is re-read from preferences on every tap, so a change saved by another
            // screen takes effect without rebuilding this fragment. True opens
            // AuthenticationActivity, and false opens CheckCretifiedActivity.
            case R.id.lin_smrz://实名认证
                identify = SharedPreferencesUtil.getPrefBoolean(getActivity(), "identify", false);
                if (identify) {
                    jump(AuthenticationActivity.class);
                } else {
                    jump(CheckCretifiedActivity.class);
                }
                break;
            case R.id.rl_share://注册分享
                if (status.equals("NORMAL")) {
                    jump(SharedActivity.class);
                } else {
                    toast("当前账号非正常状态，不能注册分享");
                }

                break;
            // Flag 2 means the debit card entry: checkBankList opens the card list when cards
            // exist and the add-card screen when none do.
            case R.id.lin_jsk://借记卡
                checkBankList("2");
                break;
            case R.id.lin_zhdz://账户对账
                jump(AccountReconcationActivity.class);
                break;
            case R.id.rl_change_pw://修改密码
                jump(ChangePassWordActivity.class);
                break;
            case R.id.rl_question://常见问题
                jump(WebViewActivity.class, new JumpParameter().put("url", NoteUtil.QUESTION).put("title", "常见问题"));
                break;
            case R.id.rl_setting://设置
                jump(SettingActivity.class);
                break;
            // The branch is chosen by the label text that the tab handlers write, so the account
            // tab opens account details and the points tab opens the redeem order list; renaming
            // either label string changes this routing.
            case R.id.lin_mine_zhmx://进入账户明细、兑换明细
                if (tv_account_mx.getText().toString().equals("账户明细")) {
                    jump(AccountDetailsActivity.class);

                } else {
                    jump(RedeemOrderActivity.class);
                }
                break;
            case R.id.rl_call_us://呼叫我们
                // Needs the call permission because ACTION_CALL dials directly without the
                // dialer's confirmation; the popup asks the user first and dials only on yes.
                Permission.build().CALL().get(new OnPermissionResponseListener() {
                    @Override
                    public void onSuccess(String[] permissions) {
                        PopupWindowUtils.hintPopShow("是否拨打：400-0000-000", getActivity(), new PopupHelp() {
                            @Override
                            public void yes() {
                                //用intent启动拨打电话
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:4000000000"));
                                startActivity(intent);
                            }

                            @Override
                            public void no() {

                            }
                        }, false);
                    }

                    @Override
                    public void onFail() {
                        toast("申请权限失败");
                    }
                });
                break;
            // Switching to the account tab restyles both tab labels, swaps the visible panel,
            // restores the eye icon and reloads balances, which rewrites tv_points with the cash
            // balance.
            case R.id.tv_zh:
                rlywms.setBackgroundResource(R.mipmap.zhanghu_qiehuan_bg);
                tvAccountTab.setTextColor(getResources().getColor(R.color.black171717));
                tvPointsTab.setTextColor(getResources().getColor(R.color.text4C535C));
                rl_zh.setVisibility(View.VISIBLE);
                rl_jifen.setVisibility(View.GONE);
                tv_account.setText("账户余额（元）");
                tv_account_mx.setText("账户明细");
                img_mine_eyes.setVisibility(View.VISIBLE);
                getAccountInfo();
                break;
            // Switching to the points tab hides the eye icon and loads points into the same
            // tv_points view that the account tab uses for cash.
            case R.id.tv_jf:
                rlywms.setBackgroundResource(R.mipmap.jifen_qiehuan_bg);
                tvAccountTab.setTextColor(getResources().getColor(R.color.text4C535C));
                tvPointsTab.setTextColor(getResources().getColor(R.color.black171717));
                rl_zh.setVisibility(View.GONE);
                rl_jifen.setVisibility(View.VISIBLE);
                tv_account.setText("我的积分");
                tv_account_mx.setText("兑机明细");
                img_mine_eyes.setVisibility(View.INVISIBLE);
                getPointsInfo();
                break;
            // Flag 1 means withdrawal: checkBankList picks a card and opens WithdrawalActivity, or
            // asks the user to add a card when there is none.
            case R.id.tv_mine_withdraw://提现
                checkBankList("1");
                break;
            case R.id.tv_mine_withdrawjf://积分提现
                // A non-null result from the withdrawal screen triggers a points reload, so the
                // shown total reflects the withdrawal.
                Gson gson = new Gson();
                // If the points tab has never loaded, pointsInfoBean is still null and Gson
                // serializes it as the string "null". rawCashBalance is the raw cash balance, not the
                // formatted text shown on screen.
                jump(WithdrawalJfActivity.class, new JumpParameter().put("str", gson.toJson(pointsInfoBean)).put("balance", rawCashBalance)
                        , new OnJumpResponseListener() {
                            @Override
                            public void OnResponse(JumpParameter parameter) {
                                if (parameter != null) {
                                    getPointsInfo();
                                }
                            }
                        });

                break;
        }
    }

    /**
     * Fetches the user's bank cards and branches on flag: "1" goes to withdrawal with a chosen
     * card, and any other value goes to the card list or the add-card screen. A null or empty data
     * list counts as no cards.
     */
    private void checkBankList(String flag) {
        new HttpUtils().get(HttpCode.bankCardlist, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    LogUtil.i(TAG, "onSuccess:" + response);
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    CardDate cardDate = gson.fromJson(response, CardDate.class);
                    String msg = cardDate.getMsg();
                    int code = cardDate.getCode();
                    if (code == 200) {
                        List<CardBean> rows = cardDate.getData();
                        if (rows != null && rows.size() != 0) {
                            // Example: for cards [A(isDefault 0), B(isDefault 1), C(isDefault 1)]
                            // the loop stops at B, the first default. For [A(0), C(0)] hasDefault
                            // stays 0 and A, the first row, is used.
                            if (flag.equals("1")) {
                                // 优先使用默认卡，没有默认卡时取第一张
                                CardBean cardBean = null;
                                int hasDefault = 0;
                                for (int i = 0; i < rows.size(); i++) {
                                    int isDefault = rows.get(i).getIsDefault();
                                    if (isDefault == 1) {
                                        cardBean = rows.get(i);
                                        hasDefault = 1;
                                        break;
                                    }
                                }
                                if (hasDefault == 0) {
                                    cardBean = rows.get(0);
                                }
                                Gson gson1 = new Gson();
                                // Card and account info travel as JSON strings. When the
                                // withdrawal screen returns a non-null parameter, balances are
                                // fetched again.
                                jump(WithdrawalActivity.class, new JumpParameter().put("str", gson1.toJson(cardBean)).put("accountInfostr", gson1.toJson(accountInfoDate))
                                        , new OnJumpResponseListener() {
                                            @Override
                                            public void OnResponse(JumpParameter parameter) {
                                                if (parameter != null) {
                                                    getAccountInfo();
                                                }
                                            }
                                        });
                            } else {
                                jump(ActivityDebitCard.class);
                            }
                        } else {
                            // With no cards, the withdrawal path only shows a toast, while the
                            // debit card path opens the add-card screen directly.
                            if (flag.equals("1")) {
                                toast("请添加银行卡");
                            } else {
                                jump(AddCardActivity.class);
                            }
                        }
                    } else if (code == 401) {
                        // Session-expired handling shared by every request here: show the server
                        // message, mark the user logged out in preferences and open the login
                        // screen.
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(getActivity(), "islogin", false);
                        jump(LoginActivity.class);
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    // Any parse or null failure inside the callback is only logged, so the click
                    // simply has no visible effect.
                    LogUtil.e(TAG, "postData Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                LogUtil.e(TAG, "onError:" + errorMsg);
            }
        });
    }

    @Override
    public void onParameterReceived(JumpParameter parameter) {
        super.onParameterReceived(parameter);
        LogUtil.e(TAG, "1111111111111:");
    }

    /**
     * Requests the three account types in one query and stores each balance by its accountType,
     * then writes them to the screen, masked or not. A type missing from the response keeps
     * whatever value the fields held from an earlier load.
     */
    private void getAccountInfo() {
        new HttpUtils().get(HttpCode.accountinfo + "?accountTypes=PRE_INCOME_ACCOUNT,CASH_ACCOUNT,REBATE_ACCOUNT", token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.i(TAG, "getAccountInfo onSuccess:" + response);
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    // The parsed response is stored in the field before the code check, so a 401
                    // or error reply also replaces the data later sent to withdrawal.
                    accountInfoDate = gson.fromJson(response, AccountInfoDate.class);
                    int code = accountInfoDate.getCode();
                    if (code == 200) {
                        List<AccountInfoBean> rows = accountInfoDate.getData();
                        if (rows != null && rows.size() != 0) {
                            // Rows are matched by exact accountType string; an unknown type is
                            // skipped, and a null type throws into the catch below, which stops
                            // processing the remaining rows.
                            for (int i = 0; i < rows.size(); i++) {
                                AccountInfoBean accountInfoBean = rows.get(i);
                                String accountType = accountInfoBean.getAccountType();
                                if (accountType.equals("CASH_ACCOUNT")) {//现金账户
                                    // cashBalance holds the formatted display text and rawCashBalance the raw
                                    // number as a string. Withdrawal receives the raw one.
                                    cashBalance = DataUtils.getMoney(accountInfoBean.getBalance() + "");
                                    rawCashBalance = accountInfoBean.getBalance() + "";

                                } else if (accountType.equals("PRE_INCOME_ACCOUNT")) {//预收益账户
                                    preIncomeBalance = DataUtils.getMoney(accountInfoBean.getBalance() + "");

                                } else if (accountType.equals("REBATE_ACCOUNT")) {//返利账户
                                    rebateBalance = DataUtils.getMoney(accountInfoBean.getBalance() + "");
                                }
                                // The TextViews are rewritten after every row, not once after the
                                // loop. A balance not yet reached in this response shows its
                                // previous value, or nothing if it is still null.
                                if (!balancesMasked) {
                                    tv_points.setText(cashBalance);
                                    tv_ysy_blance.setText(preIncomeBalance);
                                    tv_blance.setText(rebateBalance);
                                } else {
                                    tv_points.setText("****");
                                    tv_blance.setText("****");
                                    tv_ysy_blance.setText("****");
                                }

                            }
                        }
                    } else if (code == 401) {
                        toast(accountInfoDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(getActivity(), "islogin", false);
                        jump(LoginActivity.class);
                    } else {
                        toast(accountInfoDate.getMsg());
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, so the screen keeps its previous balances.
                    LogUtil.e(TAG, "getAccountInfo Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                LogUtil.e(TAG, "getAccountInfo onError:" + errorMsg);
            }
        });
    }

    /**
     * Offers camera or album. The dialog is kept in a field so its own callbacks can close it
     * after starting the chosen source.
     */
    private void takePhoto() {
        photoDialog = new PhotoDialog(getActivity(), "拍照", "从相册中选择", new PhotoDialog.DgClickListener() {
            @Override
            public void takePhoto() {
                // The camera path returns through onActivityResult, while the album path returns
                // through mOnHanlderResultCallback with the same request code.
                openCamera();
                photoDialog.closeDialog();
            }

            @Override
            public void takeAlbum() {
                GalleryFinal.openGallerySingle(REQUESTCODE_HEAD, mOnHanlderResultCallback);
                photoDialog.closeDialog();
            }
        });
        photoDialog.showDialog();
    }

    /**
     * Pre-creates an empty .png file named after the current milliseconds in the app's file
     * directory and hands its content URI to the camera. The photo's location is remembered in
     * imgPath because onActivityResult gets no path back.
     */
    private void openCamera() {
        final File outDir = new File(getFilePath(null));
        final String name = System.currentTimeMillis() + ".png";
        final File output = new File(outDir, name);
        // A creation failure is only logged; the camera intent is still sent with the URI of the
        // file that could not be created.
        if (!output.exists()) {
            try {
                output.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "choosePictureTypeDialog: 创建图片失败", e);
            }
        }
        imgPath = output.getAbsolutePath();
        // The FileProvider authority string must match a provider the app registers, otherwise
        // getUriForFile throws before the camera starts.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 下面这句指定调用相机拍照后的照片存储的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "com.bradanix.yxcm.fileprovider", output));
        startActivityForResult(intent, REQUESTCODE_HEAD);
    }

    /**
     * Returns, and creates if needed, a directory under app-specific external storage when it is
     * mounted, or under internal files otherwise. With a null dirName the external branch gives
     * the root of the app's external files directory.
     */
    public String getFilePath(String dirName) {//返回文件存储目录，不存在时创建
        String filePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            filePath = getActivity().getExternalFilesDir(dirName).getAbsolutePath();
        } else {
            // String concatenation turns a null dirName into a literal path segment named null in
            // this internal-storage branch.
            filePath = getActivity().getFilesDir() + File.separator + dirName;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return filePath;
    }

    /**
     * Handles only RESULT_OK for REQUESTCODE_HEAD: a cancelled capture is ignored, and the empty
     * file that openCamera created stays behind.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (resultCode) {
                case Activity.RESULT_OK: //对应拍照
                    if (requestCode == REQUESTCODE_HEAD) {
                        // Shows the new picture locally before the upload starts, so the avatar
                        // changes on screen even if the upload later fails.
                        Uri uri = Uri.fromFile(new File(imgPath));
                        imageManager = new ImageManager(getActivity());
                        ImageManager.loadCircleLocalImage(imgPath, ivHead);
                        compressAndUpload(uri);
                    }
                    break;
            }
        }

    }

    /**
     * Shows the loading dialog and compresses the picture with Luban into the app file directory,
     * then hands the compressed file to upload. The dialog stays open until compression fails or
     * the upload reports back.
     */
    private void compressAndUpload(Uri uri) {
        loadingDialog.show("上传中...");
        String path = uri.getPath();
        // The ignoreBy(100) threshold is in kilobytes for Luban, so small pictures are passed on
        // without recompression.
        String dirPath = getFilePath(null);
        //鲁班压缩
        Luban.with(getActivity())
                .load(path)                                   // 传入要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(dirPath)                        // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        LogUtil.i(TAG, "onStart:开始鲁班压缩 ");
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.i(TAG, "onSuccess: 鲁班压缩成功 ：");
                        // The stream is opened only to log the compressed size, e.g. 51200 bytes
                        // logs as 50.0 kb. An IOException here skips the upload entirely.
                        try (FileInputStream fis = new FileInputStream(file)) {
                            int size = fis.available();
                            LogUtil.i(TAG, "鲁班压缩 size--->" + ":" + "byte:" + size + "    kb" + ":" + size / 1024f);
                            upload(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i(TAG, "onError: 鲁班压缩出错");
                        loadingDialog.dismiss();
                    }
                }).launch();    //启动压缩
    }

    /**
     * Uploads the compressed file under a generated name. On code 200 it passes the returned URL
     * to updateavatar, which saves it on the profile.
     */
    private void upload(File file) {
        final String phone = SharedPreferencesUtil.getPrefString(getActivity(), "phone", "");
        // The name is current milliseconds, then the stored phone, then "avatar.jpg"; with no
        // stored phone it is just the milliseconds followed by "avatar.jpg".
        final String filename = System.currentTimeMillis() + phone + "avatar.jpg";
        new HttpUtils().postupdata(HttpCode.upload, token, filename, file, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    LogUtil.e(TAG, "upload onSuccess" + response);
                    // The dialog is dismissed before parsing, so it closes even when the response
                    // is malformed.
                    loadingDialog.dismiss();
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    UploadDate uploadDate = gson.fromJson(response, UploadDate.class);
                    int code = uploadDate.getCode();
                    if (code == 200) {
                        String url = uploadDate.getData().getUrl();
                        updateavatar(url);
                    } else if (code == 401) {
                        toast(uploadDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(getActivity(), "islogin", false);
                        jump(LoginActivity.class);
                    } else {
                        toast(uploadDate.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e.toString());
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Posts an empty body to fetch the points summary. On success it stores the bean for the
     * points withdrawal and writes the points total into tv_points.
     */
    private void getPointsInfo() {
        new HttpUtils().postJson(HttpCode.pointsInfo, token, "", new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    LogUtil.i(TAG, "getPointsInfo onSuccess:" + response);
                    Gson gson = new Gson();
                    PointsInfoDate pointsInfoDate = gson.fromJson(response, PointsInfoDate.class);
                    int code = pointsInfoDate.getCode();
                    String msg = pointsInfoDate.getMsg();
                    if (code == 200) {
                        pointsInfoBean = pointsInfoDate.getData();
                        // Points are shown without DataUtils.getMoney formatting and ignore
                        // balancesMasked, since the eye icon is hidden on this tab.
                        tv_points.setText(pointsInfoBean.getPoints() + "");
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(getActivity(), "islogin", false);
                        jump(LoginActivity.class);
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "pointsInfo e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
            }
        });
    }

    /**
     * Sends {"avatar": url} as JSON to save the uploaded image URL on the profile.
     */
    private void updateavatar(final String url) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("avatar", url);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        new HttpUtils().postJson(HttpCode.update, token, json, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    LogUtil.i(TAG, "uploadavatar onSuccess: " + response);
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    BaseDate baseDate = gson.fromJson(response, BaseDate.class);
                    int code = baseDate.getCode();
                    String msg = baseDate.getMsg();
                    if (code == 200) {
                        // The new URL is cached only after the server accepts it, so initDatas
                        // loads the saved avatar next time.
                        SharedPreferencesUtil.setPrefString(getActivity(), "avatar", url);
                        toast(msg);
                    } else if (code == 401) {
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(getActivity(), "islogin", false);
                        jump(LoginActivity.class);
                    } else {
                        toast(baseDate.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e.toString());
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
            }
        });
    }

    /**
     * Filled from the identify preference at the moment the real-name entry is tapped; it is not
     * read anywhere else.
     */
    private boolean identify;

    /**
     * Receives album picks. Each returned photo is previewed as the circular avatar and run
     * through compressAndUpload, with imgPath set to that photo's path; a null list is ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    // 显示选中的图片并压缩上传
                    File file = new File(resultList.get(i).getPhotoPath());
                    Uri uri = Uri.fromFile(file);

                    imgPath = uri.getPath();
                    imageManager = new ImageManager(getActivity());
                    ImageManager.loadCircleLocalImage(imgPath, ivHead);
                    compressAndUpload(uri);
                }
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker failures only show the library's error message; the avatar is left unchanged.
            toast(errorMsg);
        }
    };

    /**
     * Loads the banner list with type=2 and binds it to the banner view with
     * BannerPaddingViewHolder pages. A non-200 reply or an exception leaves the previous pages in
     * place.
     */
    private void getBanner() {
        new HttpUtils().get(HttpCode.bannerlist + "?type=2", token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    LogUtil.i(TAG, "banner:" + response);
                    BannerMessageBean messageBean = gson.fromJson(response, BannerMessageBean.class);
                    int code = messageBean.getCode();
                    if (code == 200) {
                        bannerList = messageBean.getRows();
                        // The null checks guard a view that is not bound at that moment and a
                        // response without rows; in either case setPages is skipped.
                        if (homeBanner != null) {
                            if (bannerList != null) {
                                homeBanner.setPages(bannerList, new MZHolderCreator<BannerPaddingViewHolder>() {
                                    @Override
                                    public BannerPaddingViewHolder createViewHolder() {
                                        return new BannerPaddingViewHolder(getActivity());
                                    }
                                });
                                // Looping is turned off for a single page, so one banner stays
                                // still instead of cycling to itself, and turned on for any other
                                // count.
                                if (bannerList.size() == 1) {
                                    homeBanner.setCanLoop(false);
                                } else {
                                    homeBanner.setCanLoop(true);
                                }
                            }
                        }
                        homeBanner.start();
                    } else if (code == 401) {
                        toast(messageBean.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(getActivity(), "islogin", false);
                        jump(LoginActivity.class);
                    } else {
                        toast(messageBean.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "getHomeDate e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
            }
        });
    }

    /**
     * Public entry that only re-requests the banner; balances, points and the avatar are left as
     * they are.
     */
    public void changeui() {
        getBanner();
    }
}
