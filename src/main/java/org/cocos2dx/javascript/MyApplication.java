/*
 * Runs once per app process at startup, before any activity, and sets up WebView storage, the
 * Stetho and Fresco libraries, the AnyThink ad SDK and Umeng analytics, while holding the ad
 * credentials and placement IDs as public constants.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.Stetho;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {

    /**
     * These two credentials are passed to ATSDK.init in onCreate.
     */
    public static final String appid = "YOUR_ANYTHINK_APP_ID";
    public static final String appKey = "YOUR_ANYTHINK_APP_KEY";

    //广告位
    public static final String mPlacementId_banner_all = "YOUR_BANNER_PLACEMENT_ID";
    public static final String mPlacementId_interstitial_all = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static final String mPlacementId_splash_all = "YOUR_SPLASH_PLACEMENT_ID";
    public static final String mPlacementId_rewardvideo_all = "YOUR_REWARDVIDEO_PLACEMENT_ID";
    public static final String mPlacementId_native_all = "YOUR_NATIVE_PLACEMENT_ID";
    @Override
    public void onCreate() {
        super.onCreate();
// 9.0上使用webview
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, which is why the version check
            // guards it.
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {//判断不等于默认进程名称
                // From Android 9, two processes cannot share one WebView data directory, so each
                // non-main process gets its own suffix.
                WebView.setDataDirectorySuffix(processName);
            }
        }
        //Facebook 调试工具 Stetho
        Stetho.initializeWithDefaults(getApplicationContext());
        //Facebook 图片加载框架
        Fresco.initialize(getApplicationContext());
        // Debug logging and the integration check are set before ATSDK.init.
        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(getApplicationContext());
        Log.e("init app","初始化=====================");
        ATSDK.init(this, appid, appKey);

        UMConfigure.setLogEnabled(true);
        Log.e("init app","初始化=====================友盟");
        // The arguments are the app key, the channel, the device type and a push secret, which is
        // left null.
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY",
                "fgtt", UMConfigure.DEVICE_TYPE_PHONE,
                null);
        //设置页面采集模式为自动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    /**
     * 这里重载该方法，会在onCreate之前执行
     * @param base 应用的基础Context
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Only delegates to the superclass.
        super.attachBaseContext(base);
    }
}
