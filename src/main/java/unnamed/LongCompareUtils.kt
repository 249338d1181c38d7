/*
 * Compares two Long values numerically; as non-nullable Kotlin types, they can't be null.
 */
package unnamed

/**
 * Long 值比较
 */
class LongCompareUtils {
    companion object {
        fun isEqualPair(objectA: Long, objectB: Long): Boolean = objectA == objectB
    }
}
