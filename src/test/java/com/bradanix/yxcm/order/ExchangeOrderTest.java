/*
 * Tests the swap order list: searching by shop name, accepting an order that opens the ship
 * screen, adding device SNs by typing or scanning, and viewing the shipped tab's device sheet. A
 * second test logs in as two agents in turn, so one takes an order the other still shows, then
 * walks through the ship screen's checks in order.
 */
package com.bradanix.yxcm.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activitya.order.ExchangeOrderActivity;
import com.bradanix.yxcm.activitya.order.SendActivity;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.util.List;

import org.junit.Test;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

/** Swap orders (换购订单) other agents started: accept one, ship its devices, view them. */
public class ExchangeOrderTest extends OrderScreens {
    @Test
    public void acceptsShipsAndShowsTheDevices() {
        ExchangeOrderActivity screen = openFromHome("13800000092", "换购订单", ExchangeOrderActivity.class);
        type(screen, R.id.eSearch, "顺达通讯");
        // Accepting from the list opens the ship screen, which asks for as many devices as the
        // order counts.
        tap(row(screen, "顺达通讯", "2台").findViewById(R.id.tv_btnsure));
        waitForToast("接单成功");
        SendActivity send = next(screen, SendActivity.class);
        assertEquals("需发货2台", text(send, R.id.tv_number));
        type(send, R.id.et_sn, "YX2406009201");
        // An SN joins the list only through rl_add; the second SN comes from the scanner.
        tap(send, R.id.rl_add);
        scan(send, R.id.iv_scan, "YX2406009202");
        tap(send, R.id.rl_add);
        tap(send, R.id.btn_login);
        waitForToast("发货成功");
        assertTrue(send.isFinishing());
        // A shipped order leaves the first tab and shows under the third, where tv_more opens the
        // sheet of its devices.
        noRow(screen, "顺达通讯", "2台");
        tap(screen, R.id.rel_data3);
        View shipped = row(screen, "顺达通讯", "2台");
        tap(shipped.findViewById(R.id.tv_more));
        waitShown(() -> sheet(screen).equals(List.of("订单台数", "YX2406009201", "YX2406009202")));
    }

    /** An order another agent took first; the ship screen's checks and a refused device. */
    @Test
    public void takenOrderAndShippingChecks() {
        ExchangeOrderActivity late = openFromHome("13800000091", "换购订单", ExchangeOrderActivity.class);
        type(late, R.id.eSearch, "聚鑫商行");
        // Keeps this row from the first agent's screen. It still offers accept after the other
        // agent has taken the order.
        View stale = row(late, "聚鑫商行", "1台");

        SharedPreferencesUtil.setPrefBoolean(app(), "islogin", false); // logged out, then in as another agent
        ExchangeOrderActivity first = openFromHome("13800000092", "换购订单", ExchangeOrderActivity.class);
        type(first, R.id.eSearch, "聚鑫商行");
        tap(row(first, "聚鑫商行", "1台").findViewById(R.id.tv_btnsure));
        waitForToast("接单成功");
        // Leaving the ship screen without shipping keeps the order under the second tab, where the
        // same button reopens shipping.
        tap(next(first, SendActivity.class), R.id.ll_btn_back);
        tap(first, R.id.rel_data2);
        tap(row(first, "聚鑫商行", "1台").findViewById(R.id.tv_btnsure));
        SendActivity send = next(first, SendActivity.class);
        // The checks run in this order: empty field, fewer devices than ordered, the same SN
        // twice, more than the order count, then a device the server refuses.
        tap(send, R.id.rl_add);
        waitForToast("请输入设备SN");
        tap(send, R.id.btn_login);
        waitForToast("请添加1台设备");
        type(send, R.id.et_sn, "YX2405001001");
        tap(send, R.id.rl_add);
        type(send, R.id.et_sn, "YX2405001001");
        tap(send, R.id.rl_add);
        waitForToast("该设备已添加");
        type(send, R.id.et_sn, "YX2406009203");
        tap(send, R.id.rl_add);
        waitForToast("最多添加1台设备");
        tap(send, R.id.btn_login);
        waitForToast("设备YX2405001001不存在或不属于您");

        // The first agent's stale row is now refused and starts no screen.
        tap(stale.findViewById(R.id.tv_btnsure));
        waitForToast("该订单已被其他代理接单");
        assertNull(shadowOf(late).getNextStartedActivity());
    }

    @Test
    public void listEndsOnServerError() {
        ExchangeOrderActivity screen = openFromHome("13800000092", "换购订单", ExchangeOrderActivity.class);
        failNext("/redeemPoints/app/list", "{\"code\":500,\"msg\":\"服务器繁忙\"}");
        tap(screen, R.id.rel_data2);
        waitForToast("服务器繁忙");
        // The error must also end the refresh state.
        assertFalse(((LRecyclerView) screen.findViewById(R.id.listview)).isRefresh());
    }
}
