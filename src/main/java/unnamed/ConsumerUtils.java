/*
 * Helpers for ChainableBiConsumer. andThen wraps two consumers in a CombinedBiConsumer, and
 * acceptBoth feeds the same two arguments to both, the first consumer first.
 */
package unnamed;

import java.util.Objects;

public final class ConsumerUtils {

    public static ChainableBiConsumer andThen(ChainableBiConsumer consumer,ChainableBiConsumer another) {
        Objects.requireNonNull(another);
        return new CombinedBiConsumer(consumer, another);
    }

    public static void acceptBoth(ChainableBiConsumer consumer, ChainableBiConsumer another, Object t, Object u){
        consumer.accept(t, u);
        another.accept(t, u);
    }
}
