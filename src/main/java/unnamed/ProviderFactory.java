/*
 * Hands back a new AdTaskStub each time it is called.
 */
package unnamed;

/**
 * 按渠道创建下载任务的状态处理者
 */
public class ProviderFactory {

    public static AbstractTargetHandler create(String channel) {
        return new AdTaskStub();
    }
}
