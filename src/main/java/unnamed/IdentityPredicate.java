/*
 * Wraps a predicate and returns its negation through Predicates.testNegated.
 */
package unnamed;

/**
 * 取反：原条件不成立时成立
 */
public final class IdentityPredicate extends PredicateBase {
    private final Predicate predicate;

    public IdentityPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean test(Object t) {
        return Predicates.testNegated(predicate, t);
    }
}
