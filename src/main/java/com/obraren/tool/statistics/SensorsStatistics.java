/*
 * Sets up and feeds the SensorsDataAPI analytics SDK. init starts the SDK with a statistics URL
 * chosen by test mode and sets once-only profile fields and super properties. It then installs a
 * per-event callback and a listener that trigger config reloads and delayed flushes, and enables
 * auto-tracking and install tracking. enableCollection identifies the user and fetches remote
 * super properties, which pass through sanitizeProperties. Keys that are rejected or truncated go
 * into the static invalidProperties list, and fetchRemoteProperties later sends each entry as its
 * own event. The public track helpers all act on SensorsDataAPI.sharedInstance().
 */
package com.obraren.tool.statistics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.obraren.app.AppPrefs;
import com.obraren.tool.network.NetworkSession;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.HandlerUtils;
import com.obraren.tool.utils.ConfigRefresher;
import com.obraren.tool.utils.ToastUtils2;
import com.obraren.tool.utils.CheckUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChannelReader;
import unnamed.ConfigFetcher2;
import unnamed.ChannelKeyHelper;
import unnamed.ConfigPrefs;

public class SensorsStatistics {
    /**
     * Preference key for a boolean that defaults to true. init sends the first-launch profile
     * while it is true and then stores false.
     */
    private static final String firstLaunchKey = AppPrefs.getStringValue("");
    private static final String stringKey = AppPrefs.getStringValue("");
    private static final String tag = SensorsStatistics.class.getSimpleName();
    /**
     * Shared by every call: isValidKey and sanitizeProperties append to it, and the delayed task
     * in fetchRemoteProperties reads it.
     */
    private static List<TrackedProperty> invalidProperties = new ArrayList<TrackedProperty>();
    /**
     * Case-insensitive pattern read from AppPrefs. isValidKey uses matches(), so the whole key
     * must fit the pattern, not just part of it.
     */
    private static final Pattern keyPattern = Pattern.compile(AppPrefs.getStringValue(""), Pattern.CASE_INSENSITIVE);

    /**
     * Returns false for a null or empty key, or for one that does not fully match keyPattern. Each
     * rejection adds a TrackedProperty, so callers can skip the key while the reason is kept for
     * reporting.
     */
    private static boolean isValidKey(String key) {
        if (key == null || key.length() < 1) {
            invalidProperties.add(new TrackedProperty(AppPrefs.getStringValue(""), AppPrefs.getStringValue("")));
            return false;
        }
        if(!keyPattern.matcher(key).matches()){
            invalidProperties.add(new TrackedProperty(key, AppPrefs.getStringValue("") + key + AppPrefs.getStringValue("")));
            return false;
        }
        return true;
    }

    /**
     * init calls this only when uploadEnabled is true, so an app that starts with collection
     * disabled can turn it on later through this method. It enables collection, identifies the
     * user by ChannelKeyHelper's key, then requests remote properties.
     */
    public static void enableCollection(Context context){
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(ChannelKeyHelper.getKey(context));
        fetchRemoteProperties(context);
    }

    /**
     * Copies a fastjson object into an org.json object, keeping only keys that pass isValidKey and
     * whose values are CharSequence, Number, org.json JSONArray, Boolean or Date. A null input
     * gives an empty object.
     */
    private static JSONObject sanitizeProperties(com.alibaba.fastjson.JSONObject properties) {
        JSONObject sanitizedProperties = new JSONObject();
        if (properties == null) return sanitizedProperties;
        for (String key : properties.keySet()) {
            if (!isValidKey(key)) continue;
            try {
                Object value = properties.get(key);
                if (value instanceof CharSequence || value instanceof Number
                        || value instanceof JSONArray || value instanceof Boolean
                        || value instanceof Date) {
                    // One key read from AppPrefs may hold up to 16382 characters, and every other
                    // key is checked against 8191. For example, a 10000-character string is
                    // accepted under this key but goes through the truncation branch under any
                    // other key.
                    if(AppPrefs.getStringValue("").equals(key)){
                        // An over-long string gets a shortened copy with a suffix written back
                        // into the source map, and the key is recorded in invalidProperties.
                        if (value instanceof String && ((String) value).length() > 16382) {
                            properties.put(key, ((String) value).substring(0, 16382) + AppPrefs.getStringValue(""));
                            invalidProperties.add(new TrackedProperty(key, AppPrefs.getStringValue("") + key + AppPrefs.getStringValue("") + value.toString() + AppPrefs.getStringValue("")));
                        }
                    } else {
                        if (value instanceof String && ((String) value).length() > 8191) {
                            properties.put(key, ((String) value).substring(0, 8191) + AppPrefs.getStringValue(""));
                            // Only the general-key case also shows a toast with the key and the
                            // full value.
                            ToastUtils2.show(AppPrefs.getStringValue("") + key + AppPrefs.getStringValue("") + value.toString() + AppPrefs.getStringValue(""));
                            invalidProperties.add(new TrackedProperty(key, AppPrefs.getStringValue("") + key + AppPrefs.getStringValue("") + value.toString() + AppPrefs.getStringValue("")));
                        }
                    }
                    sanitizedProperties.put(key, value);
                } else {
                    // A value of any other type, including null-free objects like nested maps, is
                    // recorded with its text and left out of the result.
                    invalidProperties.add(new TrackedProperty(key, AppPrefs.getStringValue("") + key + AppPrefs.getStringValue("") + value.toString() + AppPrefs.getStringValue("")));
                }
            } catch (Exception ignore) {
                // Any exception while reading or copying a value records the key without its
                // value, and the loop moves on to the next key.
                invalidProperties.add(new TrackedProperty(key, AppPrefs.getStringValue("") + key + AppPrefs.getStringValue("")));
            }
        }

        return sanitizedProperties;
    }

    /**
     * Auto-tracks app start, app end and screen views, and adds fragment screen views. Exceptions
     * are printed and swallowed, so init still goes on to trackInstallation.
     */
    private static void enableAutoTrack(){
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);

            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init(final Application application, boolean uploadEnabled, boolean logEnabled) {

        // Test mode picks the test statistics URL from the config provider; otherwise the
        // production URL is used.
        final String prodId = CheckUtils.isTestMode() ? ProviderRouter.getInstance().getConfigProvider().getTestStatisticsUrl() : ProviderRouter.getInstance().getConfigProvider().getStatisticsUrl();
        SAConfigOptions options = new SAConfigOptions(prodId);
        options.enableHeatMap(true);
        options.enableLog(logEnabled);
        // With uploads off, collection is disabled in the options before the SDK starts, so
        // nothing is collected until enableCollection runs.
        if(!uploadEnabled) {
            options.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, options);
        // This runs after startWithConfigOptions because enableCollection works through
        // sharedInstance().
        if(uploadEnabled) {
            enableCollection(application);
        }
        final String channel = ChannelReader.getChannel(application);

        //Set first launch profile
		try {
            JSONObject firstLaunch = new JSONObject();
            firstLaunch.put(AppPrefs.getStringValue(""), ProviderRouter.getInstance().getConfigProvider().getAppSource());
            firstLaunch.put(AppPrefs.getStringValue(""), channel);
            firstLaunch.put(AppPrefs.getStringValue(""), AppUtils.getAppName());
            // The flag is written only after profileSetOnce returns. If anything earlier in the
            // try throws, the flag stays true and the next launch tries again.
            if (ConfigRefresher.getBoolean(firstLaunchKey, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(firstLaunch);
                ConfigRefresher.putBoolean(firstLaunchKey, false);
            }

            // These super properties are attached to later events. One entry records whether
            // NetworkSession held a non-empty token when init ran.
            JSONObject superProperties = new JSONObject();
            superProperties.put(AppPrefs.getStringValue(""), ProviderRouter.getInstance().getConfigProvider().getAppSource());
            superProperties.put(AppPrefs.getStringValue(""), channel);
            superProperties.put(AppPrefs.getStringValue(""), !TextUtils.isEmpty(NetworkSession.getToken()));
            superProperties.put(AppPrefs.getStringValue(""), ProviderRouter.getInstance().getAppProvider().getPrdId());
            superProperties.put(AppPrefs.getStringValue(""), ConfigPrefs.getCachedValue());
            superProperties.put(AppPrefs.getStringValue(""), String.valueOf(AppUtils.getAppVersionCode()));
            superProperties.put(AppPrefs.getStringValue(""), channel);
            superProperties.put(AppPrefs.getStringValue(""), AppUtils.getAppVersionCode());
            superProperties.put(AppPrefs.getStringValue(""), 302);

            // Any failure while building either object is swallowed by the empty catch, which
            // skips this registration and any steps after the failure.
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (Exception ignored) {
        }

        // Runs for each event before it is recorded and always returns true, so no event is
        // dropped. For two event names from AppPrefs, it compares today's day-of-year with a
        // stored one. On a mismatch it reloads config, flushes after 300 ms and stores today.
        // Example: stored 45, today 46 triggers once, and later events on day 46 skip. The default
        // of 0 makes the first check always fire, since DAY_OF_YEAR starts at 1.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject properties){
                if(eventName.equals(AppPrefs.getStringValue("")) || eventName.equals(AppPrefs.getStringValue(""))) {
                    if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != ConfigRefresher.getInt(AppPrefs.getStringValue(""), 0)) {
                        ConfigFetcher2.getInstance(application).loadConfig();
                        HandlerUtils.postDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 300L);
                        ConfigRefresher.putInt(AppPrefs.getStringValue(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }
                return true;
            }
        });

        // Flushes one second after any event whose named field equals a value from AppPrefs. If
        // the field is missing, getString throws and the exception is caught and printed. The
        // login, logout, reset and identify hooks do nothing.
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject eventInfo) {
                try {
                    if(eventInfo.getString(AppPrefs.getStringValue("")).equals(AppPrefs.getStringValue(""))) {
                        HandlerUtils.postDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 1000L);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void login() {}

            @Override
            public void logout() {}

            @Override
            public void resetAnonymousId() {}

            @Override
            public void identify() {}
        });

        // Logging is set again on the started instance, with the same flag that was passed in the
        // options.
        SensorsDataAPI.sharedInstance().enableLog(logEnabled);
        enableAutoTrack();
        // Install tracking runs last, after the super properties and callbacks are in place.
        trackInstallation();

    }

    /**
     * A null context returns without requesting anything. On success, the response is sanitized
     * and registered as super properties. Two seconds later, each invalidProperties entry is sent
     * as an event. On failure, a toast shows the code and message.
     */
    private static void fetchRemoteProperties(final Context context){
        if (context == null) return;
        ConfigFetcher2.getInstance(context.getApplicationContext()).requestConfig(new IResponse<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                SensorsDataAPI.sharedInstance().registerSuperProperties(sanitizeProperties(response));
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // One JSONObject is reused for every entry; each put replaces the
                            // previous key and value before track sends it.
                            JSONObject properties = new JSONObject();
                            for(TrackedProperty item : invalidProperties){
                                properties.put(AppPrefs.getStringValue(""), item.getKey());
                                properties.put(AppPrefs.getStringValue(""), item.getValue());
                                SensorsStatistics.track(AppPrefs.getStringValue(""), properties);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onFailure(String code, String msg) {
                    ToastUtils2.show(AppPrefs.getStringValue("") + code + AppPrefs.getStringValue("") + msg);
                }
        });
    }

    /**
     * Registers one super property under a fixed AppPrefs key. A later call with the same key
     * replaces the earlier value.
     */
    public static void registerStringProperty(String stringProperty) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(AppPrefs.getStringValue(""), stringProperty);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as registerStringProperty, for a boolean under its own AppPrefs key.
     */
    public static void registerBooleanProperty (boolean booleanProperty) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(AppPrefs.getStringValue(""), booleanProperty);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null view is ignored. Otherwise the SDK is given the view with the second argument set to
     * true.
     */
    public static void showX5WebView(WebView x5WebView){
        if(x5WebView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(x5WebView, true);
        }
    }

    /**
     * Sends prefix, key and an empty string as three properties. If a put throws, the event is
     * still sent with whatever was added before the failure.
     */
    public static void trackSimpleEvent(String prefix, String key) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(AppPrefs.getStringValue(""), prefix);  //前缀
            properties.put(AppPrefs.getStringValue(""), key);
            properties.put(AppPrefs.getStringValue(""), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(AppPrefs.getStringValue(""), properties);
    }

    /**
     * A null or empty event ID is dropped, and null properties become an empty object, so the SDK
     * always receives a non-null object.
     */
    public static void track(String eventID, JSONObject properties) {
        if (TextUtils.isEmpty(eventID)) return;
        if (properties == null) {
            properties = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(eventID, properties);
    }

    /**
     * eventName travels as a property, while the event itself is sent under a fixed name from
     * AppPrefs. countText is added only when non-empty, and the SDK level is sent as a string.
     */
    public static void trackEventWithOptionalValue(String eventName,String countText) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(AppPrefs.getStringValue(""), eventName);
            if(!StringUtils.isEmpty(countText)){
                properties.put(AppPrefs.getStringValue(""), countText);
            }
            properties.put(AppPrefs.getStringValue(""), String.valueOf(Build.VERSION.SDK_INT));  //sdk版本
            SensorsDataAPI.sharedInstance().track(AppPrefs.getStringValue(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records app installation under an event name from AppPrefs; init calls it once, at its end.
     */
    private static void trackInstallation() {
        SensorsDataAPI.sharedInstance().trackInstallation(AppPrefs.getStringValue(""));
    }

    /**
     * Builds the same shape as trackEventWithOptionalValue. Only the AppPrefs lookups supply its
     * property keys and event name.
     */
    public static void trackEventWithOptionalExtra(String eventName,String countText) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(AppPrefs.getStringValue(""), eventName);
            if(!StringUtils.isEmpty(countText)){
                properties.put(AppPrefs.getStringValue(""), countText);
            }
            properties.put(AppPrefs.getStringValue(""), String.valueOf(Build.VERSION.SDK_INT));  //sdk版本
            SensorsDataAPI.sharedInstance().track(AppPrefs.getStringValue(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Key and message pair for a property that was rejected or truncated. fetchRemoteProperties
     * sends both fields as event properties.
     */
    public static class TrackedProperty{
        private String key = null;
        private String value = null;

        public TrackedProperty(String k, String v){
            key = k;
            value = v;
        }

        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
