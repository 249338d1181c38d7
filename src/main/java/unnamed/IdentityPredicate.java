package unnamed;

/**
 * 取反：原条件不成立时成立
 */
public final class IdentityPredicate implements Predicate {
    private final Predicate predicate;

    public IdentityPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean test(Object t) {
        return Predicates.testNegated(predicate, t);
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
