/*
 * Holds one compile-time integer constant whose value is zero.
 */
package unnamed

object DefaultValues {
    const val ZERO = 0
}
