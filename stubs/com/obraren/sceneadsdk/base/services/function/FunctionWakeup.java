// Stand-in for the maker's ad SDK: its wake-up function (whether Umeng push or Mob woke the app) and the wake-up listener.
package com.obraren.sceneadsdk.base.services.function;

public interface FunctionWakeup {
    boolean isUMeng();

    boolean isMob();

    void registerWakeupListener();

    void setEnable(boolean enable);

    interface Listener {
        void onWakeup();

        void wakeupOther();
    }
}
