package unnamed;

/**
 * 摇一摇
 */
public interface ShakeListener {

    /**
     * 监听到摇一摇
     */
    void onShake();

}
