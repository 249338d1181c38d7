// Stand-in for the maker's ad SDK: finds each module service. The SDK's own service is built in; a module service is
// the app's class of a known name, made and initialised with the SDK's application on first use.
package com.obraren.sceneadsdk.base.services;

import android.app.Application;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {
    /** module service interface -> the app's implementation class */
    private static final Map<Class<?>, String> MODULES = new HashMap<>();
    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        MODULES.put(IModuleInsideGuideService.class, "c.x.s.InsideGuideService");
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            service = create(clazz);
            if (service != null) {
                services.put(clazz, service);
            }
        }
        return (T) service;
    }

    private static Object create(Class<?> clazz) {
        if (clazz == IModuleSceneAdService.class) {
            return new IModuleSceneAdService() {
                @Override
                public Application getApplication() {
                    return SceneAdSdk.getApplication();
                }

                @Override
                public boolean isDebug() {
                    return SceneAdSdk.isDebug();
                }

                @Override
                public boolean isDisableAndroidId() {
                    return SceneAdSdk.isDisableAndroidId();
                }

                @Override
                public int getNetMode() {
                    // the stand-in has one server
                    return 1;
                }

                @Override
                public String getPrdId() {
                    return SceneAdSdk.getPrdid();
                }
            };
        }
        String name = MODULES.get(clazz);
        if (name == null) {
            return null;
        }
        try {
            Object service = Class.forName(name).newInstance();
            if (service instanceof IModuleInsideGuideService && SceneAdSdk.getApplication() != null) {
                ((IModuleInsideGuideService) service).init(SceneAdSdk.getApplication());
            }
            return service;
        } catch (Throwable t) {
            LogUtils.loge("ServiceLocator", "module " + name + " not available: " + t);
            return null;
        }
    }
}
