/*
 * Tests the star activity and star bonus screens. They cover team lists by the logged-in account's
 * level, creating, editing and deleting teams, adding members, drilling down through the levels,
 * paged loading with failures, form checks and expired login. The helpers match visible TextViews
 * by exact text and climb to the RecyclerView row, so rows are found by what a user reads. Several
 * tests clear the islogin flag and log in as another account to see another level.
 */
package com.bradanix.yxcm.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradanix.yxcm.AppTest;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activitya.start.CreateTeamActivity;
import com.bradanix.yxcm.activitya.start.GroupListActiivity;
import com.bradanix.yxcm.activitya.start.SearchMembersActivity;
import com.bradanix.yxcm.activitya.start.StartActivity;
import com.bradanix.yxcm.activitya.start.TeamListActivity;
import com.bradanix.yxcm.activitya.start.TeammenberListActivity;
import com.bradanix.yxcm.activitya.startbonus.StarlightActivity;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import com.always.library.Http.OkHttpUtils;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;

/**
 * The star activity (teams by level), creating and editing teams, members, the star
 * bonus. A tall screen, so that all rows of a list are laid out.
 */
@Config(qualifiers = "h2000dp")
public class TeamTest extends AppTest {

    /** The visible TextView showing exactly this text, or null. */
    static TextView find(View view, String text) {
        // A hidden view hides its whole subtree, so text under GONE or INVISIBLE parents is
        // skipped. Unlike OrderScreens.find, a match must be visible.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (or grid cell) that shows this text. */
    static View row(View root, String text) {
        // Climbs from the matched text to the view whose parent is a RecyclerView, which is the
        // row itself. The text must be shown and must sit inside a RecyclerView.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static View screen(Activity a) {
        // Uses the window's root view, so searches cover every view of the screen, not only the
        // content view.
        return a.getWindow().getDecorView();
    }

    /** Logs in and taps a home grid entry. */
    static MainActivity home(String phone, String entry) {
        MainActivity main = loginAs(phone);
        // Waits until the entry shows, since the home grid is filled per account.
        waitShown(() -> find(screen(main), entry) != null);
        tap(row(screen(main), entry));
        return main;
    }

    /** The activity was sent back to the log-in screen after the server's 401. */
    static void backToLogin(Activity a) {
        // Waits for the login flag to turn false; the default of true makes a missing flag count
        // as still logged in.
        waitUntil(() -> !SharedPreferencesUtil.getPrefBoolean(a, "islogin", true));
        assertEquals("登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // The division's regiments, and editing one (its row shows the new name after the PUT).
    @Test
    public void starActivityListsMyRegimentsAndEditsOne() {
        StartActivity start = next(home("13800000000", "星耀活动"), StartActivity.class);
        // Row texts must match in full, including the label's spacing and trailing arrow, since
        // find compares whole strings.
        waitShown(() -> find(screen(start), "团长：明远商贸  >") != null);
        assertTrue(texts(screen(start)).containsAll(List.of("星耀活动", "开团", "团人数： 1", "联系方式： 13800000001")));
        assertTrue(((TextView) start.findViewById(R.id.tv_number)).getText().toString().startsWith("已建团队/"));
        // ll_sm stays hidden for this account's level.
        assertEquals(View.GONE, start.findViewById(R.id.ll_sm).getVisibility());

        tap(row(screen(start), "团长：明远商贸  >").findViewById(R.id.iv_edit));
        CreateTeamActivity edit = next(start, CreateTeamActivity.class);
        assertTrue(texts(screen(edit)).containsAll(List.of("修改团队", "选择团长", "明远商贸", "团结一心，勇争第一")));
        type(edit, R.id.et_user, "先锋一团");
        tap(edit, R.id.btn_login);
        // Waits for the edit screen to close before looking at the list again.
        waitUntil(edit::isFinishing);
        waitShown(() -> find(screen(start), "团名称： 先锋一团") != null);

        // A group leader's level is TEAM: team rows, with their own labels.
        SharedPreferencesUtil.setPrefBoolean(app(), "islogin", false);
        // With islogin cleared just above, home logs in again as the other account.
        StartActivity teams = next(home("13800000003", "星耀活动"), StartActivity.class);
        waitShown(() -> find(screen(teams), "队名称： 飞鹰队") != null);
        assertTrue(texts(screen(teams)).containsAll(List.of("建队", "队长： 强盛五金  >", "队员： 0")));
    }

    // A new regiment with a logo from the camera and a leader picked in the search,
    // then deleted again from its row.
    @Test
    public void createsRegimentWithCameraLogoThenDeletesIt() throws Exception {
        StartActivity start = next(home("13800000000", "星耀活动"), StartActivity.class);
        waitShown(() -> find(screen(start), "开团") != null);
        // btn_login2 is the create button, shown as 开团.
        tap(start, R.id.btn_login2);
        CreateTeamActivity create = next(start, CreateTeamActivity.class);
        assertTrue(texts(screen(create)).containsAll(List.of("创建团队", "选择团长", "添加团长")));

        // Granting the permission up front lets the logo tap go straight to the choice dialog and
        // the camera.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tap(create, R.id.iv_head);
        // The dialog's top entry starts the camera, as the asserted capture action shows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top_menu));
        Intent camera = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes the shot into the file behind the content URI (no SD card here: files-path).
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The URI path starts with /files/, mapped onto the app's files directory; the rest is the
        // path relative to it.
        File file = new File(app().getFilesDir(), shot.getPath().substring("/files/".length()));
        // The app creates the target file before starting the camera.
        assertTrue(file.exists());
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes a real 60x60 image into that file, as a camera would.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is RESULT_OK with no data: the app reads the picture from the file it named
        // itself.
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, null);
        // The choice dialog closes once the result is handled.
        waitShown(() -> !ShadowDialog.getLatestDialog().isShowing());

        type(create, R.id.et_user, "测试团");
        tap(create, R.id.rl_add_team);
        SearchMembersActivity search = next(create, SearchMembersActivity.class);
        type(search, R.id.eSearch, "13800000002");
        waitShown(() -> find(screen(search), "伟业电器") != null);
        // Choosing a member closes the search and shows the name on the create form.
        tap(row(screen(search), "伟业电器").findViewById(R.id.tv_btnsure));
        waitUntil(search::isFinishing);
        waitShown(() -> find(screen(create), "伟业电器") != null);
        type(create, R.id.et_slogan, "敢为人先");
        tap(create, R.id.btn_login);
        waitUntil(create::isFinishing);
        waitShown(() -> find(screen(start), "团名称： 测试团") != null);
        // Reads the list back from the server with the current token. It checks that the new
        // regiment's logo URL points to an uploaded team.jpg under a files path.
        assertTrue(api(HttpCode.teamList, SharedPreferencesUtil.getPrefString(app(), "token", ""), null).toString().matches("(?s).*\"name\":\"测试团\",\"logoUrl\":\"[^\"]*/files/[^\"]*team\\.jpg\".*"));

        // Deleting from the row removes it once the list reloads.
        tap(row(screen(start), "团名称： 测试团").findViewById(R.id.iv_delete));
        waitShown(() -> find(screen(start), "团名称： 测试团") == null);
    }

    // In MEMBER mode a team leader adds a member from the search, then deletes it again.
    @Test
    public void teamLeaderAddsMemberThenDeletesIt() {
        MainActivity main = home("13800000006", "星耀活动");
        // This account has no star bonus entry on home.
        assertTrue(find(screen(main), "星耀分红") == null);
        StartActivity start = next(main, StartActivity.class);
        // ll_sm shows for this account's level, and again once its only member has been deleted.
        waitShown(() -> start.findViewById(R.id.ll_sm).getVisibility() == View.VISIBLE);
        // Here the main button reads 添加队员 and opens the member search instead of the create form.
        assertEquals("添加队员", ((TextView) start.findViewById(R.id.btn_login)).getText().toString());
        tap(start, R.id.btn_login);
        SearchMembersActivity search = next(start, SearchMembersActivity.class);
        waitShown(() -> find(screen(search), "华联小超市") != null);
        assertTrue(texts(screen(search)).containsAll(List.of("搜索成员", "13800000009")));
        tap(row(screen(search), "华联小超市").findViewById(R.id.tv_btnsure));
        waitUntil(search::isFinishing);
        waitShown(() -> find(screen(start), "队员：华联小超市") != null);
        // The header count reads 1 after the member is added.
        assertEquals("已建团队/1", ((TextView) start.findViewById(R.id.tv_number)).getText().toString());

        tap(row(screen(start), "队员：华联小超市").findViewById(R.id.iv_delete));
        waitShown(() -> start.findViewById(R.id.ll_sm).getVisibility() == View.VISIBLE);
    }

    // Regiment row -> its groups -> a group's teams -> a team's members (none yet), read-only.
    @Test
    public void drillsDownFromRegimentToMembers() {
        StartActivity start = next(home("13800000000", "星耀活动"), StartActivity.class);
        waitShown(() -> find(screen(start), "团长：明远商贸  >") != null);
        tap(row(screen(start), "团长：明远商贸  >"));
        GroupListActiivity groups = next(start, GroupListActiivity.class);
        waitShown(() -> find(screen(groups), "组名称： 猛虎组") != null);
        assertTrue(texts(screen(groups)).containsAll(List.of("组列表", "组长：丽人生活馆  >", "本月达标组")));
        // The group list hides iv_edit, so this part of the drill-down is read-only.
        assertEquals(View.GONE, groups.findViewById(R.id.iv_edit).getVisibility());
        tap(row(screen(groups), "组名称： 猛虎组"));
        TeamListActivity teams = next(groups, TeamListActivity.class);
        waitShown(() -> find(screen(teams), "队名称： 飞鹰队") != null);
        assertTrue(texts(screen(teams)).containsAll(List.of("队列表", "队长： 强盛五金  >", "联系方式： 13800000006")));
        tap(row(screen(teams), "队名称： 飞鹰队"));
        TeammenberListActivity members = next(teams, TeammenberListActivity.class);
        // The chosen team has no members yet, so the empty view is the expected end.
        waitShown(() -> members.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("队员", ((TextView) members.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The pageNum of each request to this path that the app sends from now on. */
    static List<String> pagesAsked(String path) {
        // Uses a CopyOnWriteArrayList because the interceptor adds from OkHttp's worker threads
        // while the test thread reads.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Builds on the current client, so interceptors from earlier calls stay in and keep
        // recording too. It records pageNum, null when absent, and passes the request on
        // unchanged.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(path)) asked.add(chain.request().url().queryParameter("pageNum"));
            return chain.proceed(chain.request());
        }).build());
        return asked;
    }

    /** A user's scroll to the end of the list, once its last row is laid out. */
    static void scrollToEnd(Activity a) {
        LRecyclerView list = a.findViewById(R.id.listview);
        // Waits until the last laid-out child is the adapter's last item, meaning the list is at
        // its end.
        waitShown(() -> list.getChildCount() > 0 && list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)) == list.getAdapter().getItemCount() - 1);
        // Reporting the idle scroll state lets the list check its end and ask for the next page,
        // as after a real fling.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        quiet();
    }

    /**
     * A refresh answered 500 ends; then a first page of 1 row of 11, and its load-more answered 500,
     * lost, and tried again: page 2 each time.
     */
    static void retriesFailedPage(Activity a, String path) {
        LRecyclerView list = a.findViewById(R.id.listview);
        List<String> asked = pagesAsked(path);
        // First a refresh answered with code 500, which must still end the refresh state.
        failNext(path, "{\"code\":500,\"msg\":\"服务器繁忙\"}");
        list.setRefreshing(true);
        quiet();
        assertFalse(list.isRefresh());
        // The next refresh returns one row with a total of 11. The list then holds 1 of 11 rows
        // and can load more.
        failNext(path, "{\"code\":200,\"msg\":\"查询成功\",\"total\":11,\"rows\":[{\"teamAddType\":\"GROUP\",\"leaderName\":\"甲\",\"agentName\":\"甲\"}]}");
        list.setRefreshing(true);
        quiet();
        // The first load-more for page 2 fails with code 500, so the next scroll must ask for page
        // 2 again.
        failNext(path, "{\"code\":500,\"msg\":\"服务器繁忙\"}");
        scrollToEnd(a);
        // A null body loses the response as a dropped connection would, again leaving page 2 to be
        // asked for.
        failNext(path, null);
        scrollToEnd(a);
        scrollToEnd(a);
        // Two refreshes ask for page 1; the failed, lost and retried load-mores each ask for page
        // 2, which gives 1, 1, 2, 2, 2.
        assertEquals(List.of("1", "1", "2", "2", "2"), asked);
    }

    // The lists of the star activity, of the drill-down and of the star bonus: an error code ends the
    // refresh, and a load-more that failed (error code or lost connection) asks for the same page again.
    @Test
    public void teamListsEndLoadingAndRetryAFailedPage() {
        MainActivity main = home("13800000000", "星耀活动");
        StartActivity start = next(main, StartActivity.class);
        waitShown(() -> find(screen(start), "团长：明远商贸  >") != null);
        tap(row(screen(start), "团长：明远商贸  >"));
        GroupListActiivity groups = next(start, GroupListActiivity.class);
        waitShown(() -> find(screen(groups), "组名称： 猛虎组") != null);
        tap(row(screen(groups), "组名称： 猛虎组"));
        TeamListActivity teams = next(groups, TeamListActivity.class);
        waitShown(() -> find(screen(teams), "队名称： 飞鹰队") != null);
        tap(row(screen(teams), "队名称： 飞鹰队"));
        TeammenberListActivity members = next(teams, TeammenberListActivity.class);
        // All four list screens stay open on the back stack, so they can be driven in turn; they
        // share one list endpoint.
        for (Activity a : new Activity[]{start, groups, teams, members}) retriesFailedPage(a, "/team/customTeam/app/list");
        // The bonus screen uses its own endpoint.
        tap(row(screen(main), "星耀分红"));
        retriesFailedPage(next(main, StarlightActivity.class), "/team/customStatistics/app/list");
    }

    // The star bonus header (this month's bonus, passed units), the level tabs and their ranking.
    @Test
    public void starBonusShowsTotalsAndRanksEachLevel() {
        StarlightActivity star = next(home("13800000000", "星耀分红"), StarlightActivity.class);
        TextView total = star.findViewById(R.id.tv_totalBonus), level = star.findViewById(R.id.tv_lasttotalBonus);
        // Both amounts must be filled in before they can be compared.
        waitShown(() -> find(screen(star), "星耀总部") != null && level.length() > 0 && total.length() > 0);
        // Requires two decimals, for example 123.45.
        assertTrue(total.getText().toString().matches("\\d+\\.\\d\\d"));
        // Level 1 ranks the division alone, so its level bonus is the division's own bonus.
        assertEquals(total.getText().toString(), level.getText().toString());
        assertTrue(texts(screen(star)).containsAll(List.of("星耀分红", "师", "联系方式： 13800000000")));
        // The second tab ranks the next level: its leader appears and the division's name goes.
        tap(star, R.id.rl_two);
        waitShown(() -> find(screen(star), "明远商贸") != null);
        assertTrue(find(screen(star), "团") != null && find(screen(star), "星耀总部") == null);
        tap(star, R.id.rl_three);
        waitShown(() -> find(screen(star), "丽人生活馆") != null);
        // The selected tab's label turns to the opaque ARGB colour 0xFFF8841E.
        assertEquals(0xFFF8841E, ((TextView) star.findViewById(R.id.tv_three)).getCurrentTextColor());
    }

    // The create form's checks, in their order, the slogan's 30-character cap, a refused camera
    // permission; the slogan check in edit mode (where the leader is set).
    @Test
    public void teamFormChecksItsFields() {
        StartActivity start = next(home("13800000000", "星耀活动"), StartActivity.class);
        waitShown(() -> find(screen(start), "团长：明远商贸  >") != null);
        tap(start, R.id.btn_login2);
        CreateTeamActivity create = next(start, CreateTeamActivity.class);
        // The checks come name first, then leader.
        tap(create, R.id.btn_login);
        waitForToast("请输入团队名称");
        type(create, R.id.et_user, "新团");
        tap(create, R.id.btn_login);
        waitForToast("请选择团长");

        EditText slogan = create.findViewById(R.id.et_slogan);
        // Thirty characters fill the slogan. Appending one more at the cursor raises the cap
        // toast, and the length stays 30.
        type(create, R.id.et_slogan, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十");
        slogan.setSelection(30);
        slogan.getText().append("！");
        waitForToast("你输入的字数已经到达了最大限制！");
        assertEquals(30, slogan.length());
        // The counter shows typed characters over the limit.
        assertEquals("30/30", ((TextView) create.findViewById(R.id.tv_number)).getText().toString());

        tap(create, R.id.iv_head);
        // Answers the permission request as denied by calling the activity's callback directly,
        // with the request code it asked with.
        create.onRequestPermissionsResult(shadowOf(create).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("申请权限失败");
        // Backs out of create. Edit mode has a leader set, so the slogan check is reached there.
        tap(create, R.id.ll_btn_back);

        tap(row(screen(start), "团长：明远商贸  >").findViewById(R.id.iv_edit));
        CreateTeamActivity edit = next(start, CreateTeamActivity.class);
        // An empty slogan is refused and the edit screen stays open.
        type(edit, R.id.et_slogan, "");
        tap(edit, R.id.btn_login);
        waitForToast("请给自己的团队设置一个响亮的口号");
        assertFalse(edit.isFinishing());
    }

    // An expired login (401) sends the team screens back to the log-in screen.
    @Test
    public void expiredLoginSendsTeamScreensBackToLogin() {
        MainActivity main = loginAs("13800000000");
        waitShown(() -> find(screen(main), "星耀分红") != null);
        // An expired token makes the next request answer 401.
        SharedPreferencesUtil.setPrefString(main, "token", "expired");
        tap(row(screen(main), "星耀活动"));
        StartActivity start = next(main, StartActivity.class);
        backToLogin(start);
        assertTrue(start.isFinishing());

        // Sets islogin back so the home screen still acts as logged in for the second screen.
        SharedPreferencesUtil.setPrefBoolean(main, "islogin", true);
        tap(row(screen(main), "星耀分红"));
        StarlightActivity star = next(main, StarlightActivity.class);
        backToLogin(star);
        // Here finishing is awaited rather than asserted straight away.
        waitUntil(star::isFinishing);
    }
}
