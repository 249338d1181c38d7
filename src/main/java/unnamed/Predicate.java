/*
 * Single-argument boolean test with and, or and negate combinators declared for implementers.
 */
package unnamed;

/**
 * JDK8-style predicate.
 */
public interface Predicate<T> {

    boolean test(T info);

    Predicate<T> and(Predicate<? super T> other);
    Predicate<T> or(Predicate<? super T> other);
    Predicate<T> negate();

}
