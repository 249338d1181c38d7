/*
 * Holds two predicates and tests a value against both through Predicates.testOr. Chaining with
 * and/or comes from PredicateBase.
 */
package unnamed;

/**
 * 两者之一成立即成立
 */
public final class OrPredicate extends PredicateBase {
    private final Predicate first;
    private final Predicate second;

    public OrPredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(Object t) {
        return Predicates.testOr(first, second, t);
    }
}
