/*
 * Joins two raw-typed two-argument consumers, so one accept call feeds the same pair to both.
 */
package unnamed;

/**
 * 先交给 first，再交给 second
 */
public final class CombinedBiConsumer implements ChainableBiConsumer {
    private final ChainableBiConsumer first;
    private final ChainableBiConsumer second;

    public CombinedBiConsumer(ChainableBiConsumer first, ChainableBiConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object t, Object u) {
        // Both consumers receive identical arguments; ConsumerUtils.acceptBoth decides the
        // sequencing.
        ConsumerUtils.acceptBoth(first, second, t, u);
    }
}
