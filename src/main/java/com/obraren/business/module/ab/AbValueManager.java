/*
 * Fetches grouping entries over the network, caches them by code and answers requests for a
 * group's value. requestAbValue either serves from the cache or, when it is empty, queues the
 * callback in pendingCallbacks and starts fetchAbConfig. The response handler rebuilds beanCache
 * and then drains the queue with onSuccess or onUnavailable. The cache and queue are static, while
 * isRequesting and the timing fields belong to the singleton. Each delivered value is sent as an
 * analytics event along with the last fetch duration.
 */
package com.obraren.business.module.ab;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.app.AppPrefs;
import com.obraren.business.net.BusinessNetRequests;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.BeanValidator;
import com.obraren.toolutil.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AbValueManager {
    /**
     * resolveAbValue returns defaultAbValue while nothing is cached, and emptyAbValue when the
     * cache is filled but lacks the requested group.
     */
    public static final String defaultAbValue = AppPrefs.getStringValue("");

    public static final String emptyAbValue = AppPrefs.getStringValue("");

    /**
     * Callbacks that arrived while the cache was empty, grouped by group code; the list is cleared
     * once a fetch finishes and has answered them.
     */
    private static final HashMap<Integer, List<AbValueCallback>> pendingCallbacks = new HashMap<>();
    /**
     * Keyed by GroupingInfoBean.mCode. Every reader treats an empty cache as "not fetched yet", so
     * a response with no usable entries makes later requests fetch again.
     */
    private static final HashMap<Integer, GroupingInfoBean> beanCache = new HashMap<>();

    public interface AbValueKeys {
        String trackEventName = AppPrefs.getStringValue("");

        String trackKeyGroup = AppPrefs.getStringValue("");

        String trackKeyValue = AppPrefs.getStringValue("");
    }

    public interface AbValueCallback {
        void onUnavailable();

        void onSuccess(String abValue);
    }

    /**
     * Checked by requestAbValue before it starts a fetch. The static isFetching flag separately
     * guards fetchAbConfig itself.
     */
    private volatile boolean isRequesting = false;
    /**
     * fetchDuration is set only when a fetch succeeds. trackAbResult sends it with every event,
     * including later cache hits.
     */
    private long fetchStartTime;

    private long fetchDuration;

    private static final String logTag = AbValueManager.class.getSimpleName();
    private static final String logPrefix = AppPrefs.getStringValue("") + AbValueManager.class.getSimpleName()
            + AppPrefs.getStringValue("");
    private static final String logSuffix = AppPrefs.getStringValue("") + AbValueManager.class.getSimpleName()
            + AppPrefs.getStringValue("");

    private static volatile AbValueManager instance;

    /**
     * Double-checked locking; instance is volatile, so other threads never see a partly built
     * object.
     */
    public static AbValueManager getInstance() {
        if (instance == null) {
            synchronized (AbValueManager.class) {
                if (instance == null) {
                    instance = new AbValueManager();
                }
            }
        }
        return instance;
    }

    private static boolean isFetching = false;

    private static void logInfo(String msg) {
        Logger.logWithTag(logTag, logPrefix + msg + logSuffix);
    }

    /**
     * Returns null both before any successful fetch and when the group has no entry.
     */
    public static GroupingInfoBean getGroupingInfo(int group) {
        if (beanCache.size() <= 0) {
            logInfo(AppPrefs.getStringValue(""));
            return null;
        }
        return beanCache.get(group);
    }

    /**
     * If only code 58 is cached, key 58 gives that bean's value, key 57 gives emptyAbValue, and an
     * empty cache gives defaultAbValue.
     */
    private String resolveAbValue(int key) {
        if (beanCache.size() <= 0) {
            return defaultAbValue;
        }
        GroupingInfoBean abBean = beanCache.get(key);
        if (abBean == null) {
            return emptyAbValue;
        }
        String abValue = abBean.getAbValue();
        return abValue;
    }

    /**
     * Replaces the whole cache, so codes missing from the newest response no longer resolve.
     */
    private void updateBeanCache(HashMap<Integer, GroupingInfoBean> beanMap) {
        if (beanCache.size() > 0) {
            beanCache.clear();
        }
        beanCache.putAll(beanMap);
    }

    public void requestAbValue(int group, AbValueCallback abValueCallback) {
        Logger.logWithOwner(this, AppPrefs.getStringValue("") + group);
        if (beanCache.size() <= 0) {
            if (abValueCallback != null) {
                // Several callbacks for one group pile up in the same list, and each is called
                // once per registration.
                List<AbValueCallback> callbacks = pendingCallbacks.get(group);
                if (callbacks == null) {
                    callbacks = new ArrayList<>();
                }
                callbacks.add(abValueCallback);
                pendingCallbacks.put(group, callbacks);
            }
            // Only the first queued request starts a fetch; later ones just wait in the queue.
            if (!isRequesting) {
                fetchAbConfig();
            }
            return;
        }
        GroupingInfoBean infoBean = beanCache.get(group);
        // The cache is filled but has no entry for this group, so the caller is answered at once
        // and no event is tracked.
        if (infoBean == null) {
            logInfo(emptyAbValue);
            if (abValueCallback != null) {
                abValueCallback.onUnavailable();
            }
            return;
        }
        String abValue = infoBean.getAbValue();
        logInfo(AppPrefs.getStringValue("") + abValue);
        if (abValueCallback != null) {
            abValueCallback.onSuccess(abValue);
        }
        // Only a value delivered straight from the cache is tracked here; queued deliveries are
        // tracked in the fetch handler.
        trackAbResult(group, abValue, AppPrefs.getStringValue(""));
    }

    public void fetchAbConfig() {
        // A second call during a fetch returns at once instead of sending another request.
        if (isFetching) {
            return;
        }
        isFetching = true;
        fetchStartTime = System.currentTimeMillis();
        isRequesting = true;
        BusinessNetRequests.fetchGroupingInfo(new IResponse<List<GroupingInfoBean>>() {
            @Override
            public void onSuccess(List<GroupingInfoBean> groupingInfoList) {
                fetchDuration = System.currentTimeMillis() - fetchStartTime;
                HashMap<Integer, GroupingInfoBean> beanMap = new HashMap<>();
                for (int i = 0; i < groupingInfoList.size(); i++) {
                    GroupingInfoBean infoBean = groupingInfoList.get(i);
                    // Null or empty entries are skipped. A later entry with the same mCode
                    // overwrites an earlier one.
                    if (infoBean == null || BeanValidator.isEmpty(infoBean)) {
                        continue;
                    }
                    // Must run before caching, or getAbValue would return null for this entry.
                    infoBean.parseAbValue();
                    beanMap.put(infoBean.mCode, infoBean);
                }
                updateBeanCache(beanMap);
                // With nothing queued there is no one to answer, so the handler only resets both
                // flags.
                if (pendingCallbacks.size() <= 0) {
                    isFetching = false;
                    isRequesting = false;
                    if (pendingCallbacks.size() > 0) {
                        for (Map.Entry<Integer, List<AbValueCallback>> entry : pendingCallbacks.entrySet()) {
                            List<AbValueCallback> callbackList = entry.getValue();
                            for (AbValueCallback callback : callbackList) {
                                callback.onUnavailable();
                            }
                        }
                    }
                    return;
                }
                for (Map.Entry<Integer, List<AbValueCallback>> entry : pendingCallbacks.entrySet()) {
                    int group = entry.getKey();
                    String abValue = resolveAbValue(group);
                    List<AbValueCallback> callbackList = entry.getValue();
                    for (AbValueCallback callback : callbackList) {
                        // A queued callback gets onSuccess only when the resolved value matches
                        // neither of the two AppPrefs strings; otherwise it gets onUnavailable.
                        if (!(AppPrefs.getStringValue("").equals(abValue) ||
                                AppPrefs.getStringValue("").equals(abValue))) {
                            callback.onSuccess(abValue);
                            trackAbResult(group, abValue, AppPrefs.getStringValue(""));
                        } else {
                            callback.onUnavailable();
                        }
                    }
                }
                // The queue is emptied before the flags are reset, so a request arriving
                // afterwards takes the cached path and is not answered twice.
                pendingCallbacks.clear();
                isFetching = false;
                isRequesting = false;
            }

            @Override
            public void onFailure(String code, String msg) {
                logInfo(AppPrefs.getStringValue("") + msg);
                // The flags are reset so a later requestAbValue can retry. The cache keeps
                // whatever an earlier fetch stored.
                isFetching = false;
                isRequesting = false;
                if (pendingCallbacks.size() > 0) {
                    for (Map.Entry<Integer, List<AbValueCallback>> entry : pendingCallbacks.entrySet()) {
                        List<AbValueCallback> callbackList = entry.getValue();
                        for (AbValueCallback callback : callbackList) {
                            callback.onUnavailable();
                        }
                    }
                    pendingCallbacks.clear();
                }
            }
        });
    }

    /**
     * Puts the fetch duration, group, value and result into one JSON object and sends it through
     * SensorsDataAPI. A JSONException only prints a stack trace.
     */
    public void trackAbResult(int group, String abValue, String result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppPrefs.getStringValue(""), fetchDuration);
            jsonObject.put(AppPrefs.getStringValue(""), group);
            jsonObject.put(AppPrefs.getStringValue(""), abValue);
            jsonObject.put(AppPrefs.getStringValue(""), result);
            SensorsDataAPI.sharedInstance().track(AppPrefs.getStringValue(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
