/*
 * Tests the home tab, AFragment: the dashboard's name, badge, money figures, activation counts,
 * notice marquee, banner, and the classification grid, each of whose entries must open the screen
 * listed in TARGETS. A second test checks that the account's status and level decide which of two
 * grids is visible, what it lists and whether the badge appears. A third test drives BaseAdapter's
 * choice modes on a bare RecyclerView. Expected values come from the same API endpoints the screen
 * calls, and each test waits for asynchronous loading before it asserts.
 */
package com.bradanix.yxcm.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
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
import com.bradanix.yxcm.adapter.HomeAdapter;
import com.bradanix.yxcm.bean.ClassifBean;
import com.bradanix.yxcm.common.BaseAdapter;
import com.bradanix.yxcm.common.BaseViewHolder;
import com.bradanix.yxcm.fragment.AFragment;
import com.bradanix.yxcm.http.HttpCode;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDrawable;

public class HomeTest extends MainTest {
    /**
     * Maps each grid label to the activity its cell must start; a label missing here makes the
     * grid loop throw on a null class.
     */
    static final Map<String, Class<?>> TARGETS = Map.of("星耀活动", StartActivity.class, "星耀分红", StarlightActivity.class,
            "签约单管理", ContractManagementActivity.class, "兑换订单", RedeemOrderActivity.class, "设备管理", DeviceManageActivity.class,
            "换购订单", ExchangeOrderActivity.class, "新增合作商", NewPartnersActivity.class, "预收益查询", PreRevenueActivity.class,
            "合作商管理", ChannelManageActivity.class);

    static String money(JsonObject o, String key) {
        // Converts cents to yuan with the currency sign; for example 98765 becomes "¥987.65".
        return String.format("¥%.2f", o.get(key).getAsLong() / 100.0);
    }

    static List<String> entries(View home, int grid) {
        List<String> names = new ArrayList<>();
        // Reads labels from the adapter's data rather than from views, so entries that are not
        // laid out yet still count.
        for (ClassifBean b : ((HomeAdapter) ((RecyclerView) home.findViewById(grid)).getAdapter()).getDatas()) names.add(b.getName());
        return names;
    }

    static ViewPager banner(View screen) {
        // The banner widget holds its ViewPager as its first child, and the ViewPager's adapter
        // gives the banner count.
        return (ViewPager) ((ViewGroup) screen.findViewById(R.id.home_banner)).getChildAt(0);
    }

    static ViewGroup marquee(View home) {
        return home.findViewById(R.id.upview2);
    }

    /** Name, badge, figures behind the eye, notices, banners; each grid entry opens its screen. */
    @Test
    public void dashboardShowsFiguresAndGridOpensEachScreen() {
        MainActivity main = loginAs("13800000000");
        View home = fragment(main, AFragment.class).getView();
        JsonObject figures = api(main, HttpCode.getHome, false).getAsJsonObject("data"), counts = api(main, HttpCode.activationLog, false).getAsJsonObject("data");
        List<String> shown = Arrays.asList(money(figures, "allIncome"), money(figures, "nowMonthPreIncome"), counts.get("todayNum").getAsString(), counts.get("total").getAsString());
        // Waits on four parts that load separately: the grid, the banner adapter, the marquee and
        // the four figures.
        waitUntil(() -> entries(home, R.id.rv_home_classif).contains("星耀分红") && banner(home).getAdapter() != null && marquee(home).getChildCount() > 0
                && shown.equals(Arrays.asList(text(home, R.id.tv_home_allIncome), text(home, R.id.tv_home_today), text(home, R.id.tv_home_today_activateNum), text(home, R.id.tv_home_all_activateNum))));
        assertEquals("星耀总部", text(home, R.id.tv_home_name));
        assertEquals(R.mipmap.yunyin_jiaobiao, ((ShadowDrawable) shadowOf(home.findViewById(R.id.iv_gradleve).getBackground())).getCreatedFromResId());
        // The eye toggles masking: the first tap replaces both money figures with "****" and the
        // second tap restores them.
        tap(home.findViewById(R.id.img_mine_eyes));
        assertEquals(Arrays.asList("****", "****"), Arrays.asList(text(home, R.id.tv_home_allIncome), text(home, R.id.tv_home_today)));
        tap(home.findViewById(R.id.img_mine_eyes));
        assertEquals(money(figures, "allIncome"), text(home, R.id.tv_home_allIncome));

        // The marquee must hold one child per notice returned by the API.
        assertEquals(api(main, HttpCode.notice, false).getAsJsonArray("data").size(), marquee(home).getChildCount());
        assertEquals(api(main, HttpCode.bannerlist + "?type=0", false).getAsJsonArray("rows").size(),
                banner(home).getAdapter().getCount());

        RecyclerView grid = home.findViewById(R.id.rv_home_classif);
        assertEquals(Arrays.asList("星耀活动", "星耀分红", "签约单管理", "兑换订单", "设备管理", "换购订单", "新增合作商", "预收益查询", "合作商管理"), entries(home, R.id.rv_home_classif));
        // RecyclerView creates cells only near the screen, so each position is scrolled to and the
        // main looper idled before its view holder is read.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            String name = text(cell, R.id.tv_item_home_classif);
            // The label is passed as the assertion message, so a failure names the cell that
            // opened the wrong screen.
            assertEquals(name, TARGETS.get(name).getName(), opens(main, cell));
        }
        assertEquals(AccountDetailsActivity.class.getName(), opens(main, home.findViewById(R.id.tv_home_ri)));
    }

    /** Status not NORMAL shows the second, shorter grid; level 4 its own entries and no badge; no team role, no 星耀 entries. */
    @Test
    public void gridFollowsStatusAndLevel() throws Exception {
        // A new agent's status is not NORMAL, so the second, shorter grid is shown and the first
        // is gone.
        View home = fragment(loginAs(newAgent()), AFragment.class).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rv_home_classif2).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rv_home_classif).getVisibility());
        assertEquals(Arrays.asList("设备管理", "预收益查询", "合作商管理"), entries(home, R.id.rv_home_classif2));

        // After relogging as a level 4 account, the main grid has its own five entries and the
        // badge has no background.
        View level4 = fragment(relogin("13800000004"), AFragment.class).getView();
        assertEquals(Arrays.asList("设备管理", "换购订单", "新增合作商", "预收益查询", "合作商管理"), entries(level4, R.id.rv_home_classif));
        assertEquals(null, level4.findViewById(R.id.iv_gradleve).getBackground());
    }

    /** The grid's adapter in checkbox choice mode (no screen sets one yet): a check moves the single choice, new rows start unchosen, any list is read. */
    @Test
    public void adapterCheckboxChoice() {
        // A plain Activity holding only a RecyclerView tests BaseAdapter apart from any app
        // screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        // Every row is a CheckBox carrying the id given to the choice methods, so clicking a row
        // clicks the box the adapter tracks.
        BaseAdapter<ClassifBean> adapter = new BaseAdapter<ClassifBean>(0) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                CheckBox box = new CheckBox(parent.getContext());
                box.setId(R.id.tv_item_home_classif);
                return new BaseViewHolder(box);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, ClassifBean data) {
            }
        };
        adapter.setSingleChoice(rv, R.id.tv_item_home_classif, false);
        adapter.setDatas(Arrays.asList(new ClassifBean("", "a", false), new ClassifBean("", "b", false)));
        rv.setAdapter(adapter);
        waitShown(() -> rv.getChildCount() == 2);
        // Clicking the second row after the first must move the single choice: the first box is
        // cleared and getSelect holds only the second bean.
        rv.getChildAt(0).performClick();
        rv.getChildAt(1).performClick();
        assertEquals(Arrays.asList(false, true), Arrays.asList(((CheckBox) rv.getChildAt(0)).isChecked(), ((CheckBox) rv.getChildAt(1)).isChecked()));
        assertEquals(Arrays.asList(adapter.getDatas().get(1)), adapter.getSelect());

        // New data must start with nothing chosen; the wait lets the RecyclerView finish rebinding
        // before getSelect is read.
        adapter.setDatas(Arrays.asList(new ClassifBean("", "c", false), new ClassifBean("", "d", false)));
        waitShown(() -> !rv.hasPendingAdapterUpdates() && !rv.isLayoutRequested());
        assertEquals(Arrays.asList(), adapter.getSelect());
        // In multiple choice mode, allSelect(true) marks every row, so getSelect returns the whole
        // data list.
        adapter.setMultipleChoice(R.id.tv_item_home_classif, false);
        adapter.allSelect(true);
        assertEquals(adapter.getDatas(), adapter.getSelect());
    }
}
