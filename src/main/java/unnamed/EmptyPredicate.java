package unnamed;

/**
 * 值为 null 时成立
 */
public final class EmptyPredicate implements Predicate {
    public static final EmptyPredicate INSTANCE = new EmptyPredicate();

    private EmptyPredicate() {
    }

    @Override
    public boolean test(Object t) {
        return t == null;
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
