/*
 * Builds analytics events about an ad's lifecycle (request, fill, impression, click, close,
 * reward, cache, config result, session) from a StatisticsAdBean and uploads them. Each static
 * report method fills a fresh JSONObject, usually through putCommonAdFields, which itself starts
 * with putPositionInfo, then adds the event's own fields and hands the object to sendEvent on a
 * lazily created singleton. sendEvent combines those fields with a fixed map of device and app
 * values built once in the constructor, adds network, city and a timestamp, and passes the result
 * to AdStatisticsController. Every JSON key and every event name is obtained from
 * AppPrefs.getStringValue at the moment it is used, not from a literal in this class.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.controller.AdStatisticsController;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdConfigCenter;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.AdBehaviorBean;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.SdkVersionUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.sensorsdata.StatisticsDataAUtils;
import com.obraren.sceneadsdk.statistics.third_party.ThirdPartyStatistics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsReporter {

    /**
     * Log tag for the debug dump in sendEvent; it is an instance field, so it is read once when
     * the single instance is created.
     */
    protected String tag = AppPrefs.getStringValue("");
    /**
     * Device and app values captured once by buildCommonParams and held as an unmodifiable map;
     * sendEvent copies it into a new JSONObject on every call, so per-event puts never alter it.
     */
    private final Map<String, Object> commonParams;


    /**
     * 广告点击事件
     */
    public static void reportAdClick(StatisticsAdBean adBean) {
        // A null bean sends nothing at all; the caller gets no signal that the event was dropped.
        if (adBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Common fields go in first and the click-specific ones after, so if a lookup here
            // returned the same key as a common field, JSONObject.put would replace the common
            // value.
            putCommonAdFields(adBean, jsonObject);
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getUnitRequestNum());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getUnitRequestType());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStartRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getFinishRequestTime());
            // The ad-pool position id is optional and is left out entirely when null rather than
            // written as an empty value.
            if (adBean.getAdpoolAdposId() != null) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdpoolAdposId());
            }
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdClickTake());

            // The send sits inside the try, so a JSONException from any put above skips the upload
            // for this click.
            getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 广告关闭事件
     */
    public static void reportAdClose(StatisticsAdBean adBean) {
        if (adBean == null) {
            return;
        }
        // Same shape as reportAdClick, but with the close duration and without the ad-pool
        // position id.
        JSONObject jsonObject = new JSONObject();
        try {
            putCommonAdFields(adBean, jsonObject);
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getUnitRequestNum());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getUnitRequestType());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStartRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getFinishRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdCloseTake());
            getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the position and configuration fields shared by nearly every event; it catches its
     * own JSONException, so a failure part-way leaves the earlier keys in place and the caller
     * carries on and still sends.
     */
    private static void putPositionInfo(StatisticsAdBean adBean, JSONObject jsonObject) {
        try {
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getPositionId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdPosId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdPosDbId());
            String vAdPosId = adBean.getvAdPosId();
            // The virtual position id falls back to the real position id when it is null or empty,
            // so this key is always written; for example vAdPosId "" with adPosId "123" writes
            // "123".
            if (TextUtils.isEmpty(vAdPosId)) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdPosId());
            } else {
                jsonObject.put(AppPrefs.getStringValue(""), vAdPosId);
            }
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdPosName());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdPositionType());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdPositionTypeName());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getShowLimit());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getEcpmLimit());
            // Config state and the group-package flag are global SDK values read at report time,
            // not taken from the bean.
            jsonObject.put(AppPrefs.getStringValue(""), AdConfigCenter.getInstance().getConfigState());
            jsonObject.put(AppPrefs.getStringValue(""), SceneAdSdk.getParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 广告展示结果
     *
     * @param code          返回码
     * @param resultMessage 结果描述
     */
    public static void reportAdImpressionResult(StatisticsAdBean adBean, int code, String resultMessage) {
        // Unlike the click and close events, this one carries the result code and message passed
        // in by the caller rather than request counts.
        if (adBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putCommonAdFields(adBean, jsonObject);
            jsonObject.put(AppPrefs.getStringValue(""), code);
            jsonObject.put(AppPrefs.getStringValue(""), resultMessage);
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getImpressionType());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getImpressionOrder());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStartRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getFinishRequestTime());
            if (adBean.getAdpoolAdposId() != null) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdpoolAdposId());
            }
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdImpressionTake());
            // -1 marks a missing cached eCPM; in that case the key is omitted instead of sending
            // -1.
            if (adBean.getAdPoolCachePlacementEcpm() != -1) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdPoolCachePlacementEcpm());
            }
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getTodayImpTimes());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getTotalImpTimes());
            // Only code 200 picks the first event name; any other code, such as 0 or 404, picks
            // the second, and both events carry the same payload.
            if (code == 200) {
                getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
            } else {
                getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends only the common fields under its own event name; no try is needed because
     * putCommonAdFields swallows JSONException itself, leaving sendEvent's own handling for the
     * rest.
     */
    public static void reportBaseAdEvent(StatisticsAdBean adBean) {
        if (adBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putCommonAdFields(adBean, jsonObject);
        getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
    }

    /**
     * Same body as reportBaseAdEvent; the two differ only in the event-name lookup.
     */
    public static void reportAdBaseInfo(StatisticsAdBean adBean) {
        if (adBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putCommonAdFields(adBean, jsonObject);
        getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
    }

    /**
     * Common fields only, under its own event name.
     */
    public static void reportAdStatus(StatisticsAdBean adBean) {
        if (adBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putCommonAdFields(adBean, jsonObject);
        getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
    }

    /**
     * Common fields only, under its own event name.
     */
    public static void reportAdFillEvent(StatisticsAdBean adBean) {
        if (adBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putCommonAdFields(adBean, jsonObject);
        getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
    }

    /**
     * 到达奖励并关闭
     */
    public static void reportAdRewardClose(StatisticsAdBean adBean) {
        if (adBean == null) {
            return;
        }
        // Same layout as reportAdClose, with the reward-then-close duration as the last field.
        JSONObject jsonObject = new JSONObject();
        try {
            putCommonAdFields(adBean, jsonObject);
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getUnitRequestNum());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getUnitRequestType());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStartRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getFinishRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdRewardCloseTake());
            getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 到达奖励
     */
    public static void reportAdReward(StatisticsAdBean adBean) {
        if (adBean == null) {
            return;
        }
        // Same layout as reportAdClose, with the time-to-reward duration as the last field.
        JSONObject jsonObject = new JSONObject();
        try {
            putCommonAdFields(adBean, jsonObject);
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getUnitRequestNum());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getUnitRequestType());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStartRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getFinishRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdRewardTake());
            getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告请求结果
     */
    public static void reportAdRequestResult(StatisticsAdBean adBean, int code, String resultMessage) {
        if (adBean == null) {
            return;
        }
        // Carries the caller's result code and message with the request start, finish and
        // duration; a JSONException skips the send.
        JSONObject jsonObject = new JSONObject();
        try {
            putCommonAdFields(adBean, jsonObject);
            jsonObject.put(AppPrefs.getStringValue(""), code);
            jsonObject.put(AppPrefs.getStringValue(""), resultMessage);
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStartRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getFinishRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdRequestTake());
            getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The bean must be non-null: there is no guard here, so a null bean throws
     * NullPointerException out of putPositionInfo, which catches only JSONException. It uses
     * putPositionInfo rather than putCommonAdFields, so source, placement and creative fields are
     * not included.
     */
    public static void reportAdCache(StatisticsAdBean adBean, long startTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            putPositionInfo(adBean, jsonObject);
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStgId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStgName());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getCrowdId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdModule());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdModuleName());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStgType());

            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdEcpm());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdEcpmReveal());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getFillCount());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getUnitRequestNum());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getUnitRequestType());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getPriority());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getWeight());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStratifyBestWaiting());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStartRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getFinishRequestTime());
            // startTime is the caller's own value, sent alongside the bean's request start and
            // finish times rather than replacing them.
            jsonObject.put(AppPrefs.getStringValue(""), startTime);
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getSessionId());


            // The cached placement and the current placement are reported side by side so the two
            // candidates can be compared in one event.
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getCachePlacementId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getCacheSourceId());
            // -1 means no eCPM for the cached placement, so the key is omitted instead of sending
            // -1.
            if (adBean.getCachePlacementEcpm() != -1) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getCachePlacementEcpm());
            }
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getCachePlacementPriority());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getCurrentPlacementId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getCurrentSourceId());
            // Same -1 rule for the current placement's eCPM.
            if (adBean.getCurrentPlacementEcpm() != -1) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getCurrentPlacementEcpm());
            }
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getCurrentPlacementPriority());
            // The cache duration is sent only when positive; 0 or a negative value leaves the key
            // out.
            if (adBean.getCacheTake() > 0) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getCacheTake());
            }
            getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like reportAdImpressionResult without code, message or impression counts, and it reads the
     * winning ad-pool eCPM instead of the cached one.
     */
    public static void reportAdWinImpression(StatisticsAdBean adBean) {
        if (adBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putCommonAdFields(adBean, jsonObject);
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getImpressionType());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getImpressionOrder());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStartRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getFinishRequestTime());
            if (adBean.getAdpoolAdposId() != null) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdpoolAdposId());
            }
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdImpressionTake());
            // -1 again means absent, so the key is skipped.
            if (adBean.getWinAdPoolCachePlacementEcpm() != -1) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getWinAdPoolCachePlacementEcpm());
            }
            getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送广告行为的事件
     *
     * @param entity 广告行为数据，序列化为 JSON 后发送
     */
    public static void reportAdEntity(AdBehaviorBean entity) {
        // fastjson serializes the whole bean, and the text is parsed back into an org.json
        // JSONObject because sendEvent takes that type; if parsing fails the event is not sent.
        String json = JSON.toJSONString(entity);
        try {
            JSONObject jsonObject = new JSONObject(json);
            getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like reportAdCache, the bean must be non-null since there is no guard.
     */
    public static void reportAdConfigResult(StatisticsAdBean adBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            putPositionInfo(adBean, jsonObject);
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStgType());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStgId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStgName());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getCrowdId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdModule());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdModuleName());

            jsonObject.put(AppPrefs.getStringValue(""), adBean.getConfigResultCode());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getConfigResultMessage());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStartRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getFinishRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdRequestTake());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getSessionId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The send is outside the try, so a failed put still sends the event with whatever keys
        // were added before the failure.
        getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
    }

    /**
     * Sends only timing, config result and global config values, without any position fields; it
     * is sent even if a put fails, and the bean must be non-null.
     */
    public static void reportAdRequestSummary(StatisticsAdBean adBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStartRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getFinishRequestTime());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdRequestTake());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getConfigResultCode());
            jsonObject.put(AppPrefs.getStringValue(""), AdConfigCenter.getInstance().getConfigState());
            jsonObject.put(AppPrefs.getStringValue(""), SceneAdSdk.getParams().isSupportGroupPackages());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
    }


    /**
     * The holder class is initialised by the JVM on first use, so the instance and its common
     * parameters are built once, on the first report, without explicit locking.
     */
    private static AdStatsReporter getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Position info first, then source, strategy and creative fields; the whole block shares one
     * try, so a failing put stops the remaining fields but the caller still sends what was added.
     */
    private static void putCommonAdFields(StatisticsAdBean adBean, JSONObject jsonObject) {
        putPositionInfo(adBean, jsonObject);
        try {
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getSourceId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getPlacementId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getMediation());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getMediationId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStgId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStgName());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getCrowdId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdModule());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdModuleName());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getStgType());
            long stratifyBestWaiting = adBean.getStratifyBestWaiting();
            // -1 marks an unset waiting time and is left out of the payload.
            if (stratifyBestWaiting != -1) {
                jsonObject.put(AppPrefs.getStringValue(""), stratifyBestWaiting);
            }

            // Creative details such as app name, package, developer, title, description, icon and
            // image are written only when non-empty, so absent values never appear as empty
            // strings.
            if (!TextUtils.isEmpty(adBean.getAdAppName())) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppPackageName())) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppDeveloperName())) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(adBean.getAdReflectionAbnormalClassName())) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(adBean.getAdvertiser())) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(adBean.getAdTitle())) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(adBean.getAdDesc())) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdDesc());
            }
            if (!TextUtils.isEmpty(adBean.getAdIcon())) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdIcon());
            }
            if (!TextUtils.isEmpty(adBean.getAdImage())) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdImage());
            }
            // A boxed value, so it is checked for null rather than for emptiness.
            if (adBean.getPromotionPrdEcpm() != null) {
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getPromotionPrdEcpm());
            }

            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdEcpm());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdEcpmReveal());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdType());
            String adStyleName = adBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                jsonObject.put(AppPrefs.getStringValue(""), adStyleName);
            }
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdStyle());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdMode());
            // Priority, weight and session id are written unconditionally, even when unset on the
            // bean.
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getPriority());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getWeight());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getSessionId());

            // 广告 SDK 版本号与版本名称
            if (!TextUtils.isEmpty(adBean.getAdSdkVersionName())) {
                // The version code is written only when the version name is non-empty, so the two
                // keys appear together or not at all.
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdSdkVersionCode());
                jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdSdkVersionName());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A minimal event: position id, session id and the two global config values; the bean must be
     * non-null and the event is sent even if a put fails.
     */
    public static void reportAdSessionInfo(StatisticsAdBean adBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getAdPosId());
            jsonObject.put(AppPrefs.getStringValue(""), adBean.getSessionId());
            jsonObject.put(AppPrefs.getStringValue(""), AdConfigCenter.getInstance().getConfigState());
            jsonObject.put(AppPrefs.getStringValue(""), SceneAdSdk.getParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(AppPrefs.getStringValue(""), jsonObject);
    }

    public static String getSdkVersion() {
        // Delegates to SdkVersionUtils; nothing in this class calls it.
        return SdkVersionUtils.getSdkVersion();
    }

    /**
     * Runs once through InstanceHolder; every device value gathered here stays fixed for the life
     * of the process, including a screen size measured under the rotation at that moment.
     */
    private AdStatsReporter() {
        commonParams = buildCommonParams();
    }

    private static class InstanceHolder {
        private static final AdStatsReporter instance = new AdStatsReporter();
    }

    /**
     * Collects device and app values into one map; several values are stored under two different
     * keys, each resolved by its own lookup.
     */
    private Map<String, Object> buildCommonParams() {
        Map<String, Object> info = new HashMap<>();
        info.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        info.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        String osVersion = Build.VERSION.RELEASE;
        // A null OS release is replaced by a looked-up fallback so the key is never missing.
        info.put(AppPrefs.getStringValue(""), osVersion == null ? AppPrefs.getStringValue("") : osVersion);
        info.put(AppPrefs.getStringValue(""), osVersion == null ? AppPrefs.getStringValue("") : osVersion);
        info.put(AppPrefs.getStringValue(""), StatisticsDataAUtils.getHostVersionCode());
        info.put(AppPrefs.getStringValue(""), StatisticsDataAUtils.getHostVersionCode());

        info.put(AppPrefs.getStringValue(""), Build.BRAND);
        String model = Build.MODEL;
        // A null or empty model gets a fallback value; otherwise the model is trimmed before it is
        // stored.
        if (TextUtils.isEmpty(model)) {
            info.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            info.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        } else {
            info.put(AppPrefs.getStringValue(""), model.trim());
            info.put(AppPrefs.getStringValue(""), model.trim());
        }


        // If the package lookup fails for any reason the exception is swallowed and the app
        // version keys are simply absent from every event.
        try {
            PackageInfo packageInfo = SceneAdSdk.getApplication().getPackageManager()
                    .getPackageInfo(SceneAdSdk.getApplication().getPackageName(), 0);

            info.put(AppPrefs.getStringValue(""), packageInfo.versionName);
            info.put(AppPrefs.getStringValue(""), packageInfo.versionCode);
            info.put(AppPrefs.getStringValue(""), packageInfo.versionName);
        } catch (Exception localException1) {
        }

        // The DisplayMetrics size is the starting value and the fallback if reading the real
        // display size below fails.
        DisplayMetrics displayMetrics = SceneAdSdk.getApplication().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) SceneAdSdk.getApplication()
                    .getSystemService(AppPrefs.getStringValue(""));
            Display display = windowManager.getDefaultDisplay();

            // The rotation is read before the size so both helper calls below receive the same
            // rotation with the measured width and height.
            int rotation = display.getRotation();
            // On API 17 and later getRealSize reports the full display, including areas used by
            // system bars, and replaces the metrics values.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }

            info.put(AppPrefs.getStringValue(""), StatisticsDataAUtils.getScreenWidth(rotation, width, height));
            info.put(AppPrefs.getStringValue(""), StatisticsDataAUtils.getScreenHeight(rotation, width, height));
            info.put(AppPrefs.getStringValue(""), StatisticsDataAUtils.getScreenWidth(rotation, width, height));
            info.put(AppPrefs.getStringValue(""), StatisticsDataAUtils.getScreenHeight(rotation, width, height));
        } catch (Exception localException2) {
            info.put(AppPrefs.getStringValue(""), width);
            info.put(AppPrefs.getStringValue(""), height);
            info.put(AppPrefs.getStringValue(""), width);
            info.put(AppPrefs.getStringValue(""), height);
        }

        String androidId = Machine.getDeviceAndroidId(SceneAdSdk.getApplication());
        // The Android ID is added only when non-empty, so on devices where it cannot be read both
        // keys are missing.
        if (!TextUtils.isEmpty(androidId)) {
            info.put(AppPrefs.getStringValue(""), androidId);
            info.put(AppPrefs.getStringValue(""), androidId);
        }

        info.put(AppPrefs.getStringValue(""), SceneAdSdk.getPrdid());
        info.put(AppPrefs.getStringValue(""), 636);
        info.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        info.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        info.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        // Wrapped as unmodifiable so the shared map cannot be changed after construction.
        return Collections.unmodifiableMap(info);
    }


    /**
     * Assembles the final payload for one event and uploads it; every static report method ends
     * here.
     */
    public void sendEvent(String eventName, JSONObject param) {
        try {
            // A new JSONObject is built from the shared map on each call, so the network, city and
            // time values added below go only into this event.
            JSONObject deviceObject = new JSONObject(commonParams);

            String networkTypeName = NetworkTypeHelper.getNetworkName(SceneAdSdk.getApplication());
            deviceObject.put(AppPrefs.getStringValue(""), networkTypeName);
            deviceObject.put(AppPrefs.getStringValue(""), ServiceManager.getService(ISdkConfigService.class).getCity());
            // The timestamp is taken at send time, not at the time the ad action happened, and is
            // formatted with java.sql.Timestamp's text form.
            deviceObject.put(AppPrefs.getStringValue(""), new java.sql.Timestamp(System.currentTimeMillis()).toString());
            // Only deviceObject is uploaded below, so the event's own fields reach the upload
            // solely through this call to copyProperties with param and deviceObject.
            StatisticsDataAUtils.copyProperties(param, deviceObject);

            // The debug log shows only the event's own fields wrapped under the event name, not
            // the device values.
            if (SceneAdSdk.isDebug()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(eventName, param);
                LogUtils.logd(tag, JsonUtils.formatJson(jsonObject.toString()));
            }

            // A boolean set by comparing the network name with one looked-up value, followed by
            // the network name again under a second key.
            deviceObject.put(AppPrefs.getStringValue(""), networkTypeName.equals(AppPrefs.getStringValue("")));
            deviceObject.put(AppPrefs.getStringValue(""), networkTypeName);

            // A flag written as true on every event sent from this class.
            deviceObject.put(AppPrefs.getStringValue(""), true);
            // Every event is uploaded through AdStatisticsController with the combined object.
            AdStatisticsController.getInstance(SceneAdSdk.getApplication()).uploadEvent(eventName, deviceObject);

            // Only these two event names are also forwarded to ThirdPartyStatistics, with the same
            // combined object.
            if (eventName.equals(AppPrefs.getStringValue(""))
                    || eventName.equals(AppPrefs.getStringValue(""))) {
                ThirdPartyStatistics.getInstance().execUpload(SceneAdSdk.getApplication(), eventName, deviceObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
