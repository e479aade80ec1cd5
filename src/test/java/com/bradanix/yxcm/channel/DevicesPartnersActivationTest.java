/*
 * Exercises the device, partner and activation screens through the entry points a user has: the
 * home grid and the data tab. Helpers find views by their visible text, answer Robolectric's
 * permission request activity, feed the scanner activity's result back, and wait for LRecyclerView
 * refreshes. The order matters: a screen is reached with fromHome, tapHome or dataTab, its list is
 * awaited with waitRows before rows or loaded read it, and popups are read from the application's
 * latest PopupWindow. failNext makes the next request to a path fail or answer a given body, which
 * drives the retry and error cases.
 */
package com.bradanix.yxcm.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradanix.yxcm.AppTest;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activitya.NewPartnersActivity;
import com.bradanix.yxcm.activitya.channel.ChannelManageActivity;
import com.bradanix.yxcm.activitya.devicemanage.DeviceManageActivity;
import com.bradanix.yxcm.activityb.ActivateDetailActivity;
import com.bradanix.yxcm.activityb.ActivateListActivity;
import com.bradanix.yxcm.activityb.ActivateMoreActivity;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.huawei.hms.hmsscankit.ScanStandInActivity;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Devices, partners and activation figures, from the home grid or the data tab.
 * A tall screen, so that every row of the short seeded lists is laid out.
 */
@Config(qualifiers = "h2000dp")
public class DevicesPartnersActivationTest extends AppTest {

    /** Lets queued layout passes run. */
    static void settle() {
        // Advances the main looper by 100 ms, running posted layout and any delayed tasks due
        // within that window; anything due later stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The first shown view under root whose text is text, or null. */
    static View shown(View root, String text) {
        // A hidden subtree is skipped as a whole, so text inside a GONE or INVISIBLE parent never
        // matches.
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against any CharSequence, spans included, so styled text matches
        // by its characters alone.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            // Depth-first in child order, so the first match in drawing order wins when a text
            // appears twice.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the clickable view (grid cell, row, button) that shows text. */
    static void tapText(View root, String text) {
        View v = shown(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    /** The texts of a screen's list rows. */
    static List<String> rows(Activity a) {
        // Settles before reading so that rows bound by the latest data are laid out and included.
        settle();
        return texts(a.findViewById(R.id.listview));
    }

    /** The user answers the system's permission dialog that the screen opened. */
    static void answerPermission(Activity a, boolean allow) {
        ShadowActivity.IntentForResult dialog = null;
        // Drains every intent started for a result and keeps the last permission request, so other
        // queued intents cannot hide it.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.intent.getAction())) dialog = i;
        }
        while (shadowOf(a).getNextStartedActivity() != null) ;
        assertNotNull(dialog);
        String[] names = dialog.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        // One result per requested name, all granted or all denied; partial grants are not
        // modelled here.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting in the shadow application too keeps later permission checks consistent with the
        // answer given.
        if (allow) shadowOf(app()).grantPermissions(names);
        // The reply carries the names and results extras the way the platform delivers a
        // permission result, so the activity's callback receives the answer.
        shadowOf(a).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Runs the callbacks the result triggered, such as a toast or a follow-up popup, before
        // the caller checks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and taps a home grid entry. */
    static <T extends Activity> T fromHome(String phone, String entry, Class<T> screen) {
        MainActivity main = loginAs(phone);
        tapHome(main, entry);
        return next(main, screen);
    }

    /** Taps a home grid entry, swiping the one-row grid to its end when the entry is off screen. */
    static void tapHome(MainActivity main, String entry) {
        View root = main.getWindow().getDecorView();
        // Retried until the entry shows, because the grids fill asynchronously. While the entry is
        // still missing, each shown, non-empty grid is scrolled to its last item.
        waitUntil(() -> {
            settle();
            for (int id : new int[]{R.id.rv_home_classif, R.id.rv_home_classif2}) {
                RecyclerView grid = main.findViewById(id);
                if (grid.isShown() && grid.getAdapter().getItemCount() > 0 && shown(root, entry) == null) {
                    grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
                    settle();
                }
            }
            return shown(root, entry) != null;
        });
        tapText(root, entry);
    }

    /** Logs in and opens the data tab (activation mode). */
    static MainActivity dataTab(String phone) {
        MainActivity main = loginAs(phone);
        // Child 1 of the bottom bar is the data tab. Waiting for a known channel row means the
        // list has loaded before the caller reads it.
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1));
        waitUntil(() -> rows(main).contains("明远商贸"));
        return main;
    }

    static void waitRows(Activity a) {
        // isRefresh stays true while a load runs. Once it clears, settle lets the new rows be laid
        // out.
        waitUntil(() -> !((LRecyclerView) a.findViewById(R.id.listview)).isRefresh());
        settle();
    }

    /** Taps scan, allows the camera; the scanner reads value (null: the user backs out) and returns. */
    static void scan(Activity dev, String value) {
        tap(dev, R.id.scanBtn);
        answerPermission(dev, true);
        // The value reaches ScanStandInActivity through a system property. It is cleared in
        // finally so that a later call, including one with null, never inherits it.
        if (value != null) System.setProperty(ScanStandInActivity.VALUE_PROPERTY, value);
        try {
            ShadowActivity.IntentForResult scan = shadowOf(dev).getNextStartedActivityForResult();
            // The scanner is built from the very intent the device screen started. Its result code
            // and result intent are then delivered back as that screen's activity result.
            Activity scanner = Robolectric.buildActivity(ScanStandInActivity.class, scan.intent).setup().get();
            shadowOf(dev).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        } finally {
            System.clearProperty(ScanStandInActivity.VALUE_PROPERTY);
        }
    }

    @Test
    public void devicesFilterScanAndCallOwner() {
        DeviceManageActivity dev = fromHome("13800000001", "设备管理", DeviceManageActivity.class);
        waitRows(dev);
        List<String> own = rows(dev);
        assertTrue(own.contains("YX2405001007") && own.contains("YX2404001009"));
        // The default view lists only the agent's own devices, so neither channel devices nor
        // channel names may appear.
        assertFalse(own.contains("YX2405001022") || own.contains("渠道商名称：明远商贸"));

        // tv_qdsb switches the list to channel devices; tv_zysb switches it back to the agent's
        // own.
        tap(dev, R.id.tv_qdsb);
        waitRows(dev);
        List<String> channel = rows(dev);
        assertTrue(channel.contains("YX2405001022") && channel.contains("渠道商名称：强盛五金"));
        assertFalse(channel.contains("YX2405001007"));

        tap(dev, R.id.ll_shaixuan);
        // The filter popup is the application's latest PopupWindow, and its entry is tapped by
        // text.
        tapText(popup().getContentView(), "已激活");
        waitRows(dev);
        List<String> active = rows(dev);
        assertEquals("已激活", text(dev, R.id.tv_shaixuan));
        assertTrue(active.contains("YX2405001022") && !active.contains("YX2404001024") && !active.contains("未激活"));

        // Scan: camera allowed, the scanner reads the SN, which lands in the search box.
        scan(dev, "YX2405001022");
        assertEquals("YX2405001022", text(dev, R.id.eSearch));
        waitRows(dev);
        List<String> found = rows(dev);
        // Exactly one SN row matches the scanned value, and that row shows its instalment
        // progress.
        assertEquals(1, found.stream().filter(t -> t.startsWith("YX")).count());
        assertTrue(found.contains("分期(1/6)"));

        // Call the owner: permission allowed, cancel once, then confirm.
        tap(dev.findViewById(R.id.ll_call));
        answerPermission(dev, true);
        PopupWindow prompt = popup();
        assertTrue(texts(prompt.getContentView()).contains("13912345612"));
        tap(prompt.getContentView().findViewById(R.id.hint_popup_abolish));
        // Cancelling the prompt must start no activity.
        assertNull(shadowOf(dev).getNextStartedActivity());
        tap(dev.findViewById(R.id.ll_call));
        tap(popup().getContentView().findViewById(R.id.hint_popup_determine));
        Intent call = shadowOf(dev).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345612", call.getDataString());

        // Clearing the search shows the whole filtered list again.
        tap(dev, R.id.iv_delete);
        waitRows(dev);
        assertTrue(rows(dev).contains("YX2406001023"));
    }

    /** Rows the screen's list holds (its adapter adds the refresh header and the footer). */
    static int loaded(Activity a) {
        // Subtracting 2 for the refresh header and footer: an adapter count of 12 means 10 data
        // rows.
        return ((LRecyclerView) a.findViewById(R.id.listview)).getAdapter().getItemCount() - 2;
    }

    /** The user scrolls the list back a little, then to its end, which asks for the next page. */
    static void loadMore(Activity a) {
        LRecyclerView list = a.findViewById(R.id.listview);
        // The upward scroll is needed so that the end is reached again by a new scroll; a list
        // already at its end would not move for a further downward scroll.
        list.scrollBy(0, -200);
        list.scrollBy(0, 100000);
        quiet();
        waitRows(a);
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void devicesRetryFailedPageAndKeepSearchAcrossFilters() {
        DeviceManageActivity dev = fromHome("13800000000", "设备管理", DeviceManageActivity.class);
        waitRows(dev);
        tap(dev, R.id.tv_qdsb);
        waitRows(dev);
        // The first page holds 10 devices.
        assertEquals(10, loaded(dev));
        failNext("/device/device/app/list", null);
        // The page-2 request fails, so the count stays at 10. The retry then brings 20, which
        // shows the failed page is asked for again rather than skipped.
        loadMore(dev);
        assertEquals(10, loaded(dev));
        loadMore(dev);
        assertEquals(20, loaded(dev)); // page 2 again, not page 3

        type(dev, R.id.eSearch, "YX2405001022");
        waitRows(dev);
        // The search narrows the list to the one device with that SN.
        assertEquals(1, loaded(dev));
        tap(dev, R.id.ll_shaixuan);
        tapText(popup().getContentView(), "已激活");
        waitRows(dev);
        // The filter keeps the search text, so the same single device is still listed.
        assertEquals(1, loaded(dev));
        tap(dev, R.id.tv_zysb);
        waitRows(dev);
        assertEquals(0, loaded(dev)); // a partner's device, not one of the agent's own
        // The search box keeps its text across both the filter change and the source change.
        assertEquals("YX2405001022", text(dev, R.id.eSearch));
    }

    @Test
    public void deviceScreenRefusedPermissionsAndCancelledScan() {
        DeviceManageActivity dev = fromHome("13800000003", "设备管理", DeviceManageActivity.class);
        waitRows(dev);
        tap(dev.findViewById(R.id.ll_call));
        // Denying the call permission must show the 申请权限失败 toast and place no call.
        answerPermission(dev, false);
        assertEquals("申请权限失败", ShadowToast.getTextOfLatestToast());
        // Resets the toast record so the next assertion sees a toast raised by the scan denial,
        // not the one left from the call.
        ShadowToast.reset();
        tap(dev, R.id.scanBtn);
        answerPermission(dev, false);
        assertEquals("申请权限失败", ShadowToast.getTextOfLatestToast());
        // A cancelled scan leaves the search box empty.
        scan(dev, null);
        assertEquals("", text(dev, R.id.eSearch));
    }

    @Test
    public void partnersListAndSearch() {
        ChannelManageActivity ch = fromHome("13800000001", "合作商管理", ChannelManageActivity.class);
        waitRows(ch);
        assertTrue(rows(ch).containsAll(List.of("丽人生活馆", "13800000003", "静心便利店", "13800000004")));
        type(ch, R.id.eSearch, "静心");
        waitRows(ch);
        assertTrue(rows(ch).contains("静心便利店") && !rows(ch).contains("丽人生活馆"));
        type(ch, R.id.eSearch, "没有这个合作商");
        waitRows(ch);
        assertEquals(View.VISIBLE, ch.findViewById(R.id.emptyView).getVisibility());
        tap(ch, R.id.iv_delete);
        waitRows(ch);
        assertTrue(rows(ch).contains("丽人生活馆"));
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void partnersRetryFailedPageAndEndOnServerErrors() throws Exception {
        // A phone unique per run: 158 followed by the low eight digits of a microsecond count,
        // zero-padded. Registering it therefore does not reuse an account from an earlier run in
        // practice.
        String phone = String.format("158%08d", System.nanoTime() / 1000 % 100000000);
        registered(phone, "123456", 1);
        MainActivity main = loginAs(phone);
        String token = SharedPreferencesUtil.getPrefString(main, "token", "");
        // Eleven partners, one more than a page of 10, so page 2 holds exactly one. Each phone is
        // 157, then characters 5 to 10 of the account phone, then a two-digit index; 15812345678
        // gives 15734567800 to 15734567810.
        for (int i = 0; i < 11; i++) {
            api(HttpCode.addChannel, token, "{\"name\":\"合作商" + i + "\",\"phone\":\"157" + phone.substring(5) + String.format("%02d", i) + "\"}");
        }
        tapHome(main, "合作商管理");
        ChannelManageActivity ch = next(main, ChannelManageActivity.class);
        LRecyclerView list = ch.findViewById(R.id.listview);
        waitRows(ch);
        // The first page holds 10 partners.
        assertEquals(10, loaded(ch));
        failNext("/channel/channel/app/list", null);
        loadMore(ch);
        loadMore(ch);
        // 10 plus the single partner on page 2 gives 11, so the page that failed was asked for
        // again.
        assertEquals(11, loaded(ch)); // page 2 again, not page 3

        // A 500 body shows its msg as a toast. Here, and after a body that is not JSON, the list's
        // refresh state must still end.
        failNext("/channel/channel/app/list", "{\"code\":500,\"msg\":\"服务器繁忙\"}");
        type(ch, R.id.eSearch, "合作商");
        waitForToast("服务器繁忙");
        quiet();
        assertFalse(list.isRefresh());
        failNext("/channel/channel/app/list", "<html>502 Bad Gateway</html>");
        type(ch, R.id.eSearch, "合作商1");
        quiet();
        assertFalse(list.isRefresh());
    }

    @Test
    public void addPartnerThenItIsListed() {
        MainActivity main = loginAs("13800000006");
        tapHome(main, "新增合作商");
        NewPartnersActivity add = next(main, NewPartnersActivity.class);
        tap(add, R.id.btn_login);
        // Local checks toast synchronously, so the latest toast can be read at once; answers from
        // the server need waitForToast.
        assertEquals("请输入合作商名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "新锐商行");
        // Seven digits fails the 11-digit rule before any request is made.
        type(add, R.id.et_phone, "1396666");
        tap(add, R.id.btn_login);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        // 13800000000 is already an account, which the server refuses.
        type(add, R.id.et_phone, "13800000000");
        tap(add, R.id.btn_login);
        waitForToast("该手机号已注册");
        assertFalse(add.isFinishing());
        type(add, R.id.et_phone, "13966660001");
        tap(add, R.id.btn_login);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        tapHome(main, "合作商管理");
        ChannelManageActivity ch = next(main, ChannelManageActivity.class);
        waitRows(ch);
        // The new partner is listed alongside the account's existing ones.
        assertTrue(rows(ch).containsAll(List.of("新锐商行", "13966660001", "华联小超市")));
    }

    @Test
    public void channelActivationDetailByDayAndMonthAndFullList() {
        MainActivity main = dataTab("13800000000");
        tapText(main.findViewById(R.id.listview), "明远商贸");
        ActivateDetailActivity detail = next(main, ActivateDetailActivity.class);
        BarChart chart = detail.findViewById(R.id.barChart_new_data1);
        waitUntil(() -> chart.getData() != null && rows(detail).size() > 0);
        String today = LocalDate.now().toString();
        assertEquals(today, text(detail, R.id.tv_new_data_time));
        // Day mode draws 7 bars ending today. Index 6 carries today's label, and substring(5) cuts
        // the year and dash off yyyy-MM-dd to leave MM-dd.
        assertEquals(7, chart.getData().getEntryCount());
        assertEquals(today.substring(5), label(chart, 6));
        assertTrue(total(chart) >= 1);
        List<String> latest = snTimes(rows(detail));
        // Six texts are three activation rows, each an SN and its time.
        assertEquals(6, latest.size());

        tap(detail, R.id.tv_new_data_yue1);
        // Month mode draws 6 bars; index 5 is the current month in yyyy-MM form.
        waitUntil(() -> chart.getData().getEntryCount() == 6);
        assertEquals(YearMonth.now().toString(), label(chart, 5));
        assertEquals(YearMonth.now().toString(), text(detail, R.id.tv_new_data_time));

        // Month picker: the chart ends at the month picked.
        tap(detail, R.id.tv_new_data_time);
        View picker = popup().getContentView();
        YearMonth prev = YearMonth.now().minusMonths(1);
        ((NumberPicker) picker.findViewById(com.always.library.R.id.np_year)).setValue(prev.getYear());
        ((NumberPicker) picker.findViewById(com.always.library.R.id.np_month)).setValue(prev.getMonthValue());
        tap(picker.findViewById(R.id.tv_confrim));
        waitUntil(() -> prev.toString().equals(label(chart, 5)));
        assertEquals(prev.toString(), text(detail, R.id.tv_new_data_time));

        tap(detail, R.id.tv_new_data_ri1);
        waitUntil(() -> chart.getData().getEntryCount() == 7);

        tap(detail, R.id.rl_more);
        ActivateMoreActivity more = next(detail, ActivateMoreActivity.class);
        waitRows(more);
        List<String> all = snTimes(rows(more));
        assertTrue(all.size() > latest.size());
        assertEquals(latest, all.subList(0, latest.size()));
        // Compares times two apart at odd positions, so each row's time is not older than the next
        // row's. This relies on the time texts sorting lexically in time order.
        for (int i = 1; i + 2 < all.size(); i += 2) assertTrue(all.get(i).compareTo(all.get(i + 2)) >= 0);
    }

    @Test
    public void activationDetailPeriodWithoutRowsClearsTheChart() {
        MainActivity main = dataTab("13800000000");
        tapText(main.findViewById(R.id.listview), "明远商贸");
        ActivateDetailActivity detail = next(main, ActivateDetailActivity.class);
        BarChart chart = detail.findViewById(R.id.barChart_new_data1);
        waitUntil(() -> chart.getData() != null && chart.getData().getEntryCount() == 7);
        // A success answer with an empty data array.
        failNext("/activationDateAndNum", "{\"code\":200,\"msg\":\"操作成功\",\"data\":[]}");
        tap(detail, R.id.tv_new_data_yue1);
        assertEquals(YearMonth.now().toString(), text(detail, R.id.tv_new_data_time));
        // An empty period must clear the chart rather than leave the previous bars.
        assertEquals(0, chart.getData().getEntryCount());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    static String label(BarChart chart, int x) {
        // Reads the label the chart itself would draw at index x, through the x axis formatter.
        return chart.getXAxis().getValueFormatter().getFormattedValue(x, chart.getXAxis());
    }

    static float total(BarChart chart) {
        float sum = 0;
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        // Sums the bar heights of the first data set only.
        for (int i = 0; i < set.getEntryCount(); i++) sum += set.getEntryForIndex(i).getY();
        return sum;
    }

    /** SN and time pairs of activation rows. */
    static List<String> snTimes(List<String> texts) {
        List<String> out = new ArrayList<>();
        // Pairs each text starting with YX with the text right after it. The bound i + 1 < size
        // keeps an SN in the last position from pairing with nothing.
        for (int i = 0; i + 1 < texts.size(); i++) {
            if (texts.get(i).startsWith("YX")) { out.add(texts.get(i)); out.add(texts.get(i + 1)); }
        }
        return out;
    }

    @Test
    public void fullActivationRankingOpensChannelDetail() {
        MainActivity main = dataTab("13800000000");
        String n4 = text(main, R.id.tv_number4);
        tap(main, R.id.rl_more);
        ActivateListActivity list = next(main, ActivateListActivity.class);
        // The count looks like (12), and the full ranking screen shows the same text.
        assertTrue(n4.matches("\\(\\d+\\)") && texts(list.findViewById(R.id.tv_number4)).contains(n4));
        waitRows(list);
        List<String> ranking = rows(list);
        assertTrue(ranking.containsAll(List.of("明远商贸", "伟业电器", "敏捷通讯", "代理0008")));
        // 明远商贸 ranks above 代理0008.
        assertTrue(ranking.indexOf("明远商贸") < ranking.indexOf("代理0008"));
        // A channel without activations: empty list, all-zero chart.
        tapText(list.findViewById(R.id.listview), "代理0008");
        ActivateDetailActivity detail = next(list, ActivateDetailActivity.class);
        BarChart chart = detail.findViewById(R.id.barChart_new_data1);
        // The list must be GONE and the empty view shown before the chart total is checked.
        waitUntil(() -> chart.getData() != null && detail.findViewById(R.id.emptyView).isShown()
                && detail.findViewById(R.id.listview).getVisibility() == View.GONE);
        assertEquals(0f, total(chart), 0f);
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        MainActivity main = dataTab("13800000000");
        tapText(main.findViewById(R.id.listview), "明远商贸");
        ActivateDetailActivity detail = next(main, ActivateDetailActivity.class);
        waitUntil(() -> ((BarChart) detail.findViewById(R.id.barChart_new_data1)).getData() != null);
        // The session ends on the server while the app still holds the token.
        SharedPreferencesUtil.setPrefString(app(), "token", "expired");
        tap(detail, R.id.rl_more);
        // The more list makes one request, so one login screen is expected. The detail screen
        // below makes two, so two are expected there.
        expectLogin(next(detail, ActivateMoreActivity.class), 1);
        tap(main, R.id.rl_more);
        expectLogin(next(main, ActivateListActivity.class), 1);
        tapText(main.findViewById(R.id.listview), "明远商贸");
        expectLogin(next(main, ActivateDetailActivity.class), 2);

        // Child 0 of the bottom bar is the home tab, where the grid entries are.
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(0));
        tapHome(main, "设备管理");
        expectLogin(next(main, DeviceManageActivity.class), 1);
        tapHome(main, "合作商管理");
        expectLogin(next(main, ChannelManageActivity.class), 1);
        tapHome(main, "新增合作商");
        NewPartnersActivity add = next(main, NewPartnersActivity.class);
        type(add, R.id.et_name, "过期");
        type(add, R.id.et_phone, "13966660002");
        tap(add, R.id.btn_login);
        // The add form makes its request only when submitted, hence the fields are filled and sent
        // first.
        expectLogin(add, 1);
    }

    /** The screen's requests (n of them) each meet the 401: toast, logged out, login screen, closed. */
    static void expectLogin(Activity screen, int n) {
        List<String> started = new ArrayList<>();
        waitUntil(() -> {
            // Collects every started activity until exactly n have appeared. A surplus would make
            // the size check stay false and the wait would time out.
            for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
            return started.size() == n;
        });
        // Every start must be LoginActivity, with no other screen among them.
        assertEquals(java.util.Collections.nCopies(n, LoginActivity.class.getName()), started);
        assertTrue(screen.isFinishing());
        assertEquals("登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferencesUtil.getPrefBoolean(app(), "islogin", true));
    }
}
