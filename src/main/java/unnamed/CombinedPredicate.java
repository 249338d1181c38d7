/*
 * Holds two predicates and tests an object against both through Predicates.testAnd, while and, or
 * and negate build new predicates through the Predicates helpers with this instance as the
 * operand.
 */
package unnamed;

public final class CombinedPredicate implements Predicate {
   public final Predicate first;
   public final Predicate second;

   public CombinedPredicate(Predicate first, Predicate second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean test(Object t) {
      return Predicates.testAnd(this.first, this.second, t);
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
