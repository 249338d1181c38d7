/*
 * Implements FunctionWakeup: the Umeng wakeup check and listener registration go through a
 * WakeupFunctionHolder, and the Mob check goes through MobAppActiveListener.
 */
package unnamed;

import com.obraren.sceneadsdk.base.services.function.FunctionUm;
import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;
import com.obraren.sceneadsdk.keeplive.MobAppActiveListener;

/**
 * 唤醒功能：友盟与 Mob 的唤醒状态
 */
public final class WakeupFunction extends WakeupReporter implements FunctionWakeup {

    private final WakeupFunctionHolder umengWakeup = new WakeupFunctionHolder();
    private final EnableSwitchSetting alternateWakeup = new EnableSwitchSetting();

    @Override
    public boolean isUMeng() {
        return umengWakeup.isWakeup();
    }

    @Override
    public boolean isMob() {
        return MobAppActiveListener.isActiveByMob();
    }

    @Override
    public void registerWakeupListener() {
        umengWakeup.registerWakeupListener();
    }

    @Override
    public void setEnable(boolean enable) {
        // The enable flag goes to both the switch setting and the Umeng holder, the switch setting
        // first.
        alternateWakeup.setEnable(enable);
        umengWakeup.setEnable(enable);
    }

    @Override
    protected String getType() {
        // Gives WakeupReporter a null type.
        return null;
    }

    public FunctionUm getUmFunction() {
        return umengWakeup.getFunctionUm();
    }
}
