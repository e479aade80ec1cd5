/*
 * Runs the app's money screens end to end on a phone-sized screen: account entries, pre-income,
 * income ranking, reconciliation, bank cards, withdrawal and point exchange. Each test logs in
 * with one of several seeded phone numbers, which differ in cards, balance and points. It then
 * drives real views with taps, synthetic touch events, key events and popup pickers, and waits for
 * server-backed texts. Seed dates are moved by seed() so that they keep the same distance from
 * today. Charts are checked by capturing every string a draw writes to a canvas. failNext swaps in
 * a chosen reply body for one request path, which lets the tests check empty and error replies.
 */
package com.bradanix.yxcm.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradanix.yxcm.AppTest;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activitya.PreRevenueActivity;
import com.bradanix.yxcm.activitya.account.AccountDetailsActivity;
import com.bradanix.yxcm.activityb.IncomeDetailActivity;
import com.bradanix.yxcm.activityb.IncomeListActivity;
import com.bradanix.yxcm.activityb.IncomeMoreActivity;
import com.bradanix.yxcm.activitye.AccountReconcationActivity;
import com.bradanix.yxcm.activitye.AccountReconcationMoreActivity;
import com.bradanix.yxcm.activitye.ActivityDebitCard;
import com.bradanix.yxcm.activitye.AddCardActivity;
import com.bradanix.yxcm.activitye.AddCardBankActivity;
import com.bradanix.yxcm.activitye.BranchListActivity;
import com.bradanix.yxcm.activitye.WithdrawalActivity;
import com.bradanix.yxcm.activitye.WithdrawalJfActivity;
import com.bradanix.yxcm.fragment.BFragment;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.ShareConfig;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.always.library.galleryfinal.PhotoPickActivity;

/** Money screens from the app's start against the backend stand-in (a phone-sized screen). */
@Config(qualifiers = "w360dp-h800dp")
public class MoneyTest extends AppTest {

    /** Where a seed.json date lands: the stand-in shifts the seed so that its "today" is today. */
    static LocalDate seed(String date) {
        // Adds the day distance between the fixed reference day and today; for example, if today
        // is 10 days after the reference, a seed day 30 days before the reference lands 20 days
        // ago.
        return LocalDate.parse(date).plusDays(ChronoUnit.DAYS.between(LocalDate.parse("2025-06-15"), LocalDate.now()));
    }

    /**
     * Logs in, then taps the bottom bar's child at that index; the tests use 1 for the income
     * ranking and 3 for the mine tab.
     */
    static MainActivity tab(String phone, int tab) {
        MainActivity main = loginAs(phone);
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(tab));
        return main;
    }

    /** What the screen shows, without the list's hidden pull-to-refresh texts. */
    static List<String> shown(Activity a) {
        // Collects every text under the window's decor view in view order, so index checks such as
        // get(1) depend on layout order.
        List<String> t = texts(a.getWindow().getDecorView());
        // Those list texts exist even when hidden; without removing them, ordering and absence
        // checks would see extra entries.
        t.removeAll(Arrays.asList("正在刷新...", "没有更多了"));
        return t;
    }

    /**
     * Passes only once every given text shows at the same time.
     */
    static void waitShown(Activity a, String... texts) {
        waitUntil(() -> shown(a).containsAll(Arrays.asList(texts)));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the latest popup window's content; the caller must have opened a popup first, or the
     * call fails.
     */
    static View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** In the open date picker: that date's year and month, confirm. */
    static void pickMonth(LocalDate d) {
        // Sets the year and month pickers straight from the date and ignores its day.
        View v = popup();
        ((NumberPicker) v.findViewById(com.always.library.R.id.np_year)).setValue(d.getYear());
        ((NumberPicker) v.findViewById(com.always.library.R.id.np_month)).setValue(d.getMonthValue());
        tap(v.findViewById(com.always.library.R.id.tv_confrim));
    }

    static void touch(View v, int action, float x, float y) {
        // The same time stands for the event's down time and event time, which is enough for
        // single synthetic touches.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Returns the event to the pool once it has been dispatched.
        e.recycle();
    }

    /** Slides a row of the card list left, opening its menu. */
    static void swipe(RecyclerView rv, int row) {
        // Uses child order, so row means an on-screen child and not an adapter position.
        View item = rv.getChildAt(row);
        float y = item.getTop() + item.getHeight() / 2f;
        touch(rv, MotionEvent.ACTION_DOWN, 300, y);
        // Thirteen 20-pixel steps from 280 down to 40 make a 260-pixel leftward drag at the row's
        // vertical centre, far enough to open the menu.
        for (int x = 280; x >= 40; x -= 20) touch(rv, MotionEvent.ACTION_MOVE, x, y);
        touch(rv, MotionEvent.ACTION_UP, 40, y);
    }

    /** A finger tap on a view inside the list. */
    static void tapIn(RecyclerView rv, View target) {
        android.graphics.Rect r = new android.graphics.Rect();
        // Converts the target's bounds into list coordinates, so the touch lands on that child
        // even when it sits inside a row.
        target.getDrawingRect(r);
        rv.offsetDescendantRectToMyCoords(target, r);
        touch(rv, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
        touch(rv, MotionEvent.ACTION_UP, r.centerX(), r.centerY());
        // Runs the posted click work so that its effects show before the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View fragment(MainActivity main, Class<?> cls) {
        // Returns the view of the first attached fragment of that type; if none is attached,
        // throws with the class's short name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError(cls.getSimpleName());
    }

    static String xLabel(BarChart chart, int i) {
        // Asks the chart's own axis formatter for bar i's label, so the tests compare against
        // exactly what the chart draws.
        return chart.getXAxis().getValueFormatter().getFormattedValue(i, null);
    }

    /** The texts a draw of the view writes, in order (the chart's labels, then its marker's lines). */
    static List<String> drawnTexts(View v) {
        List<String> out = new ArrayList<>();
        // The bitmap needs the view's laid-out size; a view with zero width or height makes
        // createBitmap throw.
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)) {
            // Each drawText and drawTextRun overload records the drawn text instead of painting
            // it, so the list holds labels, the marker and any empty-chart message.
            @Override public void drawText(String text, float x, float y, Paint paint) { out.add(text); }
            @Override public void drawText(char[] text, int index, int count, float x, float y, Paint paint) { out.add(new String(text, index, count)); }
            @Override public void drawText(String text, int start, int end, float x, float y, Paint paint) { out.add(text.substring(start, end)); }
            @Override public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) { out.add(text.subSequence(start, end).toString()); }
            @Override public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) { out.add(new String(text, index, count)); }
            @Override public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) { out.add(text.subSequence(start, end).toString()); }
        });
        return out;
    }

    /** Taps along the chart until the marker shows bar i; returns the marker's two lines. */
    static String markerOfBar(BarChart chart, int i) {
        // Taps every 4 pixels across the middle height; each tap may move the highlight, and the
        // chart is redrawn to read its marker.
        for (int x = 0; x < chart.getWidth(); x += 4) {
            touch(chart, MotionEvent.ACTION_DOWN, x, chart.getHeight() / 2f);
            touch(chart, MotionEvent.ACTION_UP, x, chart.getHeight() / 2f);
            List<String> drawn = drawnTexts(chart);
            // The marker draws its label line right before a line starting with the amount prefix;
            // a match needs both, with the label equal to bar i's axis label.
            for (int k = 1; k < drawn.size(); k++) {
                if (drawn.get(k).startsWith("金额：") && drawn.get(k - 1).equals(xLabel(chart, i))) return drawn.get(k - 1) + "\n" + drawn.get(k);
            }
        }
        // Reached only when no tap position highlighted bar i.
        throw new AssertionError("no marker for bar " + i);
    }

    @Test
    public void accountEntriesByMonthDirectionAndAccount() {
        MainActivity main = loginAs("13800000000");
        tap(main, R.id.tv_home_ri);
        AccountDetailsActivity details = next(main, AccountDetailsActivity.class);
        // The seed's withdrawal entry falls on this shifted day, so the picked month always holds
        // it.
        LocalDate may16 = seed("2025-05-16");
        tap(details, R.id.ll_select);
        pickMonth(may16);
        // The month header is built as the year plus the two-digit month; for example, month 3
        // gives 03.
        waitShown(details, may16.getYear() + "年" + may16.format(DateTimeFormatter.ofPattern("MM")) + "月", "提现至中国工商银行(尾号3445)", "-50.00");
        tap(details, R.id.ll_shaixuan);
        // The second filter button hides the withdrawal, and the wait passes once the negative
        // amount is gone.
        tap(popup().findViewById(R.id.btn2));
        waitUntil(() -> !shown(details).contains("-50.00"));
        tap(details, R.id.ll_shaixuan);
        // The third filter keeps only outgoing entries, so the withdrawal returns and the
        // instalment income does not.
        tap(popup().findViewById(R.id.btn3));
        waitShown(details, "支出", "提现至中国工商银行(尾号3445)");
        assertFalse(shown(details).contains("分期收益第3期"));
        tap(details, R.id.ll_zh);
        // The second account choice switches to an account that has no entries, so the empty
        // message shows.
        tap(popup().findViewById(R.id.btn2));
        waitShown(details, "返利账户", "暂无数据");
    }

    /** The user presses the back key while the latest popup shows. */
    static void backOnPopup() {
        // Sends the key to the popup's root view, where the popup handles back itself, and not to
        // the activity.
        View decor = popup().getRootView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs the dismiss callbacks, which restore the window alpha.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void accountMenusDimOnlyWhileOpen() {
        MainActivity main = loginAs("13800000000");
        tap(main, R.id.tv_home_ri);
        AccountDetailsActivity details = next(main, AccountDetailsActivity.class);
        for (int menu : new int[]{R.id.ll_shaixuan, R.id.ll_zh}) {
            tap(details, menu);
            // A down event inside the popup must leave the popup open and the window dimmed; the
            // two-pixel point falls on the popup's edge.
            touch(popup().getRootView(), MotionEvent.ACTION_DOWN, 2, 2); // a tap on the menu's blank edge
            // The window dims to 0.4 alpha only while the menu is open.
            assertEquals(0.4f, details.getWindow().getAttributes().alpha, 0f);
            backOnPopup();
            assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
            // Closing by back returns the alpha to 1; the loop repeats this for both menus.
            assertEquals(1f, details.getWindow().getAttributes().alpha, 0f);
        }
    }

    @Test
    public void preIncomeBalanceChartAndPeriods() {
        MainActivity main = loginAs("13800000000");
        RecyclerView grid = main.findViewById(R.id.rv_home_classif);
        View[] entry = new View[1];
        // The grid scrolls 100 pixels per poll until a child holding the entry's text is bound;
        // the array lets the lambda hand that child back.
        waitUntil(() -> { // the user swipes the shortcut row until the entry shows
            grid.scrollBy(100, 0);
            for (int i = 0; i < grid.getChildCount(); i++) if (texts(grid.getChildAt(i)).contains("预收益查询")) entry[0] = grid.getChildAt(i);
            return entry[0] != null;
        });
        tap(entry[0]);
        PreRevenueActivity pre = next(main, PreRevenueActivity.class);
        waitShown(pre, "¥ 60.00", "1期", "6期", "预收益:¥30.00");
        BarChart chart = pre.findViewById(R.id.barChart_new_data1);
        waitUntil(() -> chart.getData() != null);
        // The day view's bar 6 is six days from today, so it has seven bars, indexed 0 to 6.
        assertEquals(LocalDate.now().plusDays(6).format(DateTimeFormatter.ofPattern("MM-dd")), xLabel(chart, 6));
        tap(pre, R.id.tv_new_data_yue1);
        // The month switch replaces the seven day bars with six month bars, starting at the
        // current month.
        waitUntil(() -> chart.getData().getEntryCount() == 6);
        assertEquals(YearMonth.now().toString(), text(pre, R.id.tv_new_data_time));
        assertEquals(YearMonth.now().plusMonths(5).toString(), xLabel(chart, 5));
        YearMonth fifth = YearMonth.from(seed("2025-07-12")); // the month of its 5th period, ¥30.00 not paid yet
        // The bar index is the month distance from now; for example, a period two months ahead
        // sits at bar 2.
        int bar = (int) ChronoUnit.MONTHS.between(YearMonth.now(), fifth);
        assertEquals(30f, chart.getData().getDataSetByIndex(0).getEntryForIndex(bar).getY(), 0f);
        // The marker must show that month and the unpaid amount with two decimals.
        assertEquals(fifth + "\n金额：30.00元", markerOfBar(chart, bar));
        tap(pre, R.id.tv_md);
        // The other tab reloads the totals and shows zero pre-income, a count of 1 and no list.
        waitUntil(() -> "预收益:¥0.00".equals(text(pre, R.id.tv_shouyi)));
        assertEquals("1", text(pre, R.id.tv_number));
        assertEquals(View.GONE, pre.findViewById(R.id.ll_list).getVisibility());
    }

    @Test
    public void preIncomeEmptyPeriodClearsTheChart() {
        MainActivity main = loginAs("13800000000");
        RecyclerView grid = main.findViewById(R.id.rv_home_classif);
        View[] entry = new View[1];
        waitUntil(() -> {
            grid.scrollBy(100, 0);
            for (int i = 0; i < grid.getChildCount(); i++) if (texts(grid.getChildAt(i)).contains("预收益查询")) entry[0] = grid.getChildAt(i);
            return entry[0] != null;
        });
        tap(entry[0]);
        PreRevenueActivity pre = next(main, PreRevenueActivity.class);
        BarChart chart = pre.findViewById(R.id.barChart_new_data1);
        // Waits for the seven-bar day view, so the month switch below is what changes the data.
        waitUntil(() -> chart.getData() != null && chart.getData().getEntryCount() == 7);
        // The next reply for that path is an empty data list.
        failNext("/preIncome/queryByDate", "{\"code\":200,\"msg\":\"查询成功\",\"data\":[]}");
        tap(pre, R.id.tv_new_data_yue1);
        assertEquals(YearMonth.now().toString(), text(pre, R.id.tv_new_data_time));
        // The month label still changes, but the old seven bars are cleared instead of being left
        // under it.
        assertEquals(0, chart.getData().getEntryCount());
        // An empty chart draws its no-data text, which the canvas capture picks up.
        assertTrue(drawnTexts(chart).contains("暂无数据~"));
    }

    @Test
    public void incomeRankingAndChannelDetail() {
        MainActivity main = tab("13800000000", 1);
        tap(main, R.id.rb_sy);
        tap(main, R.id.rl_more);
        IncomeListActivity list = next(main, IncomeListActivity.class);
        waitShown(list, "明远商贸", "伟业电器", "敏捷通讯", "代理0008");
        // Index 0 of the shown texts is the screen's title, so index 1 is the first ranked name.
        assertEquals("明远商贸", shown(list).get(1));
        RecyclerView ranking = fragment(main, BFragment.class).findViewById(R.id.listview);
        // Waits for more than three ranking rows before reading position 0, so the list has
        // loaded.
        waitUntil(() -> ranking.getAdapter().getItemCount() > 3);
        View first = ranking.getLayoutManager().findViewByPosition(0);
        assertEquals("明远商贸", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // The row's total is compared later with the detail screen's sum, which has 元 appended.
        String money = ((TextView) first.findViewById(R.id.tv_totalNum)).getText().toString();
        tap(first.findViewById(R.id.ll_top));
        IncomeDetailActivity detail = next(main, IncomeDetailActivity.class);
        waitShown(detail, "渠道收益明细", money + "元");
        BarChart chart = detail.findViewById(R.id.barChart_new_data1);
        waitUntil(() -> chart.getData() != null && chart.getData().getEntryCount() == 7);
        tap(detail, R.id.rl_more);
        IncomeMoreActivity more = next(detail, IncomeMoreActivity.class);
        tap(more, R.id.ll_select);
        // Picks the month of an older seeded instalment, so the full list shows its first-period
        // income.
        pickMonth(seed("2025-04-06"));
        waitShown(more, "收益明细", "分期收益第1期(YX2405001007)", "+30.00");
    }

    @Test
    public void incomeDetailEmptyPeriodAndMoreServerError() {
        MainActivity main = tab("13800000000", 1);
        tap(main, R.id.rb_sy);
        RecyclerView ranking = fragment(main, BFragment.class).findViewById(R.id.listview);
        waitUntil(() -> ranking.getAdapter().getItemCount() > 3);
        tap(ranking.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_top));
        IncomeDetailActivity detail = next(main, IncomeDetailActivity.class);
        BarChart chart = detail.findViewById(R.id.barChart_new_data1);
        waitUntil(() -> chart.getData() != null && chart.getData().getEntryCount() == 7);
        // A month without income: no bars of the day view stay under the month's label.
        failNext("/accountDetail/queryByDate", "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"allIncomeList\":[]}}");
        tap(detail, R.id.tv_new_data_yue1);
        assertEquals(YearMonth.now().toString(), text(detail, R.id.tv_new_data_time));
        assertEquals(0, chart.getData().getEntryCount());
        // The full list meets a server error: the message shows and the refresh ends.
        tap(detail, R.id.rl_more);
        IncomeMoreActivity more = next(detail, IncomeMoreActivity.class);
        // The next list request answers with code 500, and the toast shows the reply's msg.
        failNext("/querySubList", "{\"code\":500,\"msg\":\"服务器繁忙\"}");
        tap(more, R.id.ll_select);
        pickMonth(seed("2025-04-06"));
        waitForToast("服务器繁忙");
        // The list's refresh state must end after the error, or it could not be pulled again.
        assertFalse(((com.always.library.View.LrRecycleview.recyclerview.LRecyclerView) more.findViewById(R.id.listview)).isRefresh());
    }

    @Test
    public void reconciliationAndPostings() {
        MainActivity main = tab("13800000000", 3);
        tap(main, R.id.lin_zhdz);
        AccountReconcationActivity rec = next(main, AccountReconcationActivity.class);
        // Totals the seeded postings that fall in the current month, in cents: 3000 for each
        // monthly date and 59900 for the one ending in 26.
        long month = 0;
        for (String d : new String[]{"2025-03-12", "2025-04-12", "2025-05-12", "2025-06-12", "2025-07-12", "2025-08-12", "2025-05-26"}) {
            if (YearMonth.from(seed(d)).equals(YearMonth.now())) month += d.endsWith("26") ? 59900 : 3000;
        }
        // Scale 2 turns cents into yuan; for example, 3000 plus 59900 gives 62900, shown as
        // 629.00, and no match gives 0.00.
        String expected = BigDecimal.valueOf(month, 2).toPlainString();
        waitUntil(() -> text(rec, R.id.tv_money).equals(expected));
        assertEquals("0.00", text(rec, R.id.tv_today));
        assertEquals("0.00", text(rec, R.id.tv_tomorrow));
        BarChart chart = rec.findViewById(R.id.barChart_new_data1);
        waitUntil(() -> chart.getData() != null && chart.getData().getEntryCount() == 7);
        tap(rec, R.id.rl_more);
        AccountReconcationMoreActivity more = next(rec, AccountReconcationMoreActivity.class);
        tap(more, R.id.ll_select);
        pickMonth(seed("2025-05-26"));
        waitShown(more, "入账明细", "YX2406001002", "599.00", "第1/1期");
        // Typing a search term runs a new query, and the entry for the other order no longer
        // matches.
        type(more, R.id.eSearch, "001001");
        waitUntil(() -> !shown(more).contains("YX2406001002"));
    }

    /** A server error on the postings list ends its refreshing, so it can be pulled again. */
    @Test
    public void postingsServerErrorEndsTheRefresh() {
        MainActivity main = tab("13800000000", 3);
        tap(main, R.id.lin_zhdz);
        AccountReconcationActivity rec = next(main, AccountReconcationActivity.class);
        tap(rec, R.id.rl_more);
        AccountReconcationMoreActivity more = next(rec, AccountReconcationMoreActivity.class);
        // The list path fails with code 500, so the search's refresh must still end.
        failNext("/app/channel/preIncome/list", "{\"code\":500,\"msg\":\"服务器繁忙\"}");
        type(more, R.id.eSearch, "001001");
        waitForToast("服务器繁忙");
        assertFalse(((LRecyclerView) more.findViewById(R.id.listview)).isRefresh());
    }

    @Test
    public void cardsSetDefaultAndPickForWithdrawal() {
        MainActivity main = tab("13800000000", 3);
        tap(main, R.id.tv_mine_withdraw);
        WithdrawalActivity withdrawal = next(main, WithdrawalActivity.class);
        tap(withdrawal, R.id.rl_bg);
        ActivityDebitCard cards = next(withdrawal, ActivityDebitCard.class);
        RecyclerView rv = cards.findViewById(R.id.rv);
        waitShown(cards, "中国工商银行", "招商银行", "621483********89");
        // the list fetched after the change holds the first card without its number
        JsonObject answer = api(HttpCode.bankCardlist, SharedPreferencesUtil.getPrefString(cards, "token", ""), null);
        JsonArray rows = answer.getAsJsonArray("data");
        // Clearing the first card's number and moving the default flag lets the test prove the
        // rows were rebuilt from the new reply.
        rows.get(0).getAsJsonObject().addProperty("cardNo", "");
        rows.get(0).getAsJsonObject().addProperty("isDefault", 0);
        rows.get(1).getAsJsonObject().addProperty("isDefault", 1);
        failNext("/bankCard/list", answer.toString());
        // Opens row 1's menu so that its set-default button can take a tap.
        swipe(rv, 1);
        tapIn(rv, rv.getChildAt(1).findViewById(R.id.tvTop));
        waitUntil(() -> rv.getChildAt(1).findViewById(R.id.tv_moren).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_moren).getVisibility());
        // The reloaded first row shows an empty number, so its text comes from the reply and not
        // from cached rows.
        assertEquals("", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_number)).getText().toString());
        // Tapping the row itself picks the card: the list closes and the withdrawal screen shows
        // that card.
        tapIn(rv, rv.getChildAt(1));
        assertTrue(cards.isFinishing());
        waitUntil(() -> text(withdrawal, R.id.tv_bankName).equals("招商银行"));
        assertEquals("621483********89", text(withdrawal, R.id.tv_bankNums));
    }

    @Test
    public void bindCardByRecognitionBranchThenDeleteIt() throws Exception {
        // This account has no card, so the withdrawal button only toasts and the card screen opens
        // on its empty page.
        MainActivity main = tab("13800000009", 3);
        tap(main, R.id.tv_mine_withdraw);
        waitForToast("请添加银行卡");
        tap(main, R.id.lin_jsk);
        AddCardActivity empty = next(main, AddCardActivity.class);
        tap(empty, R.id.tv_addcard);
        AddCardBankActivity bind = next(empty, AddCardBankActivity.class);
        // The bind form starts filled with the account's name, ID number and phone.
        assertTrue(shown(bind).containsAll(Arrays.asList("郑华", "370102199302028901", "13800000009")));
        tap(bind, R.id.iv_scan);
        // The scan button starts the photo picker, which is built here from the intent the app
        // sent.
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        File photo = new File(app().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small blank PNG is enough, since the test checks only the fields filled from the
            // recognition reply.
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file as the result of the picker's own next started activity, as if the user
        // chose a photo.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> text(bind, R.id.et_bank_city).equals("北京市"));
        assertEquals("6222 0202 0055 6677 889", text(bind, R.id.et_bank_card));
        assertEquals("中国工商银行", text(bind, R.id.et_bank_name));
        tap(bind, R.id.ll_kh);
        BranchListActivity branches = next(bind, BranchListActivity.class);
        waitShown(branches, "中国工商银行北京王府井支行", "中国工商银行北京朝阳门支行");
        type(branches, R.id.eSearch, "朝阳");
        waitUntil(() -> !shown(branches).contains("中国工商银行北京王府井支行"));
        // Position 1 is the first data row; it only exists after the list binds, hence the wait.
        RecyclerView rows = branches.findViewById(R.id.listview); // row 0 is the pull-to-refresh header
        waitUntil(() -> rows.getLayoutManager().findViewByPosition(1) != null);
        tap(rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.lin_item_open_bank_name));
        waitUntil(() -> text(bind, R.id.tv_kh).equals("中国工商银行北京朝阳门支行"));
        tap(bind, R.id.btn_login);
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());

        // After binding, the card list shows the new card masked and marked as default.
        tap(main, R.id.lin_jsk);
        ActivityDebitCard cards = next(main, ActivityDebitCard.class);
        waitShown(cards, "中国工商银行", "622202********77889", "默认");
        RecyclerView rv = cards.findViewById(R.id.rv);
        swipe(rv, 0);
        // Deleting the only card empties the list, and tapping the empty view opens the bind form
        // again.
        tapIn(rv, rv.getChildAt(0).findViewById(R.id.tvDelete));
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        tap(cards, R.id.emptyView);
        next(cards, AddCardBankActivity.class);
    }

    @Test
    public void bindCardChecksFieldsAndServerRefusal() {
        MainActivity main = tab("13800000000", 3);
        tap(main, R.id.lin_jsk);
        ActivityDebitCard cards = next(main, ActivityDebitCard.class);
        tap(cards, R.id.emptyView);
        AddCardBankActivity bind = next(cards, AddCardBankActivity.class);
        // Checks are tested in order: the phone first, the card number before branch choice, then
        // a known bank name, then a branch.
        type(bind, R.id.tv_user_phone, "");
        tap(bind, R.id.btn_login);
        assertEquals("请输入银行预留手机号", ShadowToast.getTextOfLatestToast());
        tap(bind, R.id.ll_kh);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.tv_user_phone, "13800000000");
        // A number with no known bank leaves the bank name empty, so branch choice is refused.
        type(bind, R.id.et_bank_card, "9999888877776666");
        tap(bind, R.id.ll_kh);
        assertEquals("请输入总行名称", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_bank_card, "6214830123456789");
        // A recognised number fills the city through a request, so the test waits for it.
        waitUntil(() -> text(bind, R.id.et_bank_city).equals("深圳市"));
        tap(bind, R.id.btn_login);
        assertEquals("请选择开户名称", ShadowToast.getTextOfLatestToast());
        tap(bind, R.id.ll_kh);
        BranchListActivity branches = next(bind, BranchListActivity.class);
        RecyclerView rows = branches.findViewById(R.id.listview); // row 0 is the pull-to-refresh header
        waitUntil(() -> rows.getLayoutManager().findViewByPosition(1) != null);
        tap(rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.lin_item_open_bank_name));
        waitUntil(() -> text(bind, R.id.tv_kh).startsWith("招商银行"));
        tap(bind, R.id.btn_login);
        // The server refuses an already bound card; the form stays open.
        waitForToast("该银行卡已绑定");
        assertFalse(bind.isFinishing());
    }

    @Test
    public void withdrawLowersTheBalance() {
        MainActivity main = tab("13800000001", 3);
        // The balance loads after the tab opens, so the test waits until it moves off 0.00 before
        // reading it.
        waitUntil(() -> !text(main, R.id.tv_points).equals("0.00"));
        BigDecimal before = new BigDecimal(text(main, R.id.tv_points));
        tap(main, R.id.tv_mine_withdraw);
        WithdrawalActivity withdrawal = next(main, WithdrawalActivity.class);
        assertTrue(shown(withdrawal).containsAll(Arrays.asList("招商银行", "621483********89", before.toPlainString())));
        tap(withdrawal, R.id.rl_two);
        // The other mode's withdraw-all copies that mode's shown available amount into the amount
        // field.
        tap(withdrawal, R.id.tv_withdraw_all);
        assertEquals(text(withdrawal, R.id.tv_withdraw_status), text(withdrawal, R.id.et_withdraw_nums));
        tap(withdrawal, R.id.rl_one);
        type(withdrawal, R.id.et_withdraw_nums, "12.34");
        tap(withdrawal, R.id.btn_login);
        waitUntil(withdrawal::isFinishing);
        // Scale is kept: 100.00 minus 12.34 gives 87.66, matching the two-decimal balance text.
        String after = before.subtract(new BigDecimal("12.34")).toPlainString();
        waitUntil(() -> text(main, R.id.tv_points).equals(after));
        tap(main, R.id.lin_mine_zhmx);
        AccountDetailsActivity details = next(main, AccountDetailsActivity.class);
        // The entry names the card's bank with its last four digits and shows the negative amount.
        waitShown(details, "提现至招商银行(尾号6789)", "-12.34");
    }

    @Test
    public void withdrawChecksAmountCardAndBalance() {
        MainActivity main = tab("13800000001", 3);
        tap(main, R.id.tv_mine_withdraw);
        WithdrawalActivity withdrawal = next(main, WithdrawalActivity.class);
        type(withdrawal, R.id.et_withdraw_nums, "");
        tap(withdrawal, R.id.btn_login);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // Too large an amount passes the local check, and the refusal comes back as a toast.
        type(withdrawal, R.id.et_withdraw_nums, "99999");
        tap(withdrawal, R.id.btn_login);
        waitForToast("提现金额超过可用余额");
        assertFalse(withdrawal.isFinishing());
    }

    @Test
    public void exchangePointsForDevices() {
        MainActivity main = tab("13800000002", 3);
        tap(main, R.id.tv_jf);
        // Tapping the points tab shows whole points; this account holds 2800.
        waitUntil(() -> text(main, R.id.tv_points).equals("2800"));
        tap(main, R.id.tv_mine_withdrawjf);
        WithdrawalJfActivity jf = next(main, WithdrawalJfActivity.class);
        // The texts show 1000 points per device, so 2800 points are worth 2 devices.
        waitShown(jf, "兑换", "当前可用积分2800可兑换2台学习机", "兑换设备1台", "1000", "+3500");
        tap(jf, R.id.tv_withdraw_all);
        // Exchange-all fills in 2, the most whole devices the points can pay for.
        assertEquals("2", text(jf, R.id.et_withdraw_nums));
        type(jf, R.id.et_withdraw_nums, "1");
        tap(jf, R.id.btn_login);
        waitUntil(jf::isFinishing);
        // One device costs 1000 points: 2800 minus 1000 leaves 1800.
        waitUntil(() -> text(main, R.id.tv_points).equals("1800"));
    }

    @Test
    public void exchangeChecksCountPointsAndBalance() {
        MainActivity main = tab("13800000006", 3);
        tap(main, R.id.tv_jf);
        waitUntil(() -> text(main, R.id.tv_points).equals("3800"));
        tap(main, R.id.tv_mine_withdrawjf);
        WithdrawalJfActivity jf = next(main, WithdrawalJfActivity.class);
        tap(jf, R.id.btn_login);
        assertEquals("请输入兑换台数", ShadowToast.getTextOfLatestToast());
        // 99 devices cost more points than the account holds, so the refusal is local and
        // immediate.
        type(jf, R.id.et_withdraw_nums, "99");
        tap(jf, R.id.btn_login);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        tap(jf, R.id.rl_zh);
        // Paying from the account balance goes to the server, which answers that the balance is
        // too low.
        tap(jf, R.id.btn_login);
        waitForToast("余额不足");
        tap(jf, R.id.rl_wx);
        tap(jf, R.id.btn_login);
        // WeChat payment writes the payment page path with the bearer token, the WECHAT type and
        // the count into ShareConfig.PATH, and the screen stays open.
        assertEquals("/pages/pay/payPoints?token=Bearer " + SharedPreferencesUtil.getPrefString(jf, "token", "")
                + "&exchangeType=WECHAT&deviceNum=99", ShareConfig.PATH);
        assertFalse(jf.isFinishing());
    }

    @Test
    public void expiredLoginGoesBackToLogin() {
        MainActivity main = tab("13800000000", 3);
        // Overwrites the token after login, so the reconciliation request is the first to be
        // refused.
        SharedPreferencesUtil.setPrefString(main, "token", "expired");
        tap(main, R.id.lin_zhdz);
        AccountReconcationActivity rec = next(main, AccountReconcationActivity.class);
        waitForToast("登录状态已过期，请重新登录");
        assertTrue(rec.isFinishing());
        // The expired reply closes the screen and starts the login screen from it.
        next(rec, LoginActivity.class);
    }
}
