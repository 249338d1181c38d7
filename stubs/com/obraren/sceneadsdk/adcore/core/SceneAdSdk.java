// Stand-in for the maker's ad SDK: its entry point. It finds the ad-source modules by class name (the @Keep classes of
// each "<name>core" module), initialises them, asks the SDK server for a position's ad configuration, and uploads
// the behaviours the app triggers.
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SceneAdSdk {
    private static final String TAG = "SceneAdSdk";
    /** the source modules the SDK knows: source class, loader generator class */
    private static final String[][] MODULES = {
            {"com.obraren.sceneadsdk.umengcore.UmengSource", "com.obraren.sceneadsdk.umengcore.UmengAdLoaderGenerator"},
    };

    private static Application application;
    private static SceneAdParams params;
    private static final List<AdSource> sources = new ArrayList<>();
    private static final List<IAdComponentLoaderGenerator> generators = new ArrayList<>();
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    public interface PositionConfigCallback {
        void onResult(PositionConfigBean bean, String error);
    }

    public static synchronized void init(Application app, SceneAdParams sceneAdParams) {
        if (application != null) {
            return;
        }
        application = app;
        params = sceneAdParams != null ? sceneAdParams : new SceneAdParams();
        if (params.getAppPackageName() == null) {
            params.setAppPackageName(app.getPackageName());
        }
        // the config module's service; this stand-in has no location lookup, so the city is unknown
        ServiceManager.registerService(ISdkConfigService.class, () -> null);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        for (String[] module : MODULES) {
            try {
                AdSource source = (AdSource) Class.forName(module[0]).newInstance();
                source.init(app, params);
                sources.add(source);
                generators.add((IAdComponentLoaderGenerator) Class.forName(module[1]).newInstance());
            } catch (Throwable t) {
                LogUtils.loge(TAG, "ad source " + module[0] + " not available: " + t);
            }
        }
    }

    /** The SDK initialises itself on first use when the app has not called init. */
    static void ensureInit(Context context) {
        if (application == null && context != null) {
            init((Application) context.getApplicationContext(), null);
        }
    }

    static List<AdSource> getSources() {
        return sources;
    }

    static List<IAdComponentLoaderGenerator> getGenerators() {
        return generators;
    }

    public interface ServerCallback {
        void onResult(String body, String error);
    }

    /** One request to the SDK server (GET, or POST of postBody as JSON); the answer comes on the main thread. */
    public static void requestServer(final String path, final String postBody, final ServerCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final String host = params == null ? null : params.getNetHost();
        if (host == null || host.isEmpty()) {
            main.post(() -> callback.onResult(null, "no SDK server configured"));
            return;
        }
        new Thread(() -> {
            String body = null;
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(host + path).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (postBody != null) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.getOutputStream().write(postBody.getBytes("UTF-8"));
                }
                try {
                    if (connection.getResponseCode() != 200) {
                        throw new IllegalStateException("HTTP " + connection.getResponseCode());
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    body = out.toString("UTF-8");
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                error = String.valueOf(e);
            }
            final String result = body;
            final String err = error;
            main.post(() -> callback.onResult(result, err));
        }, "SceneAdSdk-net").start();
    }

    /** Asks the SDK server for the ad configuration of a position. */
    static void loadPositionConfig(final String position, final PositionConfigCallback callback) {
        String path;
        try {
            path = "/ad/position?positionId=" + URLEncoder.encode(position, "UTF-8");
        } catch (Exception e) {
            path = "/ad/position";
        }
        requestServer(path, null, (body, error) -> {
            if (body == null) {
                callback.onResult(null, error);
                return;
            }
            try {
                JSONObject json = new JSONObject(body);
                PositionConfigBean bean = new PositionConfigBean();
                bean.setPositionId(json.optString("positionId", position));
                JSONArray items = json.optJSONArray("adConfig");
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject o = items.getJSONObject(i);
                    PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
                    item.setAdId(o.optString("adId"));
                    item.setAdType(o.optInt("adType", -1));
                    item.setAdPlatform(o.optString("adPlatform"));
                    item.setUseModule(o.optBoolean("useModule"));
                    item.setUseIcon(o.optBoolean("useIcon"));
                    bean.getAdConfig().add(item);
                }
                callback.onResult(bean, null);
            } catch (Exception e) {
                callback.onResult(null, String.valueOf(e));
            }
        });
    }

    public static Application getApplication() {
        return application;
    }

    public static SceneAdParams getParams() {
        return params;
    }

    public static String getPrdid() {
        return params == null ? null : params.getPrdId();
    }

    public static boolean isDebug() {
        return LogUtils.isLogEnable();
    }

    public static MdidInfo getMdidInfo() {
        return new MdidInfo();
    }

    public static boolean isDisableAndroidId() {
        return false;
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }

    /** Uploads an app behaviour (id and value) to the SDK server. */
    public static void triggerBehavior(int behaviorId, String value) {
        LogUtils.logi(TAG, "behavior " + behaviorId + " = " + value);
        JSONObject body = new JSONObject();
        try {
            body.put("behaviorId", behaviorId);
            body.put("value", value);
            body.put("prdid", getPrdid());
        } catch (Exception ignored) {
        }
        requestServer("/ad/behavior", body.toString(), (result, error) -> {
            if (error != null) {
                LogUtils.logw(TAG, "behavior upload failed: " + error);
            }
        });
    }

    public static JSONObject getRequestHeader() {
        JSONObject header = new JSONObject();
        try {
            header.put("prdid", getPrdid());
            header.put("packageName", params == null ? null : params.getAppPackageName());
        } catch (Exception ignored) {
        }
        return header;
    }

    public static boolean checkAppUnusableOffline() {
        return false;
    }

    public static void openLogoutPage(Activity activity) {
        LogUtils.logi(TAG, "logout page requested");
    }

    public static void notifyWebPageMessage(String what, String data) {
        LogUtils.logi(TAG, "web page message " + what + ": " + data);
    }

    public static void registerInstallReceiver() {
    }
}
