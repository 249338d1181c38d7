/*
 * Holds one compile-time version string constant, inlined wherever it is used.
 */
package unnamed

object ConfigConstants {
    const val VERSION = "1"
}
