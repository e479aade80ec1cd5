/*
 * Application base class that, on startup, builds an OkHttp client with 10-second connect and read
 * timeouts and a logging interceptor, then gives it to OkHttpUtils. It also holds the SQLite
 * settings: name, version and storage location. From them it derives the database file path under
 * an app folder beneath FileUtils.getSDPath, creating the folders on each call.
 */
package com.always.library;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.always.library.Http.OkHttpUtils;

import com.always.library.Http.log.LoggerInterceptor;
import com.always.library.Utils.FileUtils;

public class BaseApplication extends Application {
    private String mDbName = "Always";              //数据库名
    /**
     * Defaults to 3 until setSqliteDbVer changes it.
     */
    private int mDbVer = 3;
    private String mAppName = "com.Always";         //外部存储的名称
    /**
     * Has no setter, so getSqliteDbFrom keeps reporting SD_RIR.
     */
    private DbFrom mDbFrom = DbFrom.SD_RIR;         //选择数据库的存储地

    //存储地
    public enum DbFrom {
        SYSTEM_DIR,         //系统文件夹
        SD_RIR,             //SD卡文件夹
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化OKhttp
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                //其他配置
                .addInterceptor(new LoggerInterceptor("Http"))
                .build();

        // Runs once per process inside onCreate, before any activity, so OkHttpUtils already has
        // its client when requests begin.
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * 获取数据库地址
     */
    public File getCurrDbFile() {
        // With the default name, this resolves to a file named Always.db in a Db folder inside
        // getCurrAppDir. A later setSqliteDbName call changes the file that later calls return.
        String DbDir = getCurrAppDir() + "/Db/";
        FileUtils.mkDirs(DbDir);
        File DbFile = new File(DbDir + "/" + mDbName + ".db");
        DbFile.exists();
        return DbFile;
    }

    /**
     * 获取当前应用在SDCard上的主目录
     *
     * @return 本应用主目录的路径
     */
    public String getCurrAppDir() {
        // Each call rebuilds the path and tries to create the folder, so callers need not create
        // it themselves.
        String sdPath = FileUtils.getSDPath(BaseApplication.this) + "/" + mAppName + "/";
        FileUtils.mkDirs(sdPath);           //尝试生成文件夹
        return sdPath;
    }

    public String getSqliteDbName() {
        return mDbName;
    }

    public void setSqliteDbName(String mDbName) {
        this.mDbName = mDbName;
    }

    public int getSqliteDbVer() {
        return mDbVer;
    }

    public void setSqliteDbVer(int mDbVer) {
        this.mDbVer = mDbVer;
    }

    /**
     * Maps the storage enum to an int: SYSTEM_DIR gives 0 and SD_RIR gives 1. With the private
     * default SD_RIR, this returns 1.
     */
    public int getSqliteDbFrom() {
        int from = 0;
        switch (mDbFrom) {
            case SYSTEM_DIR:
                from = 0;
                break;
            case SD_RIR:
                from = 1;
                break;
        }
        return from;
    }
}
