/*
 * Static helpers for building and evaluating Predicate objects: and, or and identity wrap operands
 * in combinator classes, of turns a target into an equality predicate, and the test helpers
 * evaluate given predicates directly.
 */
package unnamed;

import java.util.Objects;

public final class Predicates {

  public static Predicate and(Predicate a, Predicate b) {
    // Only the second operand is checked here; a null first operand is accepted at this point.
    Objects.requireNonNull(b);
    return new CombinedPredicate(a, b);
  }

  public static Predicate identity(Predicate a) {
    return new IdentityPredicate(a);
  }

  public static Predicate or(Predicate a, Predicate b) {
    Objects.requireNonNull(b);
    return new OrPredicate(a, b);
  }

  public static <T> Predicate<T> of(Object target) {
    // A null target yields the shared EmptyPredicate.INSTANCE instead of an equality predicate.
    return (target == null) ? EmptyPredicate.INSTANCE : new IsEqualPredicate(target);
  }

  public static boolean testAnd(Predicate a, Predicate b, Object t) {
    // Short-circuits: b is skipped when a returns false, just as testOr skips b when a returns
    // true.
    return a.test(t) && b.test(t);
  }

  public static boolean isEqual(Object targetRef, Object t) {
    // Throws NullPointerException when targetRef is null.
    return targetRef.equals(t);
  }

  public static boolean testNegated(Predicate n, Object t) {
    return !n.test(t);
  }

  public static boolean testOr(Predicate a, Predicate b, Object t) {
    return a.test(t) || b.test(t);
  }

}
