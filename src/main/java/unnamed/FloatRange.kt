/*
 * Closed float range whose emptiness, equality and hash code agree with each other.
 */
package unnamed

private class FloatRange(
    override val start: Float,
    override val endInclusive: Float,
) : ClosedComparableRange<Float> {

    override fun contains(value: Float): Boolean = value >= start && value <= endInclusive

    override fun equals(other: Any?): Boolean {
        // Any two empty ranges are equal whatever their bounds, e.g. 2f..1f equals 5f..0f, which
        // is why hashCode gives every empty range -1.
        return other is FloatRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    /**
     * Written as a negated <= so that a NaN bound makes the range empty, since every comparison
     * with NaN is false.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)
    override fun toString(): String = "$start..$endInclusive"

    override fun isLessOrEqual(a: Float, b: Float): Boolean = a <= b
}
