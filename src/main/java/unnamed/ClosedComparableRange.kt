package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.1")
interface ClosedComparableRange<T : Comparable<T>> : ComparableRange<T> {
    /**
     * Checks if the specified [a] value is less than or equal to [b] value.
     *
     * This method allows the implementors to specialize the way the values of the range bounds are compared.
     */
    fun isLessOrEqual(a: T, b: T): Boolean

    override fun contains(value: T): Boolean = isLessOrEqual(start, value) && isLessOrEqual(value, endInclusive)

    override fun isEmpty(): Boolean = !isLessOrEqual(start, endInclusive)
}
