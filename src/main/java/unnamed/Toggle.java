/*
 * An immutable event carrying one enabled flag, set at construction.
 */
package unnamed;

/**
 * 广告开关变化（EventBus 粘性事件）
 */
public class Toggle {

    private final boolean enabled;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
