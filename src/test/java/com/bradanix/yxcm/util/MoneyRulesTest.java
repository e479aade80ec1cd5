/*
 * Checks the outputs of the app's money helpers under Robolectric, which the SpannableString test
 * needs. The tests cover amounts in hundredths shown as decimals, two-decimal formatting, decimal
 * arithmetic on strings, and colour spans for marked text. Each test calls static helpers and
 * shares no state.
 */
package com.bradanix.yxcm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first commit's money rules that the income, balance and withdrawal screens show through. */
@RunWith(RobolectricTestRunner.class)
public class MoneyRulesTest {
    @Test
    public void centsBecomeYuan() {
        // The input counts hundredths, so "5" becomes 5 ÷ 100 = "0.05", still with two decimals.
        assertEquals("0.05", DataUtils.getMoney("5"));
        assertEquals("0.50", DataUtils.getMoney("50"));
        assertEquals("123.45", DataUtils.getMoney("12345"));
        assertEquals("0.0", DataUtils.getMoney(""));
        assertEquals(DataUtils.getMoney("12345"), DataUtils.getMoneyTwo("12345"));
    }

    @Test
    public void amountsAreFormattedWithTwoDecimals() {
        assertEquals("￥3.50", FormatUtils.doubleFormat(3.5));
        assertEquals("1234567.00", FormatUtils.doubleFormat("1234567"));
        // The cast picks the String overload. Null gives "0.00" without the ￥ sign that the double
        // overload adds.
        assertEquals("0.00", FormatUtils.doubleFormat((String) null));
    }

    @Test
    public void decimalArithmeticIsExact() {
        assertEquals("3.10", MathUtil.add("1.10", "2"));
        // In doubles, 0.3 − 0.2 is 0.09999999999999998, so getting exactly "0.1" shows that sub
        // works in decimal.
        assertEquals("0.1", MathUtil.sub("0.3", "0.2"));
        assertEquals(3.0, MathUtil.mul("1.25", "2"), 0);
        assertEquals("3.33", MathUtil.div("10", "3", 2));
        // Values are compared, not text, so "1.0" and "1.00" count as equal.
        assertTrue(MathUtil.isAtMost("1.0", "1.00"));
        assertFalse(MathUtil.isAtMost("1.01", "1"));
    }

    @Test
    public void markedTextIsHighlightedAsWritten() {
        SpannableString s = HighLightKeyWordUtil.getHighLightSpannableString(RuntimeEnvironment.getApplication(), "#RED(+1)RED#元，共(+1)次");
        List<String> red = new ArrayList<>();
        for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) {
            red.add(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString());
        }
        assertEquals("(+1)元，共(+1)次", s.toString());
        // Only the first "(+1)" sits between markers, yet both occurrences get a span, so every
        // occurrence of the marked text is coloured.
        assertEquals(Arrays.asList("(+1)", "(+1)"), red);
    }
}
