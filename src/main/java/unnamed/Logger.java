/*
 * Receives download-task status callbacks, each identified only by the task id.
 */
package unnamed;

/**
 * 下载任务状态回调：按任务 id 通知
 */
public interface Logger {
    void debug(String taskId);

    void warn(String taskId);

    void info(String taskId);

    void error(String taskId);
}
