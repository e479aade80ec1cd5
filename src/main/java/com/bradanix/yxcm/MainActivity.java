/*
 * Hosts the app's four main tabs and keeps account and version state current. initViews reads the
 * saved token and builds a pager of four fragments that only the bottom bar can switch. setEvents
 * prepares the download dialog and then asks the server for the latest version. Every onResume
 * fetches the user's info, caches each field in shared preferences and asks for real-name
 * verification when the account is unverified. The version reply sets flag, which the handler
 * reads to show the update dialog; accepting starts an APK download whose listener drives the
 * progress dialog and exits the app when the download finishes or fails.
 */
package com.bradanix.yxcm;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.google.gson.Gson;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.activitye.CheckCretifiedActivity;
import com.bradanix.yxcm.adapter.MyFragmentPagerAdapter;
import com.bradanix.yxcm.bean.InfoBean;
import com.bradanix.yxcm.bean.InfoDate;
import com.bradanix.yxcm.bean.VersionBean;
import com.bradanix.yxcm.bean.VersionDate;
import com.bradanix.yxcm.dialog.AppNewVersionDialog;
import com.bradanix.yxcm.dialog.DownloadApkDialog;
import com.bradanix.yxcm.dialog.MakeSureDialog;
import com.bradanix.yxcm.fragment.AFragment;
import com.bradanix.yxcm.fragment.BFragment;
import com.bradanix.yxcm.fragment.CFragment;
import com.bradanix.yxcm.fragment.EFragment;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;
import com.bradanix.yxcm.widget.CustomViewPager;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.always.library.Utils.AppUtils;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.activity_main)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";

    CustomViewPager mainviewpager;
    BottomBarLayout bottomBar;
    /**
     * Read in initViews and sent with both the info request and the version request.
     */
    private String token;
    private MakeSureDialog dialog;
    private List<Fragment> mList = null;
    private DownloadApkDialog downloadApkDialog;
    private AppNewVersionDialog appNewVersionDialog;
    /**
     * serverVersion, updateUrl and updateNote are filled by checkVersion and later read by the
     * update dialog and downLoadApk.
     */
    private String serverVersion = "";
    /**
     * 0 means no update is known, 1 an optional update and 3 a forced one; the handler shows the
     * dialog only when it is nonzero, and closeBtnClick keeps the dialog open when it is 3.
     */
    private int flag = 0;
    private String updateUrl = "";
    private String updateNote = "";
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * update dialog is built there, whichever thread the HTTP callback runs on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                        if(flag != 0){
                            showVersionUpdateDialog();
                        }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initViews() {
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        mainviewpager = findViewById(R.id.main_viewpager);
        bottomBar = findViewById(R.id.bottom_bar);
        initFragment();
    }

    @Override
    public void setEvents() {
        // The download dialog is created before checkVersion, so it already exists by the time a
        // download can start; the listener's null checks still cover the case where it is missing.
        initDownLoadApkDialog();
        checkVersion();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
    }

    private void initFragment() {
        mList = new ArrayList<>();
        mList.clear();
        AFragment aFragment = new AFragment();
        BFragment bFragment = new BFragment();
        CFragment cFragment = new CFragment();
        EFragment eFragment = new EFragment();
        mList.add(aFragment);
        mList.add(bFragment);
        mList.add(cFragment);
        mList.add(eFragment);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mList);
        // With sliding off, pages change only through the bottom bar, so every tab switch passes
        // through the selection listener below.
        mainviewpager.setSlidingEnable(false);// 滑动
        // The limit equals the page count (4), so all fragments stay alive and keep their state
        // when tabs are switched.
        mainviewpager.setOffscreenPageLimit(mList.size());
        mainviewpager.setAdapter(myFragmentPagerAdapter);
        bottomBar.setViewPager(mainviewpager);// 底部初始化
        bottomBar.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // The newly selected fragment is told to refresh. For example, selecting position
                // 3 calls eFragment.changeui(); position 2 (CFragment) has no refresh call.
                if (currentPosition == 0) {
                    aFragment.changeui();
                } else if (currentPosition == 1) {
                    bFragment.changeui();
                } else if (currentPosition == 3) {
                    eFragment.changeui();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the verification screen checks the identify
        // state again.
        getInfo();
    }

    /*该窗口无法获取验证会弹出去往实名界面的弹窗*/
    private void showRealNameDialog() {
        // A new dialog is built on each call. Left goes to verification; right clears islogin,
        // opens login and finishes this activity.
        dialog = new MakeSureDialog(this);
        dialog.show();
        dialog.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                jump(CheckCretifiedActivity.class);
            }
        });
        dialog.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SharedPreferencesUtil.setPrefBoolean(MainActivity.this, "islogin", false);
                jump(LoginActivity.class);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity and exits the whole app through AppManager; returning true
        // stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            AppManager.getInstance().AppExit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getInfo() {
        new HttpUtils().get(HttpCode.getInfo, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String string) {
                try {
                    LogUtil.i(TAG, "getInfo onSuccess:" + string);
                    // The progress dialog is hidden on both success and error, so a spinner shown
                    // by the caller never stays on screen.
                    ShowUtil.hintProgressDialog();
                    InfoDate infoDate = new Gson().fromJson(string, InfoDate.class);
                    int code = infoDate.getCode();

                    if (code == 200) {
                        InfoBean infoBean = infoDate.getData();
                        //头像
                        String avatar = infoBean.getAvatar();
                        //用户名
                        String name = infoBean.getName();
                        //身份证号
                        String idCard = infoBean.getIdCard();
                        //邀请码
                        String invitationCode = infoBean.getInvitationCode();
                        //true:已认证 false:未认证
                        boolean identify = infoBean.isIdentify();
                        //等级
                        int gradeLevel = infoBean.getGradeLevel();
                        //是否是团长
                        boolean colonel = infoBean.isColonel();
                        //代理名称
                        String agentName = infoBean.getAgentName();
                        //状态
                        String status = infoBean.getStatus();

                        // Each field is cached under its own preference key; note that colonel is
                        // saved as "isColonel".
                        SharedPreferencesUtil.setPrefString(MainActivity.this, "status", status);
                        SharedPreferencesUtil.setPrefString(MainActivity.this, "avatar", avatar);
                        SharedPreferencesUtil.setPrefString(MainActivity.this, "name", name);
                        SharedPreferencesUtil.setPrefString(MainActivity.this, "idCard", idCard);
                        SharedPreferencesUtil.setPrefString(MainActivity.this, "invitationCode", invitationCode);
                        SharedPreferencesUtil.setPrefBoolean(MainActivity.this, "identify", identify);
                        SharedPreferencesUtil.setPrefInt(MainActivity.this, "gradeLevel", gradeLevel);
                        SharedPreferencesUtil.setPrefBoolean(MainActivity.this, "isColonel", colonel);
                        SharedPreferencesUtil.setPrefString(MainActivity.this, "agentName", agentName);

                        // Because getInfo runs on each resume, the verification prompt appears
                        // again on every return while the account stays unverified.
                        if(!identify){
                            showRealNameDialog();
                        }

                    } else if (code == 401) {
                        // An unauthorized reply only clears islogin and shows the message; the
                        // user stays on this screen.
                        SharedPreferencesUtil.setPrefBoolean(MainActivity.this, "islogin", false);
                        toast(infoDate.getMsg());
                    } else {
                        toast(infoDate.getMsg());
                    }
                } catch (Exception e) {
                    // Parse failures, and a null data object on a 200 reply, end here and are only
                    // logged.
                    LogUtil.e(TAG, "getInfo e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ShowUtil.hintProgressDialog();
            }
        });
    }

    /*版本检测*/
    private void checkVersion() {
        new HttpUtils().get(HttpCode.appVersion + "?appType=1", token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String string) {
                try {
                    LogUtil.i(TAG, "checkVersion onSuccess:" + string);
                    VersionDate versionDate = new Gson().fromJson(string, VersionDate.class);
                    int code = versionDate.getCode();
                    String msg = versionDate.getMsg();

                    if (code == 200) {
                        VersionBean data = versionDate.getData();
                        serverVersion = data.getVersion();
                        updateUrl = data.getDownUrl();
                        updateNote = data.getContent();
                        String minVersion = data.getMinVersion();
                        String currentVersion = AppUtils.getVersionName(MainActivity.this);
                        // Any difference between the two strings, for example "1.0.1" against
                        // "1.0.2", leads to the update path; AppUtils.updateApp, given the current
                        // version and minVersion, decides whether the update is forced.
                        if (!currentVersion.equals(serverVersion)) {
                            boolean needForceUpdate = AppUtils.updateApp(currentVersion, minVersion);
                            if (needForceUpdate) {//需要强制更新
                                flag = 3;
                            } else {//不需要强制更新
                                flag = 1;
                            }
                            // The result goes through the handler rather than straight to
                            // showVersionUpdateDialog.
                            handler.sendMessage(handler.obtainMessage(0));
                        }
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "checkVersion e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        });
    }

    private void showVersionUpdateDialog() {
        appNewVersionDialog = new AppNewVersionDialog(MainActivity.this, flag, String.valueOf(serverVersion), updateNote, new AppNewVersionDialog.DgClickListener() {
            @Override
            public void updateBtnClick() {
                downLoadApk();
                appNewVersionDialog.closeDialog();
            }

            @Override
            public void closeBtnClick() {
                // For a forced update, close only shows a toast and leaves the dialog open, so
                // updating is the only way forward.
                if (flag == 3) {
                    toast("重要更新,请下载最新版本");
                } else {
                    appNewVersionDialog.closeDialog();
                }
            }
        });
        appNewVersionDialog.showDialog();
    }

    private void downLoadApk() {
        UpdateConfiguration configuration = new UpdateConfiguration();
        // A fixed notification id, so the progress notification for this download is updated in
        // place.
        configuration.setNotifyId(1011);
        //输出错误日志
        configuration.setEnableLog(true);
        // Once the download finishes, the installer page opens.
        configuration.setJumpInstallPage(true);
        configuration.setShowNotification(true);//设置是否显示下载进度通知栏
        configuration.setShowBgdToast(false);
        //监听下载进度等
        configuration.setOnDownloadListener(new OnDownloadListener() {
            @Override
            public void start() {
                LogUtil.i(TAG, "start  开始下载");
                if (downloadApkDialog != null) {
                    downloadApkDialog.showDialog();
                }
            }

            /**
             * 进度条更新
             *
             * @param max
             * @param progress
             */
            @Override
            public void downloading(int max, int progress) {
                LogUtil.i(TAG, "downloading   max " + max + "    current " + progress);
                Double m = Double.valueOf(progress);
                Double n = Double.valueOf(max);
                // Converts progress to a whole percentage that is cut off, not rounded. For
                // example, 512 of 2048 gives 25.0, which becomes 25, and 99.9 becomes 99. With max
                // 0 the quotient is NaN or infinite, and the BigDecimal constructor throws
                // NumberFormatException.
                Double f = m / n * 100;
                BigDecimal decimal = new BigDecimal(f);
                int percent = decimal.intValue();
                if (downloadApkDialog != null) {
                    downloadApkDialog.updateProgress(percent);
                }
            }

            /**
             * 下载完成
             *
             * @param apk
             */
            @Override
            public void done(File apk) {
                LogUtil.i(TAG, "done  下载完成");
                if (downloadApkDialog != null) {
                    downloadApkDialog.closeDialog();
                }
                // After a download completes, the app exits while the installer page opened by the
                // configuration takes over.
                AppManager.getInstance().AppExit(MainActivity.this);
            }

            @Override
            public void cancel() {
                LogUtil.i(TAG, "cancel  下载取消");
                toast("下载取消");
                if (downloadApkDialog != null) {
                    downloadApkDialog.closeDialog();
                }
            }

            @Override
            public void error(Exception e) {
                if (downloadApkDialog != null) {
                    downloadApkDialog.closeDialog();
                }
                e.printStackTrace();
                LogUtil.i(TAG, "error  下载出错" + e.getMessage());
                toast("下载出错!");
                // A failed download also closes the whole app, not just the dialog.
                AppManager.getInstance().AppExit(MainActivity.this);
            }
        });

        DownloadManager manager = DownloadManager.getInstance(MainActivity.this);
        // The file is named from the server version, for example "Yxcm_1.0.2.apk". The authority
        // must match a FileProvider declared in the manifest, or the installer cannot be handed
        // the file.
        manager.setApkName("Yxcm_" + serverVersion + ".apk")
                .setApkUrl(updateUrl)
                .setSmallIcon(R.mipmap.logo)
                .setAuthorities("com.bradanix.yxcm.fileprovider")
                .setConfiguration(configuration)
                .download();
    }

    private void initDownLoadApkDialog() {
        // The dialog's confirm button shows a toast and exits the app; nothing here tells the
        // DownloadManager to stop.
        downloadApkDialog = new DownloadApkDialog(MainActivity.this, "下载新版本", new DownloadApkDialog.onConfrimButtonClick() {
            @Override
            public void onConfirmBtnClick() {
                toast("下载取消");
                AppManager.getInstance().AppExit(MainActivity.this);
            }
        });
    }
}
