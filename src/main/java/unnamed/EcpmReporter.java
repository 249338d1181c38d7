package unnamed;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class EcpmReporter implements AdLoaderController {

    private static final String TAG = AppPrefs.getStringValue(
            "");

    @Override
    public void setErrorCallback(ErrorCallback errorCallback) {
    }

    @Override
    public void loadAd(AdLoader adLoader, ErrorCallback errorCallback) {
        if (adLoader == null) {
            return;
        }
        if (adLoader.getPositionType() == 5) {
            String positionId = adLoader.getPositionId();
            AdRevenueTracker.getInstance()
                    .loadEcpm(adLoader.getPositionType(), adLoader.getSource().getSourceType(),
                            positionId, adLoader.getEcpm(), result -> {
                                LogUtils.logd(TAG, AppPrefs.getStringValue("") + positionId);
                                LogUtils.logd(TAG, AppPrefs.getStringValue("") + result.toString());
                                errorCallback.onError(result.toString());
                            });
        }
    }

    @Override
    public int getPriority() {
        return 6;
    }
}
