/*
 * Application subclass whose onCreate sets up the process in a fixed order. AppHelper receives the
 * Application first, then the ARouter route tables are registered. BucketManager is then
 * configured from AppConfig, AppPrefs and the channel, and SensorsStatistics and AppModuleService
 * start last. Route registration calls LogisticsCenter through reflection and skips any table
 * class that is not on the classpath.
 */
package com.obraren.app;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.obraren.business.service.AppModuleService;
import com.obraren.main.MainActivity;
import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.statistics.SensorsStatistics;

import java.lang.reflect.Method;

import unnamed.AppHelper;

/**
 * 应用入口：持有 Application，注册路由表，初始化框架（BucketManager）、神策统计与模块服务
 */
public class QuicklyLinkApplication extends Application {

    /**
     * arouter-compiler 为本模块生成的路由表，以及 arouter-api 自带的（拦截器等服务）
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$quicklylink",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$quicklylink",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$quicklylink",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.init(this);
        registerRouteTables();
        BucketManager.init(this, BucketConfig.Builder.create()
                .setDebugMode(AppConfig.DEBUG_FLAG)
                .setAppName(AppConfig.APP_NAME)
                .setChannel(BucketManager.getChannel())
                .setMainClass(MainActivity.class)
                .setHosts(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""),
                        AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
                .build());
        SensorsStatistics.init(this, false, AppConfig.DEBUG_FLAG);
        AppModuleService.init(this);
    }

    /**
     * ARouter 在设备上扫描 dex 找路由表；这里没有 dex，就在 ARouter.init 之前逐个注册
     */
    private static void registerRouteTables() {
        try {
            // Found with getDeclaredMethod and opened with setAccessible, so it can be called
            // whatever its declared access is; if the method is absent, the NoSuchMethodException
            // falls into the catch below.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                // A table class missing from the classpath is skipped instead of failing, so the
                // list may name tables that a build did not generate.
                if (exists(table)) {
                    // register is static, hence the null receiver.
                    register.invoke(null, table);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure aborts onCreate as an unchecked exception: a missing method,
            // refused access, or register itself throwing (wrapped in InvocationTargetException).
            throw new IllegalStateException(e);
        }
    }

    private static boolean exists(String className) {
        try {
            // Class.forName also initialises the class, so its static initialiser runs during this
            // check.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
