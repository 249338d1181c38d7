/*
 * Single-method contract that receives an ad action together with the worker it came from.
 */
package unnamed;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.sceneadsdk.adcore.core.AdWorker;

/**
 * 广告行为处理者，返回 true 表示事件被拦截
 */
public interface AdActionHandler {
    boolean handle(AdAction action, AdWorker adWorker);
}
