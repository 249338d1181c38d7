package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.obraren.app.AppPrefs;

/**
 * 可为空的值包装类
 * 类似于 Java 8 的 Optional
 * <p>
 * 主要方法：
 * <p>
 * 1. 创建方法
 * - empty(): 创建空值
 * - of(T): 创建包含指定值的包装（值可为 null）
 * - ofNonNull(T): 创建包含非空值的包装（先做非空检查）
 * <p>
 * 2. 获取方法
 * - get(): 获取值（可能为 null）
 * - orElse(T): 获取值或默认值
 * - getBoolean(): 获取布尔值
 * - getDouble(): 获取双精度浮点数
 * - getInt(): 获取整数
 * - getLong(): 获取长整数
 * <p>
 * 3. 操作方法
 * - ifPresent(ValueConsumer): 如果值存在则执行操作
 * - map(ComposableFunction): 转换值
 * - isPresent(): 检查值是否存在
 * <p>
 * 使用示例：
 * NullableValue<String> value = NullableValue.of("test");
 * value.ifPresent(s -> System.out.println(s));
 * String result = value.orElse("default");
 */
public final class NullableValue<T> {
    /**
     * 可为空的值
     */
    private final @Nullable T value;

    /**
     * 私有构造函数
     * 使用 null 值初始化
     */
    private NullableValue() {
        this.value = null;
    }

    /**
     * 私有构造函数
     * 使用指定值初始化
     *
     * @param value 可为空的值
     */
    private NullableValue(@Nullable T value) {
        this.value = value;
    }

    /**
     * 创建包含 null 值的包装
     * 用于表示值不存在
     *
     * @param <T> 值类型
     * @return 包含 null 值的包装
     */
    public static <T> NullableValue<T> empty() {
        return new NullableValue<>();
    }

    /**
     * 创建包含指定值的包装
     * 注意：值可能为 null
     *
     * @param <T>   值类型
     * @param value 可为空的值
     * @return 包含指定值的包装
     */
    public static <T> NullableValue<T> of(T value) {
        return new NullableValue<>(value);
    }

    /**
     * 创建包含指定非空值的包装
     * 值先经过 NullChecks.requireNonNull 检查
     *
     * @param <T>   值类型
     * @param value 非空值
     * @return 包含指定值的包装
     */
    public static @NotNull <T> NullableValue<T> ofNonNull(@NotNull T value) {
        return new NullableValue<>(NullChecks.requireNonNull(value, AppPrefs.getStringValue("")));
    }

    /**
     * 获取包装的值
     * 注意：值可能为 null
     *
     * @return 包装的值
     */
    public @Nullable T get() {
        return value;
    }

    /**
     * 获取包装的布尔值
     * 如果值为 null 或不是布尔类型，返回 false
     *
     * @return 布尔值
     */
    public boolean getBoolean() {
        if (value == null) {
            return false;
        }

        if (value instanceof Boolean) {
            return (Boolean) value;
        }

        return false;
    }

    /**
     * 获取包装的双精度浮点数
     * 如果值为 null 或不是 Double 类型，返回 0
     *
     * @return 双精度浮点数
     */
    public double getDouble() {
        if (value == null) {
            return 0;
        }

        if (value instanceof Double) {
            return (Double) value;
        }

        return 0;
    }

    /**
     * 获取包装的整数
     * 如果值为 null 或不是 Integer 类型，返回 0
     *
     * @return 整数
     */
    public int getInt() {
        if (value == null) {
            return 0;
        }

        if (value instanceof Integer) {
            return (Integer) value;
        }

        return 0;
    }

    /**
     * 获取包装的长整数
     * 如果值为 null 或不是 Long 类型，返回 0
     *
     * @return 长整数
     */
    public long getLong() {
        if (value == null) {
            return 0;
        }

        if (value instanceof Long) {
            return (Long) value;
        }

        return 0;
    }

    /**
     * 如果值存在，则对值执行给定操作
     *
     * @param action 要执行的操作
     */
    public void ifPresent(@NotNull ValueConsumer<? super T> action) {
        if (value != null) {
            action.accept(value);
        }
    }

    /**
     * 检查值是否存在
     *
     * @return 如果值不为 null
     */
    public boolean isPresent() {
        return value != null;
    }

    /**
     * 如果值存在，则将映射函数应用到值上，并包装其结果返回
     * 否则，返回包含 null 的包装
     *
     * @param mapper 要应用的映射函数
     * @return 包装后的映射结果
     */
    public <S> NullableValue<S> map(@NotNull ComposableFunction<? super T, ? extends S> mapper) {
        return new NullableValue<>(value == null ? null : mapper.apply(value));
    }

    /**
     * 如果值为 null，则返回默认值
     *
     * @param other 默认值
     * @return 值，如果不为空，否则为默认值
     */
    public @NotNull T orElse(@NotNull T other) {
        return value != null ? value : other;
    }
}
