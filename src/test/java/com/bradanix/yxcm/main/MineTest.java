/*
 * Checks the mine tab. Its figures are matched against what the server reports for the same agent.
 * It also checks what each menu entry opens, which entries a level or an account status hides or
 * refuses, and the customer-service call with and without the phone permission. Each test opens
 * tab 3 through onTab and inspects the view of the EFragment directly.
 */
package com.bradanix.yxcm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.ChangePassWordActivity;
import com.bradanix.yxcm.activity.SelectLevelActivity;
import com.bradanix.yxcm.activity.WebViewActivity;
import com.bradanix.yxcm.activitya.account.AccountDetailsActivity;
import com.bradanix.yxcm.activitya.order.RedeemOrderActivity;
import com.bradanix.yxcm.activitye.AboutUsActivity;
import com.bradanix.yxcm.activitye.AccountReconcationActivity;
import com.bradanix.yxcm.activitye.ActivityDebitCard;
import com.bradanix.yxcm.activitye.ActivityExhibition;
import com.bradanix.yxcm.activitye.ActivityRevenueRules;
import com.bradanix.yxcm.activitye.AddCardActivity;
import com.bradanix.yxcm.activitye.AuthenticationActivity;
import com.bradanix.yxcm.activitye.CheckCretifiedActivity;
import com.bradanix.yxcm.activitye.SettingActivity;
import com.bradanix.yxcm.activitye.SharedActivity;
import com.bradanix.yxcm.activitye.WithdrawalActivity;
import com.bradanix.yxcm.activitye.WithdrawalJfActivity;
import com.bradanix.yxcm.fragment.EFragment;
import com.bradanix.yxcm.http.HttpCode;
import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends MainTest {
    /** Balances and points, the eye mask, and the menu that opens each screen. */
    @Test
    public void balancesPointsAndMenu() {
        MainActivity main = onTab("13800000000", 3);
        View mine = fragment(main, EFragment.class).getView();
        Map<String, String> balance = new HashMap<>();
        // Balances arrive as whole numbers of cents and are shown with two decimals, so 12345
        // becomes 123.45. They are keyed by accountType, so their order in the answer does not
        // matter.
        for (JsonElement e : api(main, HttpCode.accountinfo + "?accountTypes=PRE_INCOME_ACCOUNT,CASH_ACCOUNT,REBATE_ACCOUNT", false).getAsJsonArray("data")) {
            balance.put(e.getAsJsonObject().get("accountType").getAsString(), String.format("%.2f", e.getAsJsonObject().get("balance").getAsLong() / 100.0));
        }
        // The order pairs CASH_ACCOUNT with tv_points, REBATE_ACCOUNT with tv_blance and
        // PRE_INCOME_ACCOUNT with tv_ysy_blance, following the ids read in the wait below.
        List<String> shown = Arrays.asList("星耀总部", "V:1.0.1", balance.get("CASH_ACCOUNT"), balance.get("REBATE_ACCOUNT"), balance.get("PRE_INCOME_ACCOUNT"));
        // The figures come from requests, so the wait repeats the whole comparison until all five
        // fields hold the expected text together.
        waitUntil(() -> shown.equals(Arrays.asList(text(mine, R.id.tv_mine_name), text(mine, R.id.tv_version), text(mine, R.id.tv_points),
                text(mine, R.id.tv_blance), text(mine, R.id.tv_ysy_blance))));
        assertEquals(R.mipmap.yunyin_jiaobiao, ((ShadowDrawable) shadowOf(mine.findViewById(R.id.iv_gradleve).getBackground())).getCreatedFromResId());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_promotion).getVisibility());
        // The first tap masks the three figures, and the second restores them, which is checked by
        // the cash figure coming back.
        tap(mine.findViewById(R.id.img_mine_eyes));
        assertEquals(Arrays.asList("****", "****", "****"), Arrays.asList(text(mine, R.id.tv_points), text(mine, R.id.tv_blance), text(mine, R.id.tv_ysy_blance)));
        tap(mine.findViewById(R.id.img_mine_eyes));
        assertEquals(balance.get("CASH_ACCOUNT"), text(mine, R.id.tv_points));
        // Before tv_jf is tapped, this row opens account details; afterwards the same row opens
        // the redeem orders, so these steps must stay in this order.
        assertEquals(AccountDetailsActivity.class.getName(), opens(main, mine.findViewById(R.id.lin_mine_zhmx)));

        // tv_jf switches the card to points: tv_points then shows pointsInfo's points instead of
        // the cash balance, and both labels change.
        tap(mine.findViewById(R.id.tv_jf));
        String points = api(main, HttpCode.pointsInfo, true).getAsJsonObject("data").get("points").getAsString();
        waitUntil(() -> text(mine, R.id.tv_points).equals(points));
        assertEquals(Arrays.asList("我的积分", "兑机明细"), Arrays.asList(text(mine, R.id.tv_account), text(mine, R.id.tv_account_mx)));
        assertEquals(RedeemOrderActivity.class.getName(), opens(main, mine.findViewById(R.id.lin_mine_zhmx)));
        assertEquals(WithdrawalJfActivity.class.getName(), opens(main, mine.findViewById(R.id.tv_mine_withdrawjf)));
        // The banner on this tab has exactly as many pages as bannerlist type 2 returns rows.
        assertEquals(api(main, HttpCode.bannerlist + "?type=2", false).getAsJsonArray("rows").size(), HomeTest.banner(mine).getAdapter().getCount());

        // Whether the agent has cards decides two entries. With cards, withdraw opens
        // WithdrawalActivity and the card row opens the card list. Without cards, withdraw is not
        // checked here and the card row opens AddCardActivity.
        boolean cards = api(main, HttpCode.bankCardlist, false).getAsJsonArray("data").size() > 0;
        Object[][] menu = {{R.id.tv_mine_withdraw, cards ? WithdrawalActivity.class : null}, {R.id.lin_jsk, cards ? ActivityDebitCard.class : AddCardActivity.class},
                {R.id.lin_smrz, AuthenticationActivity.class}, {R.id.lin_zhdz, AccountReconcationActivity.class}, {R.id.lin_zym, ActivityExhibition.class},
                {R.id.rl_sygz, ActivityRevenueRules.class}, {R.id.rl_share, SharedActivity.class}, {R.id.rl_question, WebViewActivity.class},
                {R.id.rl_change_pw, ChangePassWordActivity.class}, {R.id.rl_aboutus, AboutUsActivity.class}, {R.id.rl_setting, SettingActivity.class}};
        for (Object[] item : menu) {
            // Entries with a null class are skipped, and each opens call removes the intent it
            // found, so a later entry is not matched against an earlier start.
            if (item[1] != null) assertEquals(((Class<?>) item[1]).getName(), opens(main, mine.findViewById((Integer) item[0])));
        }
    }

    /** Level 4 hides withdrawal, points, cards, promotion and the exhibition code. */
    @Test
    public void levelFourSeesLess() {
        View mine = fragment(onTab("13800000004", 3), EFragment.class).getView();
        for (int id : new int[]{R.id.tv_mine_withdraw, R.id.lin_jsk, R.id.ll_promotion, R.id.lin_zym}) assertEquals(View.GONE, mine.findViewById(id).getVisibility());
        // tv_jf is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tv_jf).getVisibility());
    }

    /** An account not NORMAL, not identified, without cards: refusals and the screens to set things right. */
    @Test
    public void accountUnderReviewWithoutCards() throws Exception {
        MainActivity main = onTab(newAgent(), 3);
        View mine = fragment(main, EFragment.class).getView();
        assertEquals(View.GONE, mine.findViewById(R.id.tv_mine_withdrawjf).getVisibility());
        tap(mine.findViewById(R.id.rl_share));
        // Share and exhibition give their toast at once, so no wait is needed here, unlike
        // withdraw, whose toast is awaited.
        assertEquals("当前账号非正常状态，不能注册分享", ShadowToast.getTextOfLatestToast());
        tap(mine.findViewById(R.id.lin_zym));
        assertEquals("当前账号非正常状态，不能展业", ShadowToast.getTextOfLatestToast());
        tap(mine.findViewById(R.id.tv_mine_withdraw));
        waitForToast("请添加银行卡");
        // Without cards, withdraw only shows a toast and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(AddCardActivity.class.getName(), opens(main, mine.findViewById(R.id.lin_jsk)));
        assertEquals(CheckCretifiedActivity.class.getName(), opens(main, mine.findViewById(R.id.lin_smrz)));
        assertEquals(SelectLevelActivity.class.getName(), opens(main, mine.findViewById(R.id.ll_promotion)));
    }

    /** Customer service asks to call 400-0000-000 and dials it; cancel does nothing; no CALL permission, a toast. */
    @Test
    public void callCustomerService() {
        MainActivity main = onTab("13800000000", 3);
        View mine = fragment(main, EFragment.class).getView();
        tap(mine.findViewById(R.id.rl_call_us));
        // The entry is taken off the queue so it cannot be mistaken for the call later on.
        shadowOf(main).getNextStartedActivity(); // the system's permission prompt
        // The refusal is delivered by hand with the request code the app used, which yields the
        // failure toast.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("申请权限失败", ShadowToast.getTextOfLatestToast());

        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(mine.findViewById(R.id.rl_call_us));
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("是否拨打：400-0000-000", text(popup, R.id.hint_popup_str));
        tap(popup.findViewById(R.id.hint_popup_abolish));
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(mine.findViewById(R.id.rl_call_us));
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.hint_popup_determine));
        Intent call = shadowOf(main).getNextStartedActivity();
        // The dialled URI holds only the digits; the dashes of the shown number are dropped.
        assertEquals(Arrays.asList(Intent.ACTION_CALL, "tel:4000000000"), Arrays.asList(call.getAction(), call.getDataString()));
    }
}
