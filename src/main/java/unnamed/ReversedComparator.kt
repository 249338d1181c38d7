package unnamed

import java.util.Comparator

/** A comparator that reverses the order given by the wrapped [comparator]. */

private class ReversedComparator<T>(
    val comparator: Comparator<T>
) : Comparator<T> {
    override fun compare(a: T, b: T): Int = comparator.compare(b, a)

    override fun reversed(): Comparator<T> = comparator
}
