/*
 * Sets up the application process: it records MobSDK policy consent, initializes LitePal,
 * registers a LoopShare listener that only logs its results and errors, initializes Fresco and
 * then configures the GalleryFinal image picker with a Fresco-backed loader. Static fields share
 * the picker's FunctionConfig and two SettingsUtil stores, named "user" and "cache", with the rest
 * of the app.
 */
package com.bradanix.yxcm;

import android.util.Log;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.loopshare.LoopShareResultListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.mob.MobSDK;
import com.mob.tools.utils.Hashon;
import com.bradanix.yxcm.task.FrescoImageLoader;

import java.util.HashMap;

import org.litepal.LitePal;

import com.always.library.galleryfinal.CoreConfig;
import com.always.library.galleryfinal.FunctionConfig;
import com.always.library.galleryfinal.GalleryFinal;
import com.always.library.galleryfinal.ThemeConfig;
import com.always.library.manager.ImageManager;
import com.kongzue.baseframework.BaseApp;
import com.kongzue.baseframework.BaseFrameworkSettings;
import com.kongzue.baseframework.util.SettingsUtil;

public class App extends BaseApp<App> {
    /**
     * Built in initGallery and shared statically, so it stays null until init has run.
     */
    public static FunctionConfig functionConfig;
    /**
     * Created when the class loads, so it is usable before init; it reads and writes the settings
     * store named "user".
     */
    public static USER user=new USER();
    public static CACHE cache;
    @Override
    public void init() {
        // Consent is submitted before the ShareSDK call below, so LoopShare is prepared after the
        // grant has been recorded.
        MobSDK.submitPolicyGrantResult(true, null);
        LitePal.initialize(this);
        ShareSDK.prepareLoopShare(new LoopShareResultListener() {
            @Override
            public void onResult(Object result) {
                Log.e("WWW","LoopShareResultListener onResult "+new Hashon().fromHashMap((HashMap) result));
            }
            @Override
            public void onError(Throwable t) {
                Log.e("WWW","LoopShareResultListener onError "+t);
            }
        });
        // Fresco is initialized before initGallery because the picker is handed a
        // FrescoImageLoader as its image loader.
        Fresco.initialize(App.this);
        initGallery();
    }
    @Override
    public void initSDKs() {
        BaseFrameworkSettings.DEBUGMODE=true;
        BaseFrameworkSettings.BETA_PLAN=true;
        try {//延时进入app
            Thread.sleep(8000);
        }catch (Exception e){}
    }

    private void initGallery() {
        ThemeConfig theme = ThemeConfig.GREEN;
        // Up to 3 images can be picked, with camera, rotation and preview on and editing and
        // cropping off.
        functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(3)
                .setEnableCamera(true)
                .setEnableEdit(false)
                .setEnableRotate(true)
                .setEnableCrop(false)
                .setForceCrop(false)
                .setCropSquare(false)
                .setEnablePreview(true)
                .build();
        new ImageManager(getApplicationContext());
        FrescoImageLoader frescoImageLoader=new FrescoImageLoader(getApplicationContext());
        CoreConfig coreConfig =
                new CoreConfig.Builder(getApplicationContext(), frescoImageLoader, theme)
                        .setFunctionConfig(functionConfig).build();
        // The core config bundles the green theme, the Fresco loader and functionConfig, so picker
        // calls elsewhere get these defaults.
        GalleryFinal.init(coreConfig);
    }
    /**
     * The subclasses only fix the store name passed to SettingsUtil, keeping user data and cache
     * data in separate stores.
     */
    public static class USER extends SettingsUtil{
        public USER(){
            super("user");
        }
    }
    public static class CACHE extends SettingsUtil{
        public CACHE(){
            super("cache");
        }
    }
}
