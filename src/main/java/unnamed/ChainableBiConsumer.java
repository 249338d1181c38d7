/*
 * A callback type taking two arguments and returning nothing; CombinedBiConsumer chains two of
 * them.
 */
package unnamed;

/**
 * 接收两个参数且无返回值的操作
 */
public interface ChainableBiConsumer<T, U> {
    void accept(T t, U u);
}
