/*
 * Handles launch schemes given as JSON text whose action field matches a configured value. The
 * embedded download info then leads to one of three outcomes: opening the installed app, opening a
 * market page for the package, or starting a download. canHandle does the dispatch, and
 * startDownload chooses between a direct download and a confirmation screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadHelper;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.ConfirmDownloadActivity;
import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;

import org.json.JSONObject;

public class DownloadSchemeHandler extends BaseLaunchHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        try {
            // A scheme that is not valid JSON throws here and ends in the false return below.
            JSONObject jsonObject = new JSONObject(scheme);
            String action = jsonObject.optString(AppPrefs.getStringValue(""));
            if (!TextUtils.isEmpty(action) && action.equals(AppPrefs.getStringValue(""))) {
            String data = jsonObject.optString(AppPrefs.getStringValue(""));
                CommonAdDownloadInfo adDownloadInfo =
                        JSON.parseObject(data, CommonAdDownloadInfo.class);
                // A matching action returns true even when the data parses to null and nothing
                // happens.
                if (adDownloadInfo != null) {
                    if (DeviceUtils.isAppInstalled(context, adDownloadInfo.getPackageName())) {
                        // Launching an installed app also records a tracking event for its
                        // package.
                        DeviceUtils.launchApp(context,
                                adDownloadInfo.getPackageName());
                        ZhikeDownloadNotifier.getInstance(context).trackDownloadEvent(AppPrefs.getStringValue(""), adDownloadInfo.getPackageName());
                } else if (adDownloadInfo.isJumpMarket()) {
                        // If the market intent cannot be started, the catch falls back to a normal
                        // download.
                        try {
                            Uri uri = Uri
                                    .parse(AppPrefs.getStringValue("") + adDownloadInfo.getPackageName());
                            Intent intent =
                                    new Intent(AppPrefs.getStringValue(""), uri);
                            // NEW_TASK is required when an activity is started from a context that
                            // may not be an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            startDownload(context, adDownloadInfo);
                        }
                } else {
                        startDownload(context, adDownloadInfo);
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void startDownload(Context context, CommonAdDownloadInfo adDownloadInfo) {
        // A finished download, or one that needs no notification, goes straight to the notifier.
        // Otherwise a confirmation activity opens, but only if the URL is not already downloading,
        // so a repeat request during a download does nothing.
        if (ZhikeDownloadHelper.isDownloadComplete(adDownloadInfo.getDownloadUrl()) ||
                !adDownloadInfo.isNeedNotify()) {
            ZhikeDownloadNotifier.getInstance(context).handleDownload(adDownloadInfo.getDownloadUrl(),
                    adDownloadInfo.getAppName(),
                    adDownloadInfo.getPackageName(), adDownloadInfo.isNeedNotify());
        } else if (!ZhikeDownloadHelper.isDownloading(adDownloadInfo.getDownloadUrl())) {
            Intent intent = new Intent();
            intent.setClass(context, ConfirmDownloadActivity.class);
            intent.putExtra(AppPrefs.getStringValue(""), adDownloadInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DeviceUtils.startActivitySafely(context, intent);
        }
    }
}
