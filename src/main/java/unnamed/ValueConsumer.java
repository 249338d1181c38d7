package unnamed;

import java.util.function.Consumer;

/**
 * 接收一个参数且无返回值的操作
 *
 * @param <T> 输入参数的类型
 */
public interface ValueConsumer<T> {

    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     */
    void accept(T t);

    Consumer<T> andThen(Consumer<? super T> after);
}
