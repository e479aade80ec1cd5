/*
 * Checks the data tab, BFragment, which is tab 1. The tab first shows activation counts, a pie of
 * active against inactive, and a ranking list; after the income radio button it shows the same
 * views filled with income figures. Each expected value is built from the API the screen reads,
 * and the test then waits for the views to match because loading is asynchronous. shown reads the
 * nine number fields in a fixed order and skips hidden ones, so income mode, which shows six
 * fields, is compared against a six-item list.
 */
package com.bradanix.yxcm.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activityb.ActivateDetailActivity;
import com.bradanix.yxcm.activityb.ActivateListActivity;
import com.bradanix.yxcm.activityb.IncomeDetailActivity;
import com.bradanix.yxcm.activityb.IncomeListActivity;
import com.bradanix.yxcm.fragment.BFragment;
import com.bradanix.yxcm.http.HttpCode;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DataTest extends MainTest {
    /**
     * shown returns values in this order, and the expected lists in the test are written to follow
     * it.
     */
    static final int[] NUMBERS = {R.id.tv_number1, R.id.tv_number2, R.id.tv_number3, R.id.tv_number4, R.id.tv_number5,
            R.id.tv_number6, R.id.tv_number7, R.id.tv_number8, R.id.tv_number9};

    static List<String> shown(View data) {
        List<String> out = new ArrayList<>();
        // Hidden fields are left out rather than read as empty, so the list's length shows which
        // mode the layout is in.
        for (int id : NUMBERS) if (data.findViewById(id).getVisibility() == View.VISIBLE) out.add(text(data, id));
        return out;
    }

    /** Names in the ranking list as shown, and as the stand-in ranks them (top six). */
    static List<String> names(ViewGroup list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(text(list.getChildAt(i), R.id.tv_name));
        return names;
    }

    static List<String> names(JsonArray rows) {
        List<String> names = new ArrayList<>();
        // Stops after six names, matching the six rows the rankapp ranking shows; the income
        // ranking asks for limit=6 instead.
        for (JsonElement e : rows) if (names.size() < 6) names.add(e.getAsJsonObject().get("agentName").getAsString());
        return names;
    }

    static float[] pie(View data) {
        PieChart chart = data.findViewById(R.id.mPieChart);
        // Entries 0 and 1 are compared with active and inactive counts, and later with earned and
        // pre income.
        return new float[]{chart.getData().getDataSet().getEntryForIndex(0).getValue(), chart.getData().getDataSet().getEntryForIndex(1).getValue()};
    }

    static String cents(JsonObject o, String key) {
        // Amounts arrive as whole cents; for example 12345 divided by 100.0 formats as "123.45".
        return String.format("%.2f", o.get(key).getAsLong() / 100.0);
    }

    /** Own and channel activations with the pie and the ranking, then the same for income (kept on coming back to the tab); rows and "more" open their screens. */
    @Test
    public void activationsThenIncomeWithRanking() {
        MainActivity main = onTab("13800000000", 1);
        View data = fragment(main, BFragment.class).getView();
        ViewGroup list = data.findViewById(R.id.listview);
        JsonObject all = api(main, HttpCode.appstatistic, true).getAsJsonObject("data"), self = all.getAsJsonObject("self");
        long total = all.get("totalNum").getAsLong(), active = all.get("activeNum").getAsLong(), inactive = all.get("inactiveNum").getAsLong();
        // The first three are the agent's own counts. The next three, in brackets, belong to the
        // channel and are the overall figure minus the agent's own: total 10 and own 3 give "(7)".
        // The last three are the overall active, inactive and total figures.
        List<String> counts = Arrays.asList(self.get("totalNum").getAsString(), self.get("activeNum").getAsString(), self.get("inactiveNum").getAsString(),
                "(" + (total - self.get("totalNum").getAsLong()) + ")", "(" + (active - self.get("activeNum").getAsLong()) + ")",
                "(" + (inactive - self.get("inactiveNum").getAsLong()) + ")", "(" + active + ")", "(" + inactive + ")", "(" + total + ")");
        // Waits for the counts and the ranking together, since they arrive from separate requests.
        waitUntil(() -> list.getChildCount() > 0 && counts.equals(shown(data)));
        // Both sides go through Arrays.toString, which gives an exact match on float arrays with
        // no delta.
        assertEquals(Arrays.toString(new float[]{active, inactive}), Arrays.toString(pie(data)));
        assertEquals(names(api(main, HttpCode.rankapp, true).getAsJsonArray("rows")), names(list));
        assertEquals(ActivateDetailActivity.class.getName(), opens(main, list.getChildAt(0)));
        assertEquals(ActivateListActivity.class.getName(), opens(main, data.findViewById(R.id.rl_more)));

        tap(data.findViewById(R.id.rb_sy));
        JsonObject income = api(main, HttpCode.getData, false).getAsJsonObject("data");
        List<String> amounts = Arrays.asList(cents(income, "ownAllIncome"), cents(income, "earnedIncome"), cents(income, "ownPreIncome"),
                cents(income, "allEarnedIncome"), cents(income, "allPreIncome"), cents(income, "allIncome"));
        // The first row's total must contain a dot, which the cents format always produces, before
        // the list counts as switched to income rows.
        waitUntil(() -> amounts.equals(shown(data)) && list.getChildCount() > 0 && text(list.getChildAt(0), R.id.tv_totalNum).contains("."));
        assertEquals(Arrays.toString(new float[]{income.get("allEarnedIncome").getAsLong(), income.get("allPreIncome").getAsLong()}), Arrays.toString(pie(data)));
        JsonArray rank = api(main, HttpCode.getRank + "?limit=6", false).getAsJsonArray("data");
        assertEquals(names(rank), names(list));
        assertEquals(cents(rank.get(0).getAsJsonObject(), "allIncome"), text(list.getChildAt(0), R.id.tv_totalNum));
        assertEquals(IncomeDetailActivity.class.getName(), opens(main, list.getChildAt(0)));
        assertEquals(IncomeListActivity.class.getName(), opens(main, data.findViewById(R.id.rl_more)));

        // back on the tab after another one: the income figures are fetched again, not the activations
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(0));
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1));
        // Income mode stays selected after the tab switch, so the six income amounts must show at
        // once, not the nine activation counts.
        assertEquals(amounts, shown(data));
        assertEquals(names(rank), names(list));
    }
}
