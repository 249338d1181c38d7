package unnamed;

/**
 * 与目标相等时成立
 */
public final class IsEqualPredicate implements Predicate {
    private final Object target;

    public IsEqualPredicate(Object target) {
        this.target = target;
    }

    @Override
    public boolean test(Object t) {
        return Predicates.isEqual(target, t);
    }

    @Override
    public Predicate and(Predicate other) {
        return Predicates.and(this, other);
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicates.or(this, other);
    }

    @Override
    public Predicate negate() {
        return Predicates.identity(this);
    }
}
