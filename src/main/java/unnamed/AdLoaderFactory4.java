/*
 * Picks the loader for one ad request. When the source type equals a platform name read from
 * AppPrefs, ad type 1 to 8 selects the matching AdTypeNLoader, built from the same six arguments.
 * Every other case returns null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class AdLoaderFactory4 {

    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String adId) {
        // A null source gives an empty platform and a null item gives type -1, which reaches the
        // default branch, so neither null throws here.
        String platform = adSource == null ? "" : adSource.getSourceType();
        int adType = (positionConfigItem == null) ? -1 : positionConfigItem.getAdType();
        if (platform.equals(AppPrefs.getStringValue(""))) {
            // For example, type 3 yields an AdType3Loader, while 0 or 9 break out of the switch
            // and return null.
            switch (adType) {
                case 1:
                    return new AdType1Loader(context, adSource, positionConfigItem, listener, adWorkerParams, adId);
                case 2:
                    return new AdType2Loader(context, adSource, positionConfigItem, listener, adWorkerParams, adId);
                case 3:
                    return new AdType3Loader(context, adSource, positionConfigItem, listener, adWorkerParams, adId);
                case 4:
                    return new AdType4Loader(context, adSource, positionConfigItem, listener, adWorkerParams, adId);
                case 5:
                    return new AdType5Loader(context, adSource, positionConfigItem, listener, adWorkerParams, adId);
                case 6:
                    return new AdType6Loader(context, adSource, positionConfigItem, listener, adWorkerParams, adId);
                case 7:
                    return new AdType7Loader(context, adSource, positionConfigItem, listener, adWorkerParams, adId);
                case 8:
                    return new AdType8Loader(context, adSource, positionConfigItem, listener, adWorkerParams, adId);
                default:
                    break;
            }
        }
        return null;
    }

}
