package unnamed;

/**
 * 任务信息类
 * 用于封装单个任务的元数据和执行逻辑
 * <p>
 * 核心组件：
 * 1. 任务标题 (title)
 * 2. 任务路径/标识符 (path)
 * 3. 任务执行动作 (task)
 * 4. 任务状态 (enabled)
 * 5. 任务优先级 (level)
 * <p>
 * 任务状态常量 (TaskStates):
 * - STATE_IDLE: 任务空闲状态
 * - STATE_RUNNING: 任务正在运行
 * - STATE_DONE: 任务已完成
 * - STATE_FAILED: 任务执行失败
 * <p>
 * 使用示例：
 * 1. 创建任务：
 * TaskInfo taskInfo = new TaskInfo("数据同步", "sync_task", 1);
 * taskInfo.setTask(() -> {
 * // 任务执行逻辑
 * syncData();
 * });
 * <p>
 * 2. 获取任务信息：
 * String title = taskInfo.getTitle();
 * int level = taskInfo.getLevel();
 * Runnable action = taskInfo.getTask();
 * <p>
 * 3. 修改任务状态：
 * taskInfo.enabled = true;
 * taskInfo.setLevel(2);
 */
public class TaskInfo {

    /**
     * 任务标题
     */
    private String title;

    /**
     * 任务路径/标识符
     */
    private String path;

    /**
     * 任务执行动作
     */
    private Runnable task;

    /**
     * 是否启用该任务
     */
    public boolean enabled;

    /**
     * 任务优先级/级别
     */
    private int level;

    /**
     * 空构造函数
     */
    public TaskInfo() {
    }

    /**
     * 带参数的构造函数
     *
     * @param title 任务标题
     * @param path  任务路径/标识符
     * @param level 任务优先级
     */
    public TaskInfo(String title, String path, int level) {
        this.title = title;
        this.path = path;
        this.level = level;
    }

    /**
     * 获取任务路径/标识符
     *
     * @return 任务路径
     */
    public String getPath() {
        return this.path;
    }

    /**
     * 获取任务执行动作
     *
     * @return 任务动作
     */
    public Runnable getTask() {
        return this.task;
    }

    /**
     * 获取任务优先级/级别
     *
     * @return 任务级别
     */
    public int getLevel() {
        return this.level;
    }

    /**
     * 获取任务标题
     *
     * @return 任务标题
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * 设置任务路径/标识符
     *
     * @param path 任务路径
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 设置任务执行动作
     *
     * @param task 任务动作
     */
    public void setTask(Runnable task) {
        this.task = task;
    }

    /**
     * 设置任务优先级/级别
     *
     * @param level 任务级别
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * 设置任务标题
     *
     * @param title 任务标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 任务状态常量接口
     */
    public interface TaskStates {
        /**
         * 空闲状态
         */
        int STATE_IDLE = 0;

        /**
         * 运行状态
         */
        int STATE_RUNNING = 1;

        /**
         * 完成状态
         */
        int STATE_DONE = 2;

        /**
         * 失败状态
         */
        int STATE_FAILED = 3;
    }
}
