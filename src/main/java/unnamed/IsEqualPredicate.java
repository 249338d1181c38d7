/*
 * Holds a fixed target, which may be null, and tests each value against it through
 * Predicates.isEqual.
 */
package unnamed;

/**
 * 与目标相等时成立
 */
public final class IsEqualPredicate extends PredicateBase {
    private final Object target;

    public IsEqualPredicate(Object target) {
        this.target = target;
    }

    @Override
    public boolean test(Object t) {
        return Predicates.isEqual(target, t);
    }
}
