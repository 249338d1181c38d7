/*
 * Sets up shared SDK state and sends ad statistics events to the applog library as JSON. Call init
 * first: it stores the app id, initialises the app context, clears the memory cache and builds SDK
 * info.
 */
package unnamed;

import android.content.Context;

public class AdStatReporter {

    public static void init(Context context, String appId) {
        DefaultValues2.empty = "" + appId;
        AppContext2.init(context);
        MemoryCache.clear();
        AppInfo.buildSdkInfo();
    }

    /**
     * 上报广告统计
     */
    public static void reportUroi(AdStatsEvent2 adEvent) {
        AdStatsEvent event = AdStatsEvent.fromAdEvent(adEvent);
        reportStat(event);
    }

    public static void reportStat(AdStatsEvent event) {
        com.bytedance.applog.a.O("statisticssdk_uroi_ad", event.toJson());
    }
}
