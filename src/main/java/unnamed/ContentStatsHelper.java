/*
 * Fills ContentStatistics request builders with key/value pairs for content-feed statistics
 * events. putCommonParams adds SDK-wide fields taken from the SceneAdSdk application context and
 * its services, such as product id, city, SDK and app versions, OS, model, network, manufacturer,
 * screen size and device id. putContentParams adds fields from a ContentConfig, and putSceneParams
 * adds fields from a SceneConfig. Because put returns the builder, calls chain, and the helpers
 * can be combined on one request. Note that the content and scene helpers both write source_id and
 * adpos_id. generateUniqueId stands apart and returns an encoded id string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.obraren.content.ContentLog;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.network.stat.ContentStatistics;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.device.DeviceIdCodec;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.sensorsdata.StatisticsDataAUtils;

import java.util.UUID;

public final class ContentStatsHelper {
    /**
     * Throwing here makes even reflective construction fail, so the class is used only through its
     * static methods.
     */
    private ContentStatsHelper() {
        throw new RuntimeException(ContentStatsHelper.class.getSimpleName() + " should not be instantiated");
    }

    /**
     * 生成唯一ID
     *
     * @return 唯一ID
     */
    public static String generateUniqueId() {
        Context context = SceneAdSdk.getApplication();
        String deviceAndroidId = Machine.getDeviceAndroidId(context);
        UUID randomUUID = UUID.randomUUID();
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();

        // The random UUID makes two calls differ even with the same Android id in the same
        // millisecond; the whole concatenated string is encoded by DeviceIdCodec.
        return DeviceIdCodec.encode(deviceAndroidId + randomUUID + currentTimeMillis + elapsedRealtimeNanos);
    }

    /**
     * 填充sceneAdSdk统一的公共参数
     */
    public static void putCommonParams(ContentStatistics.ContentStatisticsRequest builder) {
        Context context = SceneAdSdk.getApplication();

        builder.put("", SceneAdSdk.getPrdid());

        ISdkConfigService sdkConfigService = ServiceManager.getService(ISdkConfigService.class);
        builder.put("user_location", sdkConfigService.getCity());

        // These fixed values are reported twice, under the sdk_version keys and again under the
        // xm_lib_version keys.
        int sdkVersionCode = 213;
        String sdkVersionName = "2.1.3.4";
        builder.put("sdk_version", sdkVersionCode)
                .put("sdk_version_name", sdkVersionName);

        builder.put("", "Android");

        // A null or empty RELEASE or MODEL is reported as "UNKNOWN"; any other value is trimmed of
        // surrounding whitespace.
        String osVersion = TextUtils.isEmpty(Build.VERSION.RELEASE) ? "UNKNOWN" : Build.VERSION.RELEASE.trim();
        String model = TextUtils.isEmpty(Build.MODEL) ? "UNKNOWN" : Build.MODEL.trim();
        builder.put("xm_os_version", osVersion);
        builder.put("xm_model", model);
        builder.put("xm_network_type", NetworkTypeHelper.getNetworkName(context));

        // $is_first_day is always sent as true from this method.
        builder.put("xm_lib", "Android")
                .put("xm_lib_version", sdkVersionCode)
                .put("xm_lib_version_name", sdkVersionName)
                .put("$is_first_day", true)
                .put("xm_manufacturer", StatisticsDataAUtils.getManufacturer());

        // If the package lookup fails, the error is logged and both app_version fields are left
        // out; the rest of the parameters are still filled.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.put("app_version", packageInfo.versionCode);
            builder.put("app_version_name", packageInfo.versionName);
        } catch (Exception e) {
            ContentLog.developE(e);
        }

        // The DisplayMetrics size is the fallback. On API 17 and above it is replaced by the
        // display's real size, which includes areas such as system bars.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();

            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Rotation, width and height all go to StatisticsDataAUtils, which derives each
            // reported dimension from them.
            builder.put("xm_screen_width", StatisticsDataAUtils.getScreenWidth(rotation, width, height))
                    .put("xm_screen_height", StatisticsDataAUtils.getScreenHeight(rotation, width, height));
        } catch (Exception e) {
            // On any failure, such as a missing WindowManager, the unrotated metrics are reported
            // as they are.
            builder.put("xm_screen_width", width)
                    .put("xm_screen_height", height);
        }

        String androidId = Machine.getDeviceAndroidId(context);
        // device_id is omitted entirely when the Android id is null or empty.
        if (!TextUtils.isEmpty(androidId)) {
            builder.put("device_id", androidId);
        }
    }

    /**
     * 填充资讯流公共字段
     */
    public static void putContentParams(ContentStatistics.ContentStatisticsRequest builder, ContentConfig config) {
        // Copies the config's fields one to one; only the channel id is converted to a String
        // before it is put.
        builder.put("info_position_id", config.contentPosId)
                .put("info_position_name", config.contentPosName)
                .put("info_type", config.type)
                .put("", config.stgId)
                .put("source_id", config.platform)
                .put("place_id", config.sourceId)
                .put("channel_id", String.valueOf(config.getChannelId()))
                .put("adpos_id", config.adPosId)
                .put("session_id", config.getSessionId());
    }

    /**
     * 填充场景接入字段
     */
    public static void putSceneParams(ContentStatistics.ContentStatisticsRequest builder, SceneConfig config) {
        builder.put("scene_id", config.getId())
                .put("scene_db_id", config.getSceneId())
                .put("source_id", config.getPlaceId())
                .put("adpos_id", config.getAdId())
                .put("adpos_insert_id", config.getAdInsertId());
    }
}
