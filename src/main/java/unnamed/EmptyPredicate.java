/*
 * Shared single instance of a predicate that holds exactly when its argument is null.
 */
package unnamed;

/**
 * 值为 null 时成立
 */
public final class EmptyPredicate extends PredicateBase {
    public static final EmptyPredicate INSTANCE = new EmptyPredicate();

    private EmptyPredicate() {
    }

    @Override
    public boolean test(Object t) {
        return t == null;
    }
}
