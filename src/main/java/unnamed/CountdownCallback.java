package unnamed;

/**
 * 倒计时每秒回调
 */
public interface CountdownCallback {

    /**
     * @param second 剩余秒数，小于 0 表示结束
     */
    void render(int second);
}
