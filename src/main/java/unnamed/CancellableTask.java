package unnamed;

/**
 * 可取消任务
 */
public interface CancellableTask {

    /**
     * 开始执行任务
     */
    void start();

    /**
     * 停止任务
     *
     * @param reason 停止原因
     */
    void cancel(String reason);
}
