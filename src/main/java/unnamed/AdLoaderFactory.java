/*
 * Builds the ad loader for one ad position. It takes the source type from the AdSource and the ad
 * type from the position item, and it picks a worker class by ad type only when the source type
 * equals a string read from AppPrefs. Every worker gets the same six arguments unchanged. The
 * result is null when the source type does not match, when the position item is null, or when the
 * ad type has no case, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class AdLoaderFactory {

    public static AdLoader create(Context context, AdSource adSource,
                                  PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                                  AdWorkerParams adWorkerParams, String newPositionId) {

        AdLoader baseWorker = null;

        // A null source becomes the empty string, so the equals call below cannot throw on it.
        final String sourceType = adSource != null ? adSource.getSourceType() : "";
        // A null position item maps to -1, which reaches default and leaves the result null.
        final int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        // 仅支持一种广告源，按广告类型创建对应的加载器
        if (sourceType.equals(AppPrefs.getStringValue(""))) {
                // Handled types are 1 to 7 and 9; 8, -1 and any other value fall to default and
                // yield null.
                switch (adType) {
                    case 1:
                        baseWorker = new KsNativeAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, newPositionId);
                        break;
                    case 2:
                        baseWorker = new DrawAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, newPositionId);
                        break;

                    case 3:
                        baseWorker = new KsFeedAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, newPositionId);
                        break;
                    case 4:
                        baseWorker = new KuaishouRewardAd(context, adSource, positionConfigItem, adListener, adWorkerParams, newPositionId);
                        break;
                    case 5:
                        baseWorker = new SplashScreenAd(context, adSource, positionConfigItem, adListener, adWorkerParams, newPositionId);
                        break;
                    case 6:
                        baseWorker = new FullScreenVideoWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, newPositionId);
                        break;
                    case 7:

                        baseWorker = new KsContentPageAd(context, adSource, positionConfigItem, adListener, adWorkerParams, newPositionId);
                        break;
                    case 9:

                        baseWorker = new KsInterstitialAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, newPositionId);
                        break;
                    default:
                        break;
                }
        }
        return baseWorker;
    }

}
