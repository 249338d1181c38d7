/*
 * Sets up shared app services at startup. init stores the Application and the BucketConfig in
 * static fields. It then initializes MMKV, ARouter, web and network support and lifecycle
 * tracking, and in debug also crash reporting. The getters read those static fields afterwards.
 */
package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.obraren.app.AppPrefs;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.statistics.CrashReportSetup;
import com.obraren.tool.utils.CheckUtils;
import com.obraren.tool.utils.HandlerUtils;
import com.obraren.tool.web.WebInitializer;

import unnamed.ActivityResumeListener;
import unnamed.AppLifecycleManager;

public class BucketManager {

    private static Application application;

    private static BucketConfig config;

    public static Application getApplication() {
        return application;
    }

    public static void init(final Application app, BucketConfig bucketConfig) {
        config = bucketConfig;
        application = app;

        MMKV.initialize(app);

        // ARouter's log and debug switches are set before ARouter.init, since the library applies
        // them during init.
        if (CheckUtils.isDebug()) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
            ARouter.printStackTrace(); // 打印日志的时候打印线程堆栈
        }
        ARouter.init(app);
        WebInitializer.init(app);
        AppLifecycleManager.register(app);

        NetworkInitializer.initialize(app);

        if (CheckUtils.isDebug()) {
            // Crash reporting starts 1000 ms after init, and only in debug.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CrashReportSetup.start(app);
                }
            }, 1000L);
        }

        AppLifecycleManager.addListener(new ActivityResumeListener());

    }

    public static int getVersionCode() {
        return BucketBuildConfig.VERSION_CODE;
    }

    /**
     * Like getApplication, returns null until init has run.
     */
    public static BucketConfig getConfig() {
        return config;
    }

    public static String getChannel() {
        return AppPrefs.getStringValue("");
    }
}
