/*
 * Builds the home screen. It reads the stored token, status, grade level and agent name to pick a
 * badge and a shortcut menu, then fills a shared HomeAdapter with that menu. initDatas then sends
 * five GET requests whose callbacks fill the income figures, the activation counts, the notice
 * marquee and the banner, and may add extra menu entries. Each callback treats code 200 as
 * success. It treats 401 as an expired login: it clears the "islogin" flag and opens
 * LoginActivity. Any other code shows a toast, and parse failures are logged rather than thrown.
 */
package com.bradanix.yxcm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.stx.xmarqueeview.XMarqueeView;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activitya.NewPartnersActivity;
import com.bradanix.yxcm.activitya.PreRevenueActivity;
import com.bradanix.yxcm.activitya.account.AccountDetailsActivity;
import com.bradanix.yxcm.activitya.channel.ChannelManageActivity;
import com.bradanix.yxcm.activitya.devicemanage.DeviceManageActivity;
import com.bradanix.yxcm.activitya.order.ExchangeOrderActivity;
import com.bradanix.yxcm.activitya.order.RedeemOrderActivity;
import com.bradanix.yxcm.activitya.signingform.ContractManagementActivity;
import com.bradanix.yxcm.activitya.start.StartActivity;
import com.bradanix.yxcm.activitya.startbonus.StarlightActivity;
import com.bradanix.yxcm.adapter.BannerPaddingViewHolder;
import com.bradanix.yxcm.adapter.HomeAdapter;
import com.bradanix.yxcm.adapter.MarqueeViewAdapter;
import com.bradanix.yxcm.bean.ActiviyBean;
import com.bradanix.yxcm.bean.BannerMessageBean;
import com.bradanix.yxcm.bean.BaseDate;
import com.bradanix.yxcm.bean.ClassifBean;
import com.bradanix.yxcm.bean.CreateTeamBean;
import com.bradanix.yxcm.bean.CreateTeamDate;
import com.bradanix.yxcm.bean.Home;
import com.bradanix.yxcm.bean.HomeDate;
import com.bradanix.yxcm.bean.MessageDate;
import com.bradanix.yxcm.bean.Notice;
import com.bradanix.yxcm.bean.NoticeDate;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.ShareConfig;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.TreeIndicator;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import com.kongzue.baseframework.BaseFragment;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.fragmet_a)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class AFragment extends BaseFragment<MainActivity>{
    private static final String TAG = AFragment.class.getSimpleName();
    @BindView(R.id.rv_home_classif)
    RecyclerView rv_home_classif;
    @BindView(R.id.rv_home_classif2)
    RecyclerView rv_home_classif2;
    @BindView(R.id.hIndicator_home_classif)
    TreeIndicator hIndicator_home_classif;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.tv_home_name)
    TextView tv_home_name;
    @BindView(R.id.tv_home_ri)
    TextView tv_home_ri;
    @BindView(R.id.tv_home_allIncome)
    AutofitTextView tv_home_allIncome;
    @BindView(R.id.tv_home_today)
    AutofitTextView tv_home_today;
    @BindView(R.id.tv_home_today_activateNum)
    AutofitTextView tv_home_today_activateNum;
    @BindView(R.id.tv_home_all_activateNum)
    AutofitTextView tv_home_all_activateNum;
    @BindView(R.id.upview2)
    XMarqueeView upview2;
    @BindView(R.id.home_banner)
    MZBannerView homeBanner;
    @BindView(R.id.iv_gradleve)
    ImageView iv_gradleve;
    @BindView(R.id.img_mine_eyes)
    ImageView img_mine_eyes;
    
    

    /**
     * Income strings prefixed with ¥, cached by getHomeDate so the eye toggle can restore them
     * after masking; both stay null until that request succeeds.
     */
    private String nowMonthPreIncome,allIncome;
    /**
     * One adapter serves both rv_home_classif and rv_home_classif2, and initViews shows only one
     * of them, chosen by status.
     */
    private HomeAdapter adapter;
    /**
     * Menu entries shown by the adapter: setAdapter appends one per listName entry, and
     * getcanCreateTeam may insert up to two more near the front.
     */
    private ArrayList<ClassifBean> listClassif = new ArrayList<>();
    private ArrayList<Notice> notices = new ArrayList<>();
    private List<MessageDate> bannerList = new ArrayList<>();
    /**
     * token is sent with every request; teamAddType comes from getcanCreateTeam and is passed on
     * to StartActivity; status selects the menu set.
     */
    private String token,teamAddType,status;
    /**
     * Parallel arrays: listImg[i] is the icon for listName[i], so both must have the same length
     * or setAdapter indexes past the end of listImg.
     */
    private String[] listName;
    private  int[] listImg;
    private int gradeLevel;
    /**
     * True while the two income views show "****"; only the eye button flips it.
     */
    private boolean amountsMasked =false;

    public AFragment() {
        // Created before any view exists, so setAdapter and getcanCreateTeam can use it without a
        // null check.
        adapter = new HomeAdapter(R.layout.item_home_classif);
    }

    @Override
    public void initViews() {
        // Missing prefs fall back to empty strings, so status.equals below never sees null, and a
        // missing status selects the three-entry menu.
        token = SharedPreferencesUtil.getPrefString(getContext(),"token","");
        status = SharedPreferencesUtil.getPrefString(getContext(),"status","");
        hIndicator_home_classif.bindRecyclerView(rv_home_classif);
        hIndicator_home_classif.bindRecyclerView(rv_home_classif2);
        // Defaults to 0 when unset; only 1, 2 and 3 set a badge below, and only 4 picks the
        // shorter NORMAL menu, so 0 leaves the badge unchanged.
        gradeLevel = SharedPreferencesUtil.getPrefInt(getActivity(),"gradeLevel",0);
        String agentName = SharedPreferencesUtil.getPrefString(getActivity(),"agentName","");
        tv_home_name.setText(agentName);
        //等级标识
        if (gradeLevel == 1){
            iv_gradleve.setBackgroundResource(R.mipmap.chuangke_jiaobiao);
        }else if (gradeLevel == 2){
            iv_gradleve.setBackgroundResource(R.mipmap.jpck_jiaobiao);
        }else if (gradeLevel == 3){
            iv_gradleve.setBackgroundResource(R.mipmap.yunyin_jiaobiao);
        }
        // Example: status "NORMAL" with grade 4 gives 5 entries and with any other grade gives 7;
        // any other status gives 3 entries and shows the second RecyclerView instead.
        if (status.equals("NORMAL")) {
            rv_home_classif.setVisibility(View.VISIBLE);
            rv_home_classif2.setVisibility(View.GONE);
            if (gradeLevel == 4){
                listName = new  String[]{ "设备管理" , "换购订单" , "新增合作商" ,"预收益查询","合作商管理"};
                listImg = new int[]{R.mipmap.sbgl_icons,R.mipmap.hgdd_icon,R.mipmap.xzhzs_icon,R.mipmap.ysycx_icon,R.mipmap.hzsgl_icon};
            }else {
                //正常
                listName = new  String[]{ "签约单管理" , "兑换订单" , "设备管理" ,"换购订单" ,"新增合作商","预收益查询","合作商管理"};
                listImg = new int[]{ R.mipmap.qydgl_icon , R.mipmap.dhdd_icon , R.mipmap.sbgl_icons , R.mipmap.hgdd_icon,R.mipmap.xzhzs_icon,R.mipmap.ysycx_icon,R.mipmap.hzsgl_icon};
            }
        }else {
            rv_home_classif.setVisibility(View.GONE);
            rv_home_classif2.setVisibility(View.VISIBLE);
            listName = new  String[]{  "设备管理" ,"预收益查询","合作商管理"};
            listImg = new int[]{ R.mipmap.sbgl_icons ,R.mipmap.ysycx_icon,R.mipmap.hzsgl_icon};
        }
        // Must run after listName and listImg are set, which every branch above does.
        setAdapter();
    }

    @Override
    public void initDatas() {
        // The five requests complete in any order; each callback writes only its own views, except
        // getcanCreateTeam, which edits listClassif after setAdapter has filled it.
        getcanCreateTeam();  //是否可以添加星耀活动
        getHomeDate();
        getActivationLog();
        getNotice();
        getBanner();
    }

    @Override
    public void onStart() {
        // Restarts the notice marquee each time the fragment starts; getNotice supplies the
        // marquee's adapter.
        super.onStart();
        //开启轮循
        upview2.startFlipping();
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.img_mine_eyes, R.id.tv_home_ri})
    public void onViewClicked(View view) {
        // Returns early when DataUtils.isClick() is false, which adds a second gate on top of the
        // binding's debounced listener.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_mine_eyes:
                // Masking replaces only the two income texts, and the activation counts stay
                // visible. Unmasking writes back the cached strings, which are null if getHomeDate
                // has not yet succeeded.
                if (amountsMasked == false){
                    tv_home_allIncome.setText("****");
                    tv_home_today.setText("****");
                    img_mine_eyes.setImageResource(R.mipmap.close_eyes_icon);
                    amountsMasked = true;
                }else {
                    tv_home_allIncome.setText(allIncome);
                    tv_home_today.setText(nowMonthPreIncome);
                    img_mine_eyes.setImageResource(R.mipmap.open_eyes_icon);
                    amountsMasked = false;
                }
                break;
            case R.id.tv_home_ri:
                jump(AccountDetailsActivity.class);
                break;
        }
    }

    private void setAdapter() {
        // Appends to listClassif without clearing it, turning each icon resource id into a string
        // because ClassifBean takes it in that form.
        for (int i = 0 ; i < listName.length ; i++){
            ClassifBean classifBean = new ClassifBean(listImg[i] + "",listName[i],false);
            listClassif.add(classifBean);
        }
        // Sets ShareConfig.COUNT from the entry count: 3, 5 or 6 entries give 3 and any other
        // count gives 4, so the 7-entry menu gives 4. It is set only here, so entries that
        // getcanCreateTeam adds later do not change it.
        if (listClassif.size() == 3||listClassif.size() == 5||listClassif.size() == 6){
            ShareConfig.COUNT = 3;
        }else {
            ShareConfig.COUNT = 4;
        }
        // Both lists share the adapter and its data, so setDatas updates whichever list is
        // visible.
        rv_home_classif.setAdapter(adapter);
        rv_home_classif2.setAdapter(adapter);
        adapter.setDatas(listClassif);
        adapter.setOnItemClick(s -> {
            // Items are dispatched by label text, so each case must match the labels in listName
            // or the ones getcanCreateTeam inserts exactly; an unmatched label does nothing.
            switch (s.getName()) {
                case "预收益查询":
                    jump(PreRevenueActivity.class);
                    break;
                case "新增合作商":
                    jump(NewPartnersActivity.class);
                    break;
                case "合作商管理":
                    jump(ChannelManageActivity.class);
                    break;
                case "签约单管理":
                    jump(ContractManagementActivity.class);
                    break;
                case "星耀分红":
                    jump(StarlightActivity.class);
                    break;
                case "星耀活动":
                    // getcanCreateTeam sets teamAddType before it adds this entry, so the value is
                    // in place once the item can be tapped.
                    jump(StartActivity.class,new JumpParameter().put("teamAddType",teamAddType));
                    break;
                case "设备管理":
                    jump(DeviceManageActivity.class);
                    break;
                case "兑换订单":
                    jump(RedeemOrderActivity.class); //兑换订单
                    break;
                case "换购订单":
                    jump(ExchangeOrderActivity.class); //换购订单
                    break;
            }
            // The click callback must return a value; null is returned for every item.
            return null;
        });
    }

    //获取首页收益数据
    private void getHomeDate() {
        new HttpUtils().get(HttpCode.getHome, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    Gson gson = new Gson();
                    HomeDate homeDate = gson.fromJson(json, HomeDate.class);
                    int code = homeDate.getCode();
                    if (code == 200) {
                        Home homed = homeDate.getData();
                        // Both figures are formatted by DataUtils.getMoney, prefixed with ¥ and
                        // kept in fields for the eye toggle.
                        nowMonthPreIncome = "¥" + DataUtils.getMoney(homed.getNowMonthPreIncome());
                        allIncome = "¥" + DataUtils.getMoney(homed.getAllIncome());
                        tv_home_allIncome.setText(allIncome);
                        tv_home_today.setText(nowMonthPreIncome);
                    } else if (code == 401) {
                        // On an expired login the stored "islogin" flag is cleared before
                        // LoginActivity opens; each request below handles 401 the same way.
                        SharedPreferencesUtil.setPrefBoolean(getActivity(),"islogin",false);
                        toast(homeDate.getMsg());
                        jump(LoginActivity.class);
                    } else {
                        toast(homeDate.getMsg());
                    }
                } catch (Exception e) {
                    // Any parse failure or missing data ends here and leaves the views as they
                    // were.
                    LogUtil.e(TAG, "getHomeDate e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        });
    }

    //获取今日及累计激活数量
    private void getActivationLog() {
        new HttpUtils().get(HttpCode.activationLog, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    Gson gson = new Gson();
                    BaseDate baseDate = gson.fromJson(json, BaseDate.class);
                    int code = baseDate.getCode();
                    if (code == 200) {
                        // getData() is turned back into text and parsed again as ActiviyBean, so
                        // that text must be JSON that Gson can read into ActiviyBean.
                        String data = baseDate.getData().toString();
                        ActiviyBean activiyBean = gson.fromJson(data, ActiviyBean.class);
                        // Adding "" makes the counts strings, so setText shows them as text rather
                        // than reading them as resource ids.
                        tv_home_today_activateNum.setText(activiyBean.getTodayNum()+"");
                        tv_home_all_activateNum.setText(activiyBean.getTotal()+"");
                    } else if (code == 401) {
                        toast(baseDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(getActivity(),"islogin",false);
                        jump(LoginActivity.class);
                    } else {
                        toast(baseDate.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "getHomeDate e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        });
    }


    //获取轮播公告
    private void getNotice() {
        new HttpUtils().get(HttpCode.notice, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    Gson gson = new Gson();
                    NoticeDate noticeDate = gson.fromJson(s, NoticeDate.class);
                    int code = noticeDate.getCode();
                    if (code == 200) {
                        List<Notice> rows = noticeDate.getData();
                        // Replaces the cached list instead of adding to it, so repeated calls do
                        // not duplicate notices; the marquee gets a fresh adapter over the same
                        // rows.
                        notices.clear();
                        notices.addAll(rows);
                        upview2.setAdapter(new MarqueeViewAdapter(rows, getActivity()));
                    } else if (code == 401) {
                        toast(noticeDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(getActivity(),"islogin",false);
                        jump(LoginActivity.class);
                    } else {
                        toast(noticeDate.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "getHomeDate e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        });
    }

    /**
     * Public entry point that reloads only the banner.
     */
    public void changeui(){
        getBanner();
    }

    //获取banner图
    private void getBanner() {
        // Asks for banner type 0 by adding the query string to the URL.
        new HttpUtils().get(HttpCode.bannerlist + "?type=0", token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    LogUtil.i(TAG, "banner:" + s);
                    Gson gson = new Gson();
                    BannerMessageBean messageBeanDate = gson.fromJson(s, BannerMessageBean.class);
                    int code = messageBeanDate.getCode();
                    if (code == 200) {
                        bannerList = messageBeanDate.getRows();
                        // homeBanner is null once the binding has been cleared, and rows may be
                        // missing from the response; either case skips setting the pages.
                        if (homeBanner != null && bannerList != null) {
                            homeBanner.setPages(bannerList, new MZHolderCreator<BannerPaddingViewHolder>() {
                                @Override
                                public BannerPaddingViewHolder createViewHolder() {
                                    return new BannerPaddingViewHolder(getActivity());
                                }
                            });
                            // One page gives setCanLoop(false); two or more give setCanLoop(true).
                            if (bannerList.size() == 1) {
                                homeBanner.setCanLoop(false);
                            } else {
                                homeBanner.setCanLoop(true);
                            }
                        }
                        homeBanner.start();
                    } else if (code == 401) {
                        toast(messageBeanDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(getActivity(),"islogin",false);
                        jump(LoginActivity.class);
                    } else {
                        toast(messageBeanDate.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "getHomeDate e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        });
    }


    //获得是否可以创建星耀活动
    private void getcanCreateTeam(){
        new HttpUtils().get(HttpCode.canCreateTeam, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(final String json) {
                try {
                    LogUtil.i(TAG,"onSuccess:"+json);
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    CreateTeamDate createTeamDate =gson.fromJson(json, CreateTeamDate.class);
                    int code = createTeamDate.getCode();
                    String msg = createTeamDate.getMsg();
                    if (code == 200){
                        CreateTeamBean data = createTeamDate.getData();
                        // Stored before any entry is added, so a tap on "星耀活动" can pass it on.
                        teamAddType = data.getTeamAddType();
                        if (data.isCanCreate()){
                            boolean hasStarActivity = false;
                            // Scans for an existing entry so that a repeated call does not add it
                            // twice.
                            for (int i = 0;i<listClassif.size();i++){
                                if (listClassif.get(i).getName().equals("星耀活动")){
                                    hasStarActivity =true;
                                }
                            }
                            // Index 0 puts this entry at the head of the menu.
                            if (!hasStarActivity) {
                                // icon resource id as string
                                listClassif.add(0, new ClassifBean(R.mipmap.xyhd_icon + "", "星耀活动", false));
                                adapter.setDatas(listClassif);
                            }
                        }
                        if(data.isCanBonus()){
                            boolean hasStarBonus = false;
                            for (int j = 0;j<listClassif.size();j++){
                                if (listClassif.get(j).getName().equals("星耀分红")){
                                    hasStarBonus =true;
                                }
                            }
                            if (!hasStarBonus) {
                                // Index 1 places this right after "星耀活动" when both flags are set;
                                // otherwise it follows whatever entry is first, for example "设备管理"
                                // in the three-entry menu.
                                listClassif.add(1, new ClassifBean(R.mipmap.xyfh_icon + "", "星耀分红", false));
                                adapter.setDatas(listClassif);
                            }
                        }
                    }else if (code == 401){
                        //登录过期
                        toast(msg);
                        SharedPreferencesUtil.setPrefBoolean(getActivity(),"islogin",false);
                        jump(LoginActivity.class);
                    }else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG,"postData Exception:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // This request also logs the error text, which the other requests do not.
                LogUtil.e(TAG, "onError:" + error);
            }
        });
    }


}
