/*
 * A loader controller with priority 7 that passes a loader's position, source type, position id
 * and ecpm to AdRevenueTracker for position types 6 and 4 only, then forwards the tracker's
 * decimal result to the callback as an error string. setErrorCallback stores nothing, so only the
 * callback given to loadAd is used.
 */
package unnamed;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.math.BigDecimal;

/**
 * Ecpm加载成功后的数据回传
 *
 */
public class EcpmReporter2 implements AdLoaderController {

    private static final String TAG = AppPrefs.getStringValue("");

    @Override
    public void loadAd(AdLoader adLoader, final ErrorCallback callback) {
        // A null loader returns without calling the callback.
        if (adLoader == null) {
            return;
        }

        //限制广告位类型
        final int positionType = adLoader.getPositionType();
        // For any other position type, the callback is never called.
        if (positionType == 6 || positionType == 4) {
            AdRevenueTracker.getInstance().loadEcpm(adLoader.getPositionType(), adLoader.getSource().getSourceType(), adLoader.getPositionId(),
                    adLoader.getEcpm(), new AdRevenueTracker.EcpmCallback() {
                        @Override
                        public void onEcpm(BigDecimal errorDecimal) {
                            String position = adLoader.getPositionId();
                            LogUtils.logd(TAG, AppPrefs.getStringValue("") + position);
                            LogUtils.logd(TAG, AppPrefs.getStringValue("") + errorDecimal.toString());
                            // callback must be non-null here, or this throws inside the tracker's
                            // callback.
                            callback.onError(errorDecimal.toString());
                        }
                    });
        }
    }

    @Override
    public int getPriority() {
        return 7;
    }

    @Override
    public void setErrorCallback(ErrorCallback callback) {

    }
}
