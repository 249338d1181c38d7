/*
 * Builds a registry of app module services. Each interface's canonical name is mapped to an
 * implementation class name, and init(Application) creates each implementation by reflection,
 * calls its init and stores it under the interface name. When an implementation cannot be loaded,
 * a default class named after the interface plus a suffix is tried instead. getService looks up
 * the stored instance by the requested interface, so it returns null before init runs or when
 * neither class could be created. getAppBuildConfig caches one such lookup on the singleton.
 */
package com.obraren.business.service;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obraren.app.AppPrefs;
import com.obraren.business.service.buildconfig.IAppBuildConfig;
import com.obraren.business.service.clean.ICleanService;
import com.obraren.business.service.flash.IFlashService;
import com.obraren.business.service.main.IMainActivityService;
import com.obraren.business.service.main.IMainService;
import com.obraren.business.service.newuser.INewUserService;
import com.obraren.business.service.page.ICommonPageService;
import com.obraren.business.service.tab.ITabService;
import com.obraren.business.service.web.IWebService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.toolutil.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class AppModuleService {

    /**
     * Created lazily on the first call to get().
     */
    private static AppModuleService sInstance;

    /**
     * service类名映射 class name : impl service class name
     */
    private static final Map<String, String> sServiceNameMap = new HashMap<>();

    static {
        // Filled once when the class loads. The value side is read from AppPrefs, so the
        // implementation chosen for each interface depends on what that call returns.
        sServiceNameMap.put(ICommonPageService.class.getCanonicalName(), AppPrefs.getStringValue(""));
        sServiceNameMap.put(IAppBuildConfig.class.getCanonicalName(), AppPrefs.getStringValue(""));
        sServiceNameMap.put(IMainService.class.getCanonicalName(), AppPrefs.getStringValue(""));
        sServiceNameMap.put(ITabService.class.getCanonicalName(), AppPrefs.getStringValue(""));
        sServiceNameMap.put(IWebService.class.getCanonicalName(), AppPrefs.getStringValue(""));
        sServiceNameMap.put(INewUserService.class.getCanonicalName(), AppPrefs.getStringValue(""));
        sServiceNameMap.put(IFlashService.class.getCanonicalName(), AppPrefs.getStringValue(""));
        sServiceNameMap.put(ICleanService.class.getCanonicalName(), AppPrefs.getStringValue(""));
        sServiceNameMap.put(IFragmentService.class.getCanonicalName(), AppPrefs.getStringValue(""));
        sServiceNameMap.put(IMainActivityService.class.getCanonicalName(), AppPrefs.getStringValue(""));
    }

    /**
     * service接口，class name : service impl
     */
    private static final Map<String, IAppModuleService> sModuleServiceMap = new HashMap<>();

    public static AppModuleService get() {
        if (sInstance == null) {
            sInstance = new AppModuleService();
        }
        return sInstance;
    }

    /**
     * Looks the service up by the canonical name of the given interface and casts it to T. It
     * returns null until init has run, and also for an interface whose implementation and default
     * both failed.
     */
    public static <T extends IAppModuleService> T getService(Class<T> clazz) {
        IAppModuleService service = sModuleServiceMap.get(clazz.getCanonicalName());
        return (T) service;
    }

    public static void init(Application application) {
        // Clearing first lets init run again, replacing every instance with a newly created one
        // instead of keeping the old ones.
        if (!sModuleServiceMap.isEmpty()) {
            sModuleServiceMap.clear();
        }

        // HashMap iteration order is unspecified, so services are created and initialized in no
        // fixed order. A service is stored only after its own init, so during its init a lookup of
        // another service may still return null.
        for (Map.Entry<String, String> serviceEntry : sServiceNameMap.entrySet()) {
            String serviceClassName = serviceEntry.getKey();
            String implementClassName = serviceEntry.getValue();

            IAppModuleService service;
            try {
                // Needs a loadable, concrete class with an accessible no-argument constructor. Any
                // failure lands in the catch, including a class that does not implement
                // IAppModuleService.
                Class clazz = Class.forName(implementClassName);
                service = (IAppModuleService) clazz.newInstance();
            } catch (Exception e) {
                LogUtils.logw(null, AppPrefs.getStringValue("") + implementClassName + AppPrefs.getStringValue(""));
                // Falls back to the interface's default implementation class.
                service = tryGenerateDefaultImplement(serviceClassName);
            }

            // A null service gets no init call but is still put into the map below.
            if (service != null) {
                service.init(application);
            }

            sModuleServiceMap.put(serviceClassName, service);

        }
    }

    /**
     * 默认尝试生成默认实现类
     *
     * @param serviceClassName service 接口类名
     */
    @NonNull
    private static IAppModuleService tryGenerateDefaultImplement(String serviceClassName) {
        IAppModuleService service;
        // The default class name is the interface's canonical name followed by a fixed suffix
        // taken from AppPrefs.
        final String defaultImplementClassName = serviceClassName + AppPrefs.getStringValue("");
        try {
            Class clazzDefaultImplement = Class.forName(defaultImplementClassName);
            service = (IAppModuleService) clazzDefaultImplement.newInstance();
        } catch (Exception ex) {
            Logger.log(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + defaultImplementClassName + AppPrefs.getStringValue("") + serviceClassName + AppPrefs.getStringValue("") + ex.getMessage());
            // Returns null when the default class is missing or cannot be created, and init checks
            // for that.
            service = null;
        }
        return service;
    }

    public IAppBuildConfig mAppBuildConfig;

    /**
     * Caches the first non-null lookup. While the service is absent, each call tries getService
     * again.
     */
    public IAppBuildConfig getAppBuildConfig() {
        if (mAppBuildConfig == null) {
            mAppBuildConfig = getService(IAppBuildConfig.class);
        }
        return mAppBuildConfig;
    }
}
