/*
 * Static helpers that build a ChainedFunction from two ComposableFunctions and apply such a chain.
 */
package unnamed;

/**
 * 组合函数的工具方法（ComposableFunction 的 compose/andThen 实现）
 */
public final class FunctionCombinators {

    private FunctionCombinators() {
    }

    /**
     * 先执行 before，再执行 function
     */
    public static ComposableFunction compose(ComposableFunction function, ComposableFunction before) {
        // Only the added function is checked; function itself is passed on as given.
        NullChecks.requireNonNull(before, "before");
        // before is placed first in the ChainedFunction, ahead of function.
        return new ChainedFunction(before, function);
    }

    /**
     * 先执行 function，再执行 after
     */
    public static ComposableFunction andThen(ComposableFunction function, ComposableFunction after) {
        NullChecks.requireNonNull(after, "after");
        return new ChainedFunction(function, after);
    }

    @SuppressWarnings("unchecked")
    public static Object applyChained(ComposableFunction first, ComposableFunction second, Object t) {
        // The first function's result becomes the second's input. Raw types mean the compiler does
        // not check that the types fit.
        return second.apply(first.apply(t));
    }
}
