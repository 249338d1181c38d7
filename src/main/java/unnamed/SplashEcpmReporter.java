/*
 * An action handler that records a splash ad's ecpm and the worker's position through
 * AdBehaviorTracker when that ad reports it has loaded. It then returns true to mark the action
 * handled; any other action or source type returns false.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.analysis.behavior.AdBehaviorTracker;
import com.obraren.sceneadsdk.adcore.ad.data.AdInfo;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

public class SplashEcpmReporter implements AdActionHandler {

    @Override
    public boolean handle(AdAction action, @NonNull AdWorker adWorker) {
        AdInfo adData = adWorker.getAdInfo();
        // The action is compared first, so the source type is read only for ON_AD_LOADED, and
        // adInfo must be non-null in that case.
        if (AdAction.ON_AD_LOADED == action && (AdSourceType.SPLASH == adData.getAdSourceType())) {
            double ecpm = adData.getEcpm();

            // 埋点：记录开屏广告加载成功时的ecpm
            AdBehaviorTracker.getInstance().recordEcpm(ecpm,  adWorker.getPosition());

            return true;
        } else {
            return false;
        }
    }
}
