package unnamed;

/**
 * 两者之一成立即成立
 */
public final class OrPredicate implements Predicate {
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
