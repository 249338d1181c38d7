/*
 * Holds two functions in public fields; apply, compose and andThen all delegate to
 * FunctionCombinators, with apply passing both parts and the input to applyChained.
 */
package unnamed;

/**
 * 由 first 与 second 两个函数组合而成的函数。
 */
public final class ChainedFunction implements ComposableFunction {
   public final ComposableFunction first, second;

   public ChainedFunction(ComposableFunction first, ComposableFunction second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public ComposableFunction compose(ComposableFunction before) {
      return FunctionCombinators.compose(this, before);
   }

   @Override
   public final Object apply(Object t) {
      return FunctionCombinators.applyChained(first, second, t);
   }

   @Override
   public ComposableFunction andThen(ComposableFunction after) {
      return FunctionCombinators.andThen(this, after);
   }
}
