package unnamed;

/**
 * Represents a function that accepts one argument and produces a result.
 * 表示一個接受一個參數，產生一個結果的函數。
 *
 * @param <T> the type of the input to the function 輸入參數類型
 * @param <R> the type of the result of the function 輸出結果類型
 */
public interface ComposableFunction<T, R> {

    /**
     * Returns a composed function that first applies the {@code before}
     * function to its input, and then applies this function to the result.
     * 返回一個組合函數，該函數首先應用{@code before}
     * 函數到它的輸入，然後將該函數應用到結果上。
     *
     * @param <V>    the type of input to the {@code before} function, and to the
     *               composed function
     * @param before the function to apply before this function is applied
     * @return a composed function that first applies the {@code before}
     * function and then applies this function
     * @see #andThen(ComposableFunction)
     */
    default <V> ComposableFunction<V, R> compose(ComposableFunction<? super V, ? extends T> before) {
        return FunctionCombinators.compose(this, before);
    }

    /**
     * Applies this function to the given argument.
     * 把這個函數應用到給定的參數。
     *
     * @param t the function argument 函數的參數
     * @return the function result
     */
    R apply(T t);

    /**
     * Returns a composed function that first applies this function to
     * its input, and then applies the {@code after} function to the result.
     * 返回一個組合函數，該函數先應用這個函數到
     * 它的輸入，然後應用{@code after}函數到結果上。
     *
     * @param <V>   the type of output of the {@code after} function, and of the
     *              composed function
     * @param after the function to apply after this function is applied
     * @return a composed function that first applies this function and then
     * applies the {@code after} function
     * @see #compose(ComposableFunction)
     */
    default <V> ComposableFunction<T, V> andThen(ComposableFunction<? super R, ? extends V> after) {
        return FunctionCombinators.andThen(this, after);
    }
}
