/*
 * Runs the contract list screen under Robolectric. Each test logs in through the home grid,
 * switches status tabs and the business-type menu, searches by order number, and follows rows into
 * the detail, logistics, shipping and photo screens. Every test starts from openFromHome, so the
 * first page has loaded before any tap, and row and noRow wait again after each tab switch or
 * search. Shipping moves an order out of the undelivered tab on the server, so each shipping test
 * works on its own order number. Checks read visible texts, the clipboard, window alpha and
 * toasts.
 */
package com.bradanix.yxcm.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activitya.signingform.ContractManagementActivity;
import com.bradanix.yxcm.activitya.signingform.DoingActivity;
import com.bradanix.yxcm.activitya.signingform.LogisticsTrackingActivity;
import com.bradanix.yxcm.activitya.signingform.RejectedActivity;
import com.bradanix.yxcm.activitya.signingform.UnshippedActivity;

import java.util.List;

import org.junit.Test;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.kongzue.baseframework.util.JumpParameter;

/** Contracts (签约单) by status, detail and logistics, shipping, the rejected-photo screen. */
public class ContractTest extends OrderScreens {
    /**
     * Returns the clipboard's current text through the platform ClipboardManager; the tests call
     * it right after a copy tap, so the text is the one that tap put there.
     */
    static String clipboard() {
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /**
     * Returns the four status counters of the list header in tab order, each shown as a number in
     * parentheses such as "(1)". Comparing the whole list lets one waitUntil check all four at
     * once.
     */
    static List<String> counts(ContractManagementActivity s) {
        return List.of(text(s, R.id.tv_data11), text(s, R.id.tv_data22), text(s, R.id.tv_data33), text(s, R.id.tv_data44));
    }

    @Test
    public void listsContractsByStatusTypeAndNumber() {
        ContractManagementActivity screen = openFromHome("13800000091", "签约单管理", ContractManagementActivity.class);
        // For this agent each status tab starts with one contract, so all four counters read
        // "(1)".
        waitUntil(() -> counts(screen).equals(List.of("(1)", "(1)", "(1)", "(1)")));
        // The first tab's row carries the instalment plan, delivery by courier, the recipient and
        // the ship-time label, in any order.
        assertTrue(texts(row(screen, "SO910001")).containsAll(List.of("分期", "寄件", "韩梅", "发货时间")));
        tap(screen, R.id.rel_data3);
        assertTrue(texts(row(screen, "SO910002")).contains("解约时间"));
        tap(screen, R.id.rel_data4);
        assertTrue(texts(row(screen, "SO910003")).containsAll(List.of("买断", "自提")));
        // Opening the business-type menu and taking its first button filters by 分期, which the type
        // label then shows.
        tap(screen, R.id.rl_change);
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn1));
        assertEquals("分期", text(screen, R.id.tv_yewu));
        // With the filter on, tabs 2 and 4 drop to "(0)". The fourth tab, still selected, loses
        // its buyout order and shows the empty view.
        waitUntil(() -> counts(screen).equals(List.of("(1)", "(0)", "(1)", "(0)")));
        noRow(screen, "SO910003");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
        tap(screen, R.id.rel_data1);
        row(screen, "SO910001");
        // A search text that no contract number contains hides the row, and clearing it with the
        // delete icon brings the row back.
        type(screen, R.id.eSearch, "SO9109");
        noRow(screen, "SO910001");
        tap(screen, R.id.iv_delete);
        row(screen, "SO910001");
    }

    @Test
    public void listEndsOnServerErrorAndTypeMenuUndimsOnBack() {
        ContractManagementActivity screen = openFromHome("13800000091", "签约单管理", ContractManagementActivity.class);
        row(screen, "SO910001");
        // failNext makes the next call to the list endpoint answer with code 500, so the tab
        // switch that follows gets an error instead of rows.
        failNext("/purchase/app/list", "{\"code\":500,\"msg\":\"服务器繁忙\"}");
        tap(screen, R.id.rel_data3);
        waitForToast("服务器繁忙");
        // The error must still end the refresh state, or every later row/noRow wait on !isRefresh
        // would never finish.
        assertFalse(((LRecyclerView) screen.findViewById(R.id.listview)).isRefresh());
        // The failed load leaves no row of the previous tab behind.
        noRow(screen, "SO910001");
        tap(screen, R.id.rl_change);
        // Opening the type menu dims the activity window to exactly 0.4 alpha; the delta of 0
        // demands the exact float.
        assertEquals(0.4f, screen.getWindow().getAttributes().alpha, 0f);
        View menu = shadowOf(app()).getLatestPopupWindow().getContentView().getRootView();
        // Back is sent to the popup's root as a down/up pair, as a hardware key press arrives. The
        // popup must then close and restore full window alpha.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void showsDetailWithLatestLogisticsAndTheTimeline() {
        ContractManagementActivity list = openFromHome("13800000091", "签约单管理", ContractManagementActivity.class);
        tap(row(list, "SO910001"));
        DoingActivity detail = next(list, DoingActivity.class);
        // The detail screen fills in logistics after it opens, so the test waits for the latest
        // status text before reading the rest.
        waitUntil(() -> text(detail, R.id.tv_query).equals("已签收"));
        assertEquals("【南京市】快件已签收，签收人：韩梅", text(detail, R.id.tv_query_address));
        // Reads every text in the decor view, so these labels may sit anywhere in the layout.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("签约中", "YX2406009101", "分期", "寄件",
                "¥299.00*6期", "韩梅  13712349103", "地址：江苏省南京市鼓楼区中山路18号")));
        // The copy button beside the order number puts the order number on the clipboard, not the
        // device SN.
        tap(detail, R.id.tv_copy);
        assertEquals("SO910001", clipboard());
        tap(detail, R.id.rl_query);
        LogisticsTrackingActivity track = next(detail, LogisticsTrackingActivity.class);
        ViewGroup lines = track.findViewById(R.id.listview);
        // The timeline has three rows. Each yields two texts with the message first, so texts 0, 2
        // and 4 are the three messages, newest first.
        waitShown(() -> lines.getChildCount() == 3);
        assertEquals("顺丰速运 SF1409100001", text(track, R.id.tv_receiver_user));
        assertEquals(List.of("【南京市】快件已签收，签收人：韩梅", "【南京市】快件正在派送中", "【南京市】快递员已揽收"),
                List.of(texts(lines).get(0), texts(lines).get(2), texts(lines).get(4)));
        // On this screen the copy button copies only the waybill number, without the courier name.
        tap(track, R.id.tv_copy);
        assertEquals("SF1409100001", clipboard());
    }

    /** Opens the undelivered order of agent 13800000092 from the 待发货 tab, searched by number. */
    static UnshippedActivity undelivered(ContractManagementActivity list, String orderNo) {
        // Selects the second (待发货) tab and narrows it by search, so row finds just that order
        // however many the tab holds. The list stays open underneath and is seen again once the
        // ship screen finishes.
        tap(list, R.id.rel_data2);
        type(list, R.id.eSearch, orderNo);
        tap(row(list, orderNo));
        return next(list, UnshippedActivity.class);
    }

    @Test
    public void shipsByCourierWithScannedWaybill() {
        ContractManagementActivity list = openFromHome("13800000092", "签约单管理", ContractManagementActivity.class);
        // The counter is empty until the first counts arrive.
        waitUntil(() -> !text(list, R.id.tv_data22).isEmpty());
        // Strips the parentheses, so "(3)" becomes 3, to compare with one less after shipping.
        int undelivered = Integer.parseInt(text(list, R.id.tv_data22).replaceAll("\\D", ""));
        UnshippedActivity ship = undelivered(list, "SO920001");
        assertTrue(texts(ship.findViewById(R.id.rl_wfh)).contains("地址：安徽省合肥市蜀山区长江西路5号"));
        // The SN is typed here and the waybill comes from the scanner, so both input routes are
        // used in one shipment.
        type(ship, R.id.et_sn, "YX2406009203");
        tap(ship, R.id.rl_fhfs);
        pick("快递发货");
        tap(ship, R.id.rl_kdgs);
        pick("顺丰速运");
        scan(ship, R.id.iv_kd, "SF1409200001");
        tap(ship, R.id.btn_login);
        waitUntil(ship::isFinishing);
        // Back on the list, the undelivered counter drops by one, for example from "(3)" to "(2)",
        // and the order leaves that tab.
        waitUntil(() -> text(list, R.id.tv_data22).equals("(" + (undelivered - 1) + ")"));
        noRow(list, "SO920001");
        // The shipped order now shows in the first tab with a ship time. Its detail reports in
        // transit and the SN that was typed.
        tap(list, R.id.rel_data1);
        tap(row(list, "SO920001", "发货时间"));
        DoingActivity detail = next(list, DoingActivity.class);
        waitUntil(() -> text(detail, R.id.tv_query).equals("运输中"));
        assertEquals("YX2406009203", text(detail, R.id.tv_sn));
    }

    @Test
    public void shipsWithoutCourierWithScannedSnAndPhoto() throws Exception {
        ContractManagementActivity list = openFromHome("13800000092", "签约单管理", ContractManagementActivity.class);
        UnshippedActivity ship = undelivered(list, "SO920002");
        // This order shows no delivery address block.
        assertEquals(View.GONE, ship.findViewById(R.id.rl_wfh).getVisibility());
        // Here the SN comes from the scanner instead of the keyboard.
        scan(ship, R.id.iv_sn, "YX2406009204");
        tap(ship, R.id.rl_fhfs);
        // Choosing no courier reveals the photo grid, which must hold a proof photo before submit
        // is accepted.
        pick("无需快递");
        assertEquals(View.VISIBLE, ship.findViewById(R.id.ll_pic).getVisibility());
        pickPhoto(ship);
        tap(ship, R.id.btn_login);
        waitUntil(ship::isFinishing);
        // the list reloads its tab on return; a user waits for it before switching tabs
        LRecyclerView rows = list.findViewById(R.id.listview);
        waitShown(() -> !rows.isRefresh());
        // The fourth tab then lists the order with a ship time.
        tap(list, R.id.rel_data4);
        row(list, "SO920002", "发货时间");
    }

    @Test
    public void shippingChecksAndRefusedDevice() {
        ContractManagementActivity list = openFromHome("13800000092", "签约单管理", ContractManagementActivity.class);
        UnshippedActivity ship = undelivered(list, "SO920003");
        // Each submit reports the first missing field in a fixed order: SN, ship method, courier,
        // then waybill. Filling one field moves on to the next message.
        tap(ship, R.id.btn_login);
        waitForToast("请输入或扫描SN");
        // This SN belongs to no device of this agent, so once the form is complete the server
        // refuses it.
        type(ship, R.id.et_sn, "YX2405001001");
        tap(ship, R.id.btn_login);
        waitForToast("请选择发货方式");
        tap(ship, R.id.rl_fhfs);
        pick("快递发货");
        tap(ship, R.id.btn_login);
        waitForToast("请选择快递公司");
        tap(ship, R.id.rl_kdgs);
        pick("圆通速递");
        tap(ship, R.id.btn_login);
        waitForToast("请填写快递单号");
        type(ship, R.id.et_kdnumber, "YT0000000001");
        tap(ship, R.id.btn_login);
        waitForToast("设备不存在或不属于您");
        // Switching to no courier drops the courier and waybill checks and asks for the proof
        // photo instead.
        tap(ship, R.id.rl_fhfs);
        pick("无需快递");
        tap(ship, R.id.btn_login);
        waitForToast("请上传凭证");
    }

    /** Nothing opens RejectedActivity: started here with the order JSON under "str", as it reads it. */
    @Test
    public void rejectedScreenShowsOrderRemarkAndTakesOnePhoto() throws Exception {
        ContractManagementActivity list = openFromHome("13800000091", "签约单管理", ContractManagementActivity.class);
        // The fourth tab's order is the buyout one with self pickup.
        tap(list, R.id.rel_data4);
        tap(row(list, "SO910003"));
        DoingActivity detail = next(list, DoingActivity.class);
        assertEquals("已完成", text(detail, R.id.tv_type));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_query).getVisibility()); // no waybill, no lookup
        // Hands the detail's own "str" parameter on, so the photo screen reads the same order
        // data.
        detail.jump(RejectedActivity.class, new JumpParameter().put("str", detail.getParameter().get("str")));
        RejectedActivity rejected = next(detail, RejectedActivity.class);
        assertTrue(texts(rejected.getWindow().getDecorView()).containsAll(List.of("照片补录", "YX2406009105", "买断", "自提",
                "¥599.00*1期", "邓琳  13712349105", "SO910003", "交付照片模糊，请重新上传")));
        // One photo is added and then deleted, which leaves the single cell empty again with its
        // delete icon hidden.
        pickPhoto(rejected);
        ViewGroup grid = rejected.findViewById(R.id.gridview);
        tap(grid.getChildAt(0).findViewById(R.id.iv_delete));
        waitShown(() -> grid.getChildAt(0).findViewById(R.id.iv_delete).getVisibility() == View.GONE);
        // With no photo in the grid, submit starts no other screen.
        tap(rejected, R.id.btn_login);
        assertNull(shadowOf(rejected).getNextStartedActivity());
    }
}
