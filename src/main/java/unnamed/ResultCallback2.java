/*
 * Signals either success or error, with no data attached.
 */
package unnamed;

/**
 * 结果回调：成功或失败
 */
public interface ResultCallback2 {
    void success();

    void error();
}
