// Stand-in for the maker's ad SDK: event posted on the EventBus when the app comes to the foreground (1) or leaves it.
package com.obraren.sceneadsdk.model.event;

public class NotifyChangeForegroundEvent {
    private final int what;

    public NotifyChangeForegroundEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
