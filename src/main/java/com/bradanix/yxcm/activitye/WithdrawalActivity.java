/*
 * A withdrawal screen that reads a bank card and wallet balances passed in as JSON. It lets the
 * user pick the cash or rebate account, enter an amount with at most two decimals, and post a
 * withdrawal request. initDatas fills cardBean, cashBalance and rebateBalance. changeSetText
 * redraws the card details and the selected balance from those fields and resets the amount, so it
 * runs again after any change of card or account. onViewClicked routes taps to account switching,
 * card picking, fill-all and withDraw, whose server reply returns a "success" result to the
 * caller, sends the user to login, or shows the message.
 */
package com.bradanix.yxcm.activitye;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.bradanix.yxcm.bean.AccountInfoBean;
import com.bradanix.yxcm.bean.AccountInfoDate;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.bean.CardBean;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.FormatUtils;
import com.bradanix.yxcm.util.MathUtil;
import com.bradanix.yxcm.util.RoundRelativeLayout;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.always.library.manager.ImageManager;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;
import com.kongzue.baseframework.util.OnJumpResponseListener;

@Layout(R.layout.activity_withdrawal)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.rl_bg)
    RoundRelativeLayout rl_bg;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.tv_bankNums)
    TextView tv_bankNums;
    @BindView(R.id.ll_change_bankcard)
    LinearLayout ll_change_bankcard;

    @BindView(R.id.et_withdraw_nums)
    EditText et_withdraw_nums;
    @BindView(R.id.tv_withdraw_all)
    TextView tv_withdraw_all;
    @BindView(R.id.tv_withdraw_status)
    TextView tv_withdraw_status;

    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;

    /**
     * Either "CASH_ACCOUNT" or "REBATE_ACCOUNT"; it picks which balance is shown and filled in,
     * and it is sent as accountType in the request.
     */
    private String accountType="CASH_ACCOUNT";//默认是最上面显示的账户

    /**
     * Read from preferences in initViews, with an empty string when none is stored, and passed
     * along with the withdrawal post.
     */
    private String token;
    private CardBean cardBean;
    private AccountInfoDate accountInfoDate;
    /**
     * Balances are kept as text built by appending "" to getBalance(). They stay null when the
     * matching account is absent, and the fill-all tap turns null or empty into "0".
     */
    private String cashBalance;//保存账户信息
    private String rebateBalance;//保存账户信息

    private static final String TAG=WithdrawalActivity.class.getSimpleName();
    @Override
    public void initViews() {
        tvTitle.setText("提现");
        token= SharedPreferencesUtil.getPrefString(this,"token","");
        // Brings up a numeric keypad with a decimal point; the filter below then limits the shape
        // of the text.
        et_withdraw_nums.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_withdraw_nums.setFilters(new InputFilter[]{new InputFilter() {
            int decimalNumber=2;
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String src = source.toString();
                String dst = dest.toString();
                // An empty source is a deletion, which passes through as an empty replacement.
                if (TextUtils.isEmpty(src)) {
                    return "";
                }
                // A "." or a "0" typed into an empty field becomes "0.", so a leading zero is
                // always followed by the point.
                if (src.equals(".") && (dst.length() == 0)) {
                    return "0.";
                }
                if (src.equals("0") && (dst.length() == 0)) {
                    return "0.";
                }
                //验证小数位精度是否正确
                if (dst.contains(".")) {
                    // Rejects edits at two or more places after the point. For example, dest
                    // "12.34" has its point at index 2; typing at the end gives dend 5, and 5 - 2
                    // = 3 reaches decimalNumber + 1, so the digit is dropped. Typing before the
                    // point gives a dend of at most 2, which is allowed.
                    if (dend - dst.indexOf(".") >= decimalNumber + 1) {
                        return "";
                    }
                }
                return null;
            }
        }});
        // Draws the card details and the current balance from cardBean and the balance fields.
        changeSetText();

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        if(jumpParameter!=null){
            String cardStr=(String) getParameter().get("str");
            String accountInfoStr=(String) getParameter().get("accountInfostr");

            Gson gson=new Gson();
            cardBean=gson.fromJson(cardStr,CardBean.class);

            //拿到钱包类型区分
            accountInfoDate=gson.fromJson(accountInfoStr,AccountInfoDate.class);
            // Walks every account, and a later entry of the same type overwrites the earlier
            // balance; types other than the two known ones are ignored.
            List<AccountInfoBean> data=accountInfoDate.getData();
            if(data!=null&&data.size()!=0){
                for(int i=0;i<data.size();i++){
                    AccountInfoBean accountInfoBean=data.get(i);
                    String accountTypeStr=accountInfoBean.getAccountType();
                    if(accountTypeStr.equals("CASH_ACCOUNT")){//默认账户
                        cashBalance=accountInfoBean.getBalance()+"";
                    }else if(accountTypeStr.equals("REBATE_ACCOUNT")){//返点账户
                        rebateBalance=accountInfoBean.getBalance()+"";
                    }
                }
            }

        }
    }

    @OnClick({R.id.ll_btn_back, R.id.btn_login, R.id.rl_bg, R.id.tv_withdraw_all, R.id.rl_one, R.id.rl_two})
    public void onViewClicked(View view) {
        // When DataUtils.isClick() returns false, the tap is dropped before any case runs.
        if (!DataUtils.isClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.btn_login:
                withDraw();
                break;
            case R.id.rl_bg:
                // Opens the card list with type "1". When it answers with a "str" JSON card, that
                // card replaces cardBean and changeSetText redraws it, which also resets the typed
                // amount.
                jump(ActivityDebitCard.class, new JumpParameter().put("type", "1"), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            String cardStr = (String) parameter.get("str");
                            Gson gson = new Gson();
                            cardBean=gson.fromJson(cardStr,CardBean.class);
                            changeSetText();
                        }
                    }
                });
                break;
            case R.id.tv_withdraw_all:
                // Missing balances become "0" so DataUtils.getMoney gets a value; the field then
                // receives the selected account's balance.
                if (TextUtils.isEmpty(cashBalance)){
                    cashBalance="0";
                }
                if (TextUtils.isEmpty(rebateBalance)){
                    rebateBalance="0";
                }
                if (accountType.equals("CASH_ACCOUNT")){
                    et_withdraw_nums.setText(DataUtils.getMoney(cashBalance));
                }else {
                    et_withdraw_nums.setText(DataUtils.getMoney(rebateBalance));
                }

                break;
            case R.id.rl_one:
                // Highlights the first tab, dims the second, then redraws so the shown balance
                // matches the new account; the rl_two case mirrors this with the colours swapped.
                accountType="CASH_ACCOUNT";
                tv_one.setTextColor(Color.parseColor("#E9973B"));
                rl_one.setBackgroundResource(R.mipmap.starone);
                tv_two.setTextColor(Color.parseColor("#887467"));
                rl_two.setBackgroundColor(Color.parseColor("#FFF3E9"));
                changeSetText();
                break;
            case R.id.rl_two:
                accountType="REBATE_ACCOUNT";
                tv_two.setTextColor(Color.parseColor("#E9973B"));
                rl_two.setBackgroundResource(R.mipmap.starttwo);
                tv_one.setTextColor(Color.parseColor("#887467"));
                rl_one.setBackgroundColor(Color.parseColor("#FFF3E9"));
                changeSetText();
                break;
            default:

        }
    }
    //更换数据
    private void changeSetText(){
        // getColour() has to hold a colour string that Color.parseColor accepts, such as
        // "#E9973B".
        rl_bg.setBackgroundColor(Color.parseColor(cardBean.getColour()));
        tv_bankName.setText(cardBean.getHeadBankName());
        if (!TextUtils.isEmpty(cardBean.getCardNo())){
            String banknum=cardBean.getCardNo();
            StringBuilder bankNumber =new StringBuilder(banknum);
            // Characters at indexes 6 to 13 become eight asterisks, so for a 16-digit number the
            // first six and last two digits stay visible.
            bankNumber.replace(6,14,"********");
            tv_bankNums.setText(bankNumber.toString());
        }
        // Each redraw creates a new ImageManager that loads the bank logo, rounded, into iv_logo.
        ImageManager imageManager=new ImageManager(this);
        imageManager.loadRoundImage(cardBean.getLogo(),iv_logo);
        if (accountType.equals("CASH_ACCOUNT")){
            tv_withdraw_status.setText(DataUtils.getMoney(cashBalance));
        }else {
            tv_withdraw_status.setText(DataUtils.getMoney(rebateBalance));
        }

        // Every redraw sets the amount back to the formatted zero, so switching account or card
        // discards what was typed.
        et_withdraw_nums.setText(FormatUtils.doubleFormat("0"));

    }
    //提现
    private void withDraw(){
        // Only emptiness is checked here, since the input filter has already limited the format.
        String nums=et_withdraw_nums.getText().toString().trim();
        if (TextUtils.isEmpty(nums)){
            toast("请输入提现金额");
            return;
        }

        Map<String,Object> map=new HashMap<>();
        map.put("bankCardId",cardBean.getId());
        // The typed amount and "100" go to MathUtil.mul, and its result is sent as
        // withdrawalAmount with the card id and the chosen account.
        map.put("withdrawalAmount",MathUtil.mul(nums,"100"));
        map.put("accountType",accountType);
        Gson gson=new Gson();
        String parms=gson.toJson(map);

        HttpUtils httpUtils=new HttpUtils();
        // Posts the JSON body with the saved token, and both callbacks hide the ShowUtil progress
        // dialog.
        httpUtils.postJson(HttpCode.withdrawal, token, parms, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String o) {
                // Any exception while parsing or handling the reply is caught, and nothing else
                // happens.
                try {
                    LogUtil.i(TAG,"onSuccess:"+o);
                    ShowUtil.hintProgressDialog();
                    Gson gson=new GsonBuilder().serializeNulls().create();
                    BaseDate baseDate=gson.fromJson(o,BaseDate.class);
                    int code=baseDate.getCode();
                    // Code 200 hands a "success" result back to the screen that opened this one
                    // and closes it. Code 401 clears the islogin flag, opens LoginActivity and
                    // closes this screen. Other codes only show the server message.
                    if(code==200){
                        setResponse(new JumpParameter().put("type", "success"));
                        finish();

                    }else if(code==401){
                        toast(baseDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(WithdrawalActivity.this,"islogin",false);
                        jump(LoginActivity.class);
                        finish();
                    }else {
                        toast(baseDate.getMsg());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ShowUtil.hintProgressDialog();
            }
        });
    }

    @Override
    public void setEvents() {

    }

}
