/*
 * Hands out service implementations found through ARouter, from a lazily created process-wide
 * singleton. Most getters take a route path from AppPrefs.getStringValue and pass it to
 * getProvider, which navigates once per path and keeps the result in providerCache. The system
 * call, OS service, router and heartbeat getters substitute a local fallback when lookup yields
 * null, so their callers get a non-null object. The config-style getters instead resolve
 * ToolConfigService by interface type.
 */
package com.obraren.tool.router;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.app.AppPrefs;
import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.network.response.IResponse;

import java.util.HashMap;

import unnamed.Api;
import unnamed.IHeartbeatProvider;
import unnamed.IRouterProvider;
import unnamed.ISystemCallCallback;
import unnamed.IAdProvider;
import unnamed.ISystemCallProvider;
import unnamed.ICacheProvider;
import unnamed.IOsServiceProvider;
import unnamed.INotificationProvider;
import unnamed.ISdkManagerProvider;
import unnamed.IExtensionProvider;
import unnamed.ISystemProvider;
import unnamed.IStatisticsProvider;
import unnamed.ToolConfigService;

/**
 * 路由器
 */
public class ProviderRouter {

    /**
     * volatile, so a thread that reads instance outside the lock sees a fully constructed object.
     */
    private static volatile ProviderRouter instance = null;

    public static ProviderRouter getInstance() {

        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ProviderRouter.class) {
                if (instance == null) {
                    instance = new ProviderRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Keys are route paths and values are whatever ARouter returned, possibly null; only
     * getProvider reads or writes it.
     */
    private HashMap<String, IProvider> providerCache = new HashMap<>();

    @Nullable
    public IAdProvider getAdProvider() {
        // Unlike the getters with fallbacks, this returns null whenever lookup fails.
        return getProvider(AppPrefs.getStringValue(""));
    }

    @Nullable
    public ISystemCallProvider getSystemCallProvider() {
        ISystemCallProvider provider = getProvider(AppPrefs.getStringValue(""));
        if (provider != null) {
            return provider;
        } else {
            // A fallback whose methods do nothing, so callers can invoke call or release without
            // null checks.
            return new ISystemCallProvider() {
                @Override
                public void release() {

                }

                @Override
                public void call(Context context, ISystemCallCallback callback) {

                }

                @Override
                public void init(Context context) {

                }
            };
        }
    }

    @Nullable
    public ICacheProvider getCacheProvider() {
        return getProvider(AppPrefs.getStringValue(""));
    }

    @Nullable
    public ISystemProvider getSystemProvider() {
        return getProvider(AppPrefs.getStringValue(""));
    }

    @Nullable
    public IStatisticsProvider getStatisticsProvider() {
        return getProvider(AppPrefs.getStringValue(""));
    }

    @Nullable
    public IOsServiceProvider getOsServiceProvider() {
        IOsServiceProvider provider = getProvider(AppPrefs.getStringValue(""));
        if (provider != null) {
            return provider;
        } else {
            // This fallback ignores initialize and reports isInitialized as false, so code gated
            // on it treats the SDK as not started.
            return new IOsServiceProvider() {
                @Override
                public void initialize(Application application, String appId, String secretKey, String adPositionId, boolean showMissingPermission, String channel) {

                }

                @Override
                public void init(Context context) {

                }

                @Override
                public boolean isInitialized() {
                    return false;
                }

                @Override
                public void registerCallbacks(Application application) {

                }

                @Override
                public void setDebugMode(boolean debugModel) {

                }
            };
        }
    }

    @Nullable
    public INotificationProvider getNotificationProvider() {
        return getProvider(AppPrefs.getStringValue(""));
    }

    @Nullable
    public ISdkManagerProvider getSdkManagerProvider() {
        return getProvider(AppPrefs.getStringValue(""));
    }


    @Nullable
    public IExtensionProvider getExtensionProvider() {
        return getProvider(AppPrefs.getStringValue(""));
    }

    /**
     * 应用参数（/toolconfig/config），按接口类型查找
     */
    @Nullable
    public ToolConfigService getConfigProvider() {
        // Resolved by interface class rather than by path, so this lookup bypasses providerCache.
        return ARouter.getInstance().navigation(ToolConfigService.class);
    }

    /**
     * This and the next getters are aliases that return the same result as getConfigProvider.
     */
    @Nullable
    public ToolConfigService getAppProvider() {
        return getConfigProvider();
    }

    @Nullable
    public ToolConfigService getParamsProvider() {
        return getConfigProvider();
    }

    @Nullable
    public ToolConfigService getParams() {
        return getConfigProvider();
    }

    @Nullable
    public ToolConfigService getConfig() {
        return getConfigProvider();
    }

    @Nullable
    public ToolConfigService getChannelProvider() {
        return getConfigProvider();
    }

    @Nullable
    public ToolConfigService getChannelKeyProvider() {
        return getConfigProvider();
    }

    public IRouterProvider getRouter() {
        IRouterProvider provider = getProvider(AppPrefs.getStringValue(""));
        if (provider != null) {
            return provider;
        } else {
            return new IRouterProvider() {
                @Override
                public Class<?> getTargetClass() {
                    // The fallback target comes from BucketManager's config and is read again on
                    // each call.
                    return BucketManager.getConfig().getMainClass();
                }

                @Override
                public void init(Context context) {

                }
            };
        }
    }

    @Nullable
    public IHeartbeatProvider getHeartbeatApi() {
        IHeartbeatProvider provider = getProvider(AppPrefs.getStringValue(""));
        if (provider != null) {
            return provider;
        } else {
            return new IHeartbeatProvider() {
                @Override
                public void check(CheckCallback callback) {
                    // Collapses the response to a boolean: only Boolean.TRUE gives true, while a
                    // null result or any failure gives false.
                    Api.checkHeartbeat(new IResponse<Boolean>() {
                        @Override
                        public void onSuccess(Boolean reported) {
                            callback.onChecked(Boolean.TRUE.equals(reported));
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            callback.onChecked(false);
                        }
                    });
                }

                @Override
                public void init(Context context) {

                }
            };
        }
    }

    // Resolves a provider by route path through ARouter and caches it.
    public <T extends IProvider> T getProvider(String path) {
        // A null or empty path returns null without touching ARouter or the cache.
        if(TextUtils.isEmpty(path)) {
            return null;
        }
        // Uses containsKey rather than a null check, so a path that once resolved to null keeps
        // returning null from the cache without navigating again.
        if(providerCache.containsKey(path)) {
            return (T) providerCache.get(path);
        } else {
            T provider = null;
            try {
                // If build or navigation throws, the put is skipped, so null is returned now and
                // the path is tried again on the next call.
                provider = (T) ARouter.getInstance().build(path).navigation();
                providerCache.put(path, provider);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return provider;
        }
    }
}
