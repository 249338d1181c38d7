package unnamed;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.utils.common.KvStoreUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 计数器存储单例类
 * <p>
 * 核心功能：
 * 1. 增加计数
 * 2. 获取当前计数
 * 3. 持久化存储计数值
 * 4. 线程安全的计数操作
 * <p>
 * 特点：
 * - 单例模式
 * - 使用 AtomicLong 保证线程安全
 * - 支持持久化存储
 * <p>
 * 使用示例：
 * CounterStore.getInstance().increment(); // 增加计数
 * long count = CounterStore.getInstance().getCount(); // 获取计数
 */
public final class CounterStore {

    /**
     * 计数器存储键
     */
    private static final String COUNTER_KEY = AppPrefs.getStringValue("");

    /**
     * 内部计数器 - 线程安全
     */
    private final AtomicLong counter = new AtomicLong(0L);

    /**
     * 静态内部类实现单例模式
     */
    private static class SingletonHolder {
        private static final CounterStore INSTANCE = new CounterStore();
    }

    /**
     * 获取单例实例
     *
     * @return CounterStore 实例
     */
    public static CounterStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 私有构造函数
     * 从存储中恢复计数值
     * <p>
     * 初始化步骤：
     * 1. 从存储读取保存的计数
     * 2. 设置到 AtomicLong
     */
    private CounterStore() {
        long savedValue = KvStoreUtils.getStore(AppPrefs.getStringValue("")).decodeLong(AppPrefs.getStringValue(""), 0L);
        counter.set(savedValue);
    }

    /**
     * 增加计数器
     * <p>
     * 执行步骤：
     * 1. 原子地增加计数
     * 2. 持久化存储
     * 3. 记录日志
     */
    public void increment() {
        long newValue = counter.incrementAndGet();
        KvStoreUtils.getStore(AppPrefs.getStringValue("")).encode(COUNTER_KEY, newValue);

        LogUtils.logd(AppPrefs.getStringValue(""),
                AppPrefs.getStringValue("") + newValue);
    }

    /**
     * 获取当前计数
     *
     * @return 当前计数值
     */
    public long getCount() {
        LogUtils.logd(AppPrefs.getStringValue(""),
                AppPrefs.getStringValue("") + counter);
        return counter.get();
    }
}
