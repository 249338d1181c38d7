/*
 * Holds the app's endpoint addresses and key names as constants, each read from AppPrefs when the
 * class is first loaded. The methods below do their lookups on every call instead, so their
 * results follow the current stored values. getBaseUrl joins two lookups and lets the debug flag
 * choose the first. getShareAppUrl and getFeedbackUrl build a query string from a prefix,
 * AdIdConfig.URL_PARAMS and the install channel from ChannelReader, URL-encode it, and append it
 * to a looked-up base.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.obraren.app.AppPrefs;
import com.obraren.tool.utils.CheckUtils;

import java.net.URLEncoder;

public class UrlConfig {

    /**
     * Each field is final and set once during class initialization, so stored values that change
     * later are not seen here; code that needs current values must call AppPrefs or the methods
     * below.
     */
    public static final String baseUrl = AppPrefs.getStringValue("");

    private static final String shareUrlPrefix = AppPrefs.getStringValue("");

    private static final String cdnHost = AppPrefs.getStringValue("");

    private static final String apiHost = AppPrefs.getStringValue("");
    private static final String apiPathV1 = AppPrefs.getStringValue("");
    private static final String apiPathV2 = AppPrefs.getStringValue("");
    private static final String imageHost = AppPrefs.getStringValue("");

    private static final String logPath = AppPrefs.getStringValue("");
    private static final String uploadPath = AppPrefs.getStringValue("");
    private static final String configPath = AppPrefs.getStringValue("");
    public static final String sdkVersionKey = AppPrefs.getStringValue("");

    private static final String cacheKeyPrefix = AppPrefs.getStringValue("");
    private static final String userAgentKey = AppPrefs.getStringValue("");
    private static final String headerTokenKey = AppPrefs.getStringValue("");
    private static final String signKey = AppPrefs.getStringValue("");
    private static final String deviceIdKey = AppPrefs.getStringValue("");
    private static final String channelKey = AppPrefs.getStringValue("");

    public static final String authPath = AppPrefs.getStringValue("");

    public static final String loginPath = AppPrefs.getStringValue("");

    public static final String shareTitlePrefix = AppPrefs.getStringValue("");
    public static final String feedbackPrefix = AppPrefs.getStringValue("");
    public static final String privacyUrl = AppPrefs.getStringValue("");
    public static final String agreementUrl = AppPrefs.getStringValue("");

    public static final String helpUrl = AppPrefs.getStringValue("");

    public static final String aboutUrl = AppPrefs.getStringValue("");
    public static final String updateUrl = AppPrefs.getStringValue("");
    public static final String downloadUrl = AppPrefs.getStringValue("");
    public static final String reportUrl = AppPrefs.getStringValue("");

    public static final String statUrl = AppPrefs.getStringValue("");

    public static final String pushUrl = AppPrefs.getStringValue("");
    public static final String bannerUrl = AppPrefs.getStringValue("");
    public static final String splashUrl = AppPrefs.getStringValue("");
    public static final String rewardUrl = AppPrefs.getStringValue("");
    public static final String adConfigUrl = AppPrefs.getStringValue("");
    public static final String vipUrl = AppPrefs.getStringValue("");
    public static final String orderUrl = AppPrefs.getStringValue("");
    private static final String tokenKey = AppPrefs.getStringValue("");
    public static final String clientIdKey = AppPrefs.getStringValue("");
    private static final String encryptKeyName = AppPrefs.getStringValue("");
    private static final String secretKeyName = AppPrefs.getStringValue("");
    private static final String sessionKeyName = AppPrefs.getStringValue("");

    private static final String userIdKey = AppPrefs.getStringValue("");
    private static final String nickNameKey = AppPrefs.getStringValue("");
    private static final String userNameKey = AppPrefs.getStringValue("");
    public static final String mobileKey = AppPrefs.getStringValue("");
    public static final String shareAppUrlPrefix = AppPrefs.getStringValue("");
    public static final String shareFeedbackUrlPrefix = AppPrefs.getStringValue("");
    public static final String wechatPathKey = AppPrefs.getStringValue("");
    public static final String qqPathKey = AppPrefs.getStringValue("");
    public static final String weiboPathKey = AppPrefs.getStringValue("");




    /**
     * The result is rebuilt on each call, unlike the baseUrl field. CheckUtils.isDebug() picks
     * which key is read for the first part, and a second lookup is appended after it.
     */
    public static String getBaseUrl() {
        return AppPrefs.getStringValue(CheckUtils.isDebug() ?
                "" :
                "") +

                AppPrefs.getStringValue("");
    }

    /**
     * The prefix, URL_PARAMS, the looked-up text and the channel are encoded together as one
     * string. Characters such as '=' and '&' in that string become escapes, so "a=b&c" turns into
     * "a%3Db%26c", and the whole string lands as a single value after the outer lookup. The
     * one-argument encode uses the platform default charset.
     */
    public static String getShareAppUrl() {
        return AppPrefs.getStringValue("") + URLEncoder.encode(shareAppUrlPrefix +
                AdIdConfig.URL_PARAMS + AppPrefs.getStringValue("") +
                ChannelReader.getChannel(Utils.getApp()));
    }


    /**
     * Follows the same layout as getShareAppUrl but starts from the feedback prefix. The channel
     * is read through AppHelper.getApplication() rather than Utils.getApp().
     */
    public static String getFeedbackUrl() {
        return AppPrefs.getStringValue("") + URLEncoder.encode(shareFeedbackUrlPrefix +
                AdIdConfig.URL_PARAMS + AppPrefs.getStringValue("") +
                ChannelReader.getChannel(AppHelper.getApplication()));
    }
}
