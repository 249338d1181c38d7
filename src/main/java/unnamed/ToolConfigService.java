/*
 * Lists the app-wide settings a module reads through ARouter as an IProvider. They cover identity
 * and versions, channels, server and statistics URLs with test variants, the access key and app
 * secret, run and network modes, notification settings, and the launch and main Activity classes.
 * Only getters are declared, so every value comes from the implementation that ARouter provides.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.keep.NotificationConfig;

/**
 * 应用参数（/toolconfig/config）
 */
public interface ToolConfigService extends IProvider {

    String getActivityChannel();

    String getSdkVersionName();

    String getStatisticsCode();

    String getBuildFlavor();

    int getSdkVersionCode();

    String getAppName();

    String getPrdId();

    String getChannel();

    List<Class<?>> getActivityClasses();

    String getAppId();

    String getVersionName();

    String getServerUrl();

    NotificationConfig getNotificationConfig();

    String getAccessKey();

    String getCdid();

    String getOaid();

    int getNetMode();

    String getProductName();

    String getTestServerUrl();

    boolean isDisableAndroidId();

    String getCurrentChannel();

    String getPackageName();

    int getVersionCode();

    int getRunMode();

    String getAppSecret();

    Class<?> getLaunchActivityClass();

    Class<?> getMainActivityClass();

    String getStatisticsUrl();

    String getTestStatisticsUrl();

    String getAppSource();

    String getDefaultChannel();

    String getChannelKey();
}
