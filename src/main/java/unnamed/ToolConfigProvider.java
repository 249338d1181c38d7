/*
 * Serves tool configuration to ARouter lookups at /toolconfig/config. Most getters read from
 * BucketManager.getConfig() on each call, device identifiers come from SceneAdSdk's MdidInfo, and
 * a few values are constants or are built from AppPrefs and UrlHelper. Several getters simply
 * return another getter of this class, so changing the target also changes its alias.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.core.MdidInfo;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.network.UrlHelper;

import java.util.List;

import net.keep.NotificationConfig;

@Route(path = "/toolconfig/config")
public class ToolConfigProvider implements ToolConfigService {

    @Override
    public String getActivityChannel() {
        return BucketManager.getConfig().getActivityChannel();
    }

    @Override
    public String getSdkVersionName() {
        return AppPrefs.getStringValue("");
    }

    @Override
    public String getStatisticsCode() {
        return BucketManager.getConfig().getStatisticsCode();
    }

    @Override
    public String getBuildFlavor() {
        return BucketManager.getConfig().getBuildFlavor();
    }

    @Override
    public int getSdkVersionCode() {
        // Returns a constant rather than a value from the bucket config.
        return 636;
    }

    @Override
    public String getAppName() {
        return BucketManager.getConfig().getAppName();
    }

    @Override
    public String getPrdId() {
        return BucketManager.getConfig().getPrdId();
    }

    @Override
    public String getChannel() {
        return BucketManager.getConfig().getChannel();
    }

    @Override
    public List<Class<?>> getActivityClasses() {
        return BucketManager.getConfig().getClassList();
    }

    @Override
    public String getAppId() {
        return BucketManager.getConfig().getAppId();
    }

    @Override
    public String getVersionName() {
        return BucketManager.getConfig().getVersionName();
    }

    @Override
    public String getServerUrl() {
        return BucketManager.getConfig().getServerUrl();
    }

    @Override
    public NotificationConfig getNotificationConfig() {
        return BucketManager.getConfig().getNotificationConfig();
    }

    /**
     * Does nothing; every getter reads its source on demand, so there is no state to set up.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public String getAccessKey() {
        return BucketManager.getConfig().getAccessKey();
    }

    @Override
    public String getCdid() {
        // Returns an empty string, not null, when SceneAdSdk has no MdidInfo.
        MdidInfo info = SceneAdSdk.getMdidInfo();
        if (info != null) {
            return info.getCdid();
        }
        return "";
    }

    @Override
    public String getOaid() {
        // Same fallback as getCdid: an empty string when no MdidInfo is available.
        MdidInfo info = SceneAdSdk.getMdidInfo();
        if (info != null) {
            return info.getOaid();
        }
        return "";
    }

    @Override
    public int getNetMode() {
        return BucketManager.getConfig().getNetMode();
    }

    @Override
    public String getProductName() {
        return BucketManager.getConfig().getProductName();
    }

    @Override
    public String getTestServerUrl() {
        return BucketManager.getConfig().getTestServerUrl();
    }

    @Override
    public boolean isDisableAndroidId() {
        // Read from SceneAdSdk rather than from the bucket config.
        return SceneAdSdk.isDisableAndroidId();
    }

    @Override
    public String getCurrentChannel() {
        return BucketManager.getConfig().getCurrentChannel();
    }

    @Override
    public String getPackageName() {
        return BucketManager.getConfig().getPackageName();
    }

    @Override
    public int getVersionCode() {
        return BucketManager.getConfig().getVersionCode();
    }

    @Override
    public int getRunMode() {
        // Always 0, whatever the bucket config holds.
        return 0;
    }

    @Override
    public String getAppSecret() {
        return BucketManager.getConfig().getAppSecret();
    }

    @Override
    public Class<?> getLaunchActivityClass() {
        return BucketManager.getConfig().getLaunchActivityClass();
    }

    @Override
    public Class<?> getMainActivityClass() {
        return BucketManager.getConfig().getMainClass();
    }

    @Override
    public String getStatisticsUrl() {
        // Built the same way as the test URL below, from UrlHelper and a value read through
        // AppPrefs.
        return UrlHelper.getUrl(AppPrefs.getStringValue(""));
    }

    @Override
    public String getTestStatisticsUrl() {
        return UrlHelper.getUrl(AppPrefs.getStringValue(""));
    }

    @Override
    public String getAppSource() {
        // Alias for the product name.
        return getProductName();
    }

    @Override
    public String getDefaultChannel() {
        // Alias for getChannel.
        return getChannel();
    }

    @Override
    public String getChannelKey() {
        // Alias for the statistics code.
        return getStatisticsCode();
    }
}
