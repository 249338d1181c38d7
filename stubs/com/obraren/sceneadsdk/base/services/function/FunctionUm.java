// Stand-in for the maker's ad SDK: its Umeng wake-up module; SimpleFunctionUmImpl is the module-absent default (never wakes).
package com.obraren.sceneadsdk.base.services.function;

public interface FunctionUm {
    void setWakeupListener(FunctionWakeup.Listener listener);

    void registerWakeupListener();

    void wakeup(boolean enable);

    class SimpleFunctionUmImpl implements FunctionUm {
        @Override
        public void setWakeupListener(FunctionWakeup.Listener listener) {
        }

        @Override
        public void registerWakeupListener() {
        }

        @Override
        public void wakeup(boolean enable) {
        }
    }
}
