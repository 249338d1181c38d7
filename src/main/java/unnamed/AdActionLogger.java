/*
 * Handler that logs each action with the worker's position and ecpm, and always returns false.
 */
package unnamed;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 记录广告行为日志，不拦截
 */
public class AdActionLogger implements AdActionHandler {

    @Override
    public boolean handle(AdAction action, AdWorker adWorker) {
        LogUtils.logi(null, action + " " + adWorker.getPosition() + " ecpm=" + adWorker.getAdInfo().getEcpm());
        return false;
    }
}
