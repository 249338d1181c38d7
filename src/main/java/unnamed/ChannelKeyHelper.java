/*
 * Builds a channel key once and keeps it in a static cache. When the provider supplies a key, the
 * Android ID is appended to it. Otherwise the key is two stored preference values placed around
 * the product id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.tool.router.ProviderRouter;

/**
 * <p>获取渠道key</p>
 */
public class ChannelKeyHelper {

    private static String cachedKey;

    public static String getKey(Context context) {
        if (!TextUtils.isEmpty(cachedKey)) {
            return cachedKey;
        }
        String channelKey = ProviderRouter.getInstance().getChannelKeyProvider().getChannelKey();
        String result = "";
        if (TextUtils.isEmpty(channelKey)) {
            result = AppPrefs.getStringValue("HAMFBAxo") + ProviderRouter.getInstance().getParamsProvider().getPrdId()
                    + AppPrefs.getStringValue("cg==");
        } else {
            result = channelKey + DeviceIdHelper.getAndroidId(context);
        }
        cachedKey = result;
        return result;
    }
}
