package unnamed;

/**
 * EventBus 事件：应用退出
 */
public class AppDestroyEvent {
}
