/*
 * Connects a FunctionUm implementation to WakeupReporter by registering this holder as its wakeup
 * listener and forwarding enabling and listener registration to it.
 */
package unnamed;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.core.AdCoreManager;
import com.obraren.sceneadsdk.base.services.function.FunctionUm;

final class WakeupFunctionHolder extends WakeupReporter{

    private FunctionUm functionUm;

    WakeupFunctionHolder(){
        try {
            Class<?> clazz = Class.forName(AppPrefs.getStringValue(""));
            functionUm=(FunctionUm) clazz.newInstance();
        } catch (Exception e) {
            functionUm = new FunctionUm.SimpleFunctionUmImpl();
        }
        functionUm.setWakeupListener(this);
    }

    @Override
    protected String getType() {
        return AppPrefs.getStringValue("");
    }

    public FunctionUm getFunctionUm() {
        return functionUm;
    }

    @Override
    public void onWakeup() {
        // Ignores repeat wakeups and setups whose SDK params report isMob.
        if (isWakeup()||AdCoreManager.getInstance().getSdkParams().isMob()){
            return;
        }
        super.onWakeup();
    }

    public void registerWakeupListener(){
        functionUm.registerWakeupListener();
    }

    @Override
    public void setEnable(boolean enable) {
        functionUm.wakeup(enable);
        // The fallback still receives the enable flag, but only a loaded implementation triggers
        // reportEvent, whatever the flag's value.
        if (functionUm instanceof FunctionUm.SimpleFunctionUmImpl){
            return;
        }
        reportEvent(AppPrefs.getStringValue(""), getType());
    }
}
