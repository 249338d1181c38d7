/*
 * Gives predicate subclasses and() and or() by passing this predicate and the other one to
 * Predicates, so every combination is built in one place.
 */
package unnamed;

/**
 * Predicates 的几个条件共用的组合：与、或、取反
 */
public abstract class PredicateBase implements Predicate {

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
