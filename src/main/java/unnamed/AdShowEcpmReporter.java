/*
 * Handler that records an ad's ecpm, under its position, with the behavior tracker when the ad is
 * shown.
 */
package unnamed;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.analysis.behavior.AdBehaviorTracker;
import com.obraren.sceneadsdk.adcore.ad.data.AdInfo;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * 广告展示时记录ecpm（开屏广告在加载成功时由 SplashEcpmReporter 记录）
 */
public class AdShowEcpmReporter implements AdActionHandler {

    @Override
    public boolean handle(AdAction action, AdWorker adWorker) {
        AdInfo adData = adWorker.getAdInfo();
        // Only show actions from non-splash sources are recorded and return true. Any other
        // action, or a splash source, returns false, and the action is not consumed.
        if (AdAction.ON_AD_SHOW == action && AdSourceType.SPLASH != adData.getAdSourceType()) {
            AdBehaviorTracker.getInstance().recordEcpm(adData.getEcpm(), adWorker.getPosition());
            return true;
        }
        return false;
    }
}
