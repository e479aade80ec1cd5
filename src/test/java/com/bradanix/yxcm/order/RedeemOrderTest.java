/*
 * Opens the redemption order list and checks an order in the first tab. In the second tab it views
 * a shipped order's device sheet and confirms receipt, after which the order leaves that tab and
 * shows in the third as complete. Rows are matched by their points text.
 */
package com.bradanix.yxcm.order;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activitya.order.RedeemOrderActivity;

import java.util.List;

import org.junit.Test;

/** The redemption orders an agent started (兑换订单); confirm receipt of a shipped one. */
public class RedeemOrderTest extends OrderScreens {
    @Test
    public void tracksOrdersAndConfirmsReceiptOfShippedOne() {
        RedeemOrderActivity screen = openFromHome("13800000091", "兑换订单", RedeemOrderActivity.class);
        assertTrue(texts(row(screen, "订单积分：3000")).contains("3台"));
        tap(screen, R.id.rel_data2);
        View order = row(screen, "订单积分：1000");
        assertTrue(texts(order).containsAll(List.of("远航电器", "确认收款")));
        tap(order.findViewById(R.id.tv_more));
        waitShown(() -> sheet(screen).equals(List.of("订单台数", "YX2406009205")));
        // Confirming receipt removes the order from this tab.
        tap(order.findViewById(R.id.tv_btnsure));
        waitForToast("确认收货成功");
        noRow(screen, "订单积分：1000");
        tap(screen, R.id.rel_data3);
        assertTrue(texts(row(screen, "订单积分：1000")).containsAll(List.of("兑换完成", "到账时间")));
    }
}
