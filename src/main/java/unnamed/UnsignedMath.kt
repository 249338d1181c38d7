/*
 * Exposes Int and Long divideUnsigned and remainderUnsigned as JVM static methods, each passing
 * its arguments unchanged to UnsignedMathBase. The file-level suppression lets this code reference
 * members that would otherwise not be visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental

/**
 * Static entry points that forward to [UnsignedMathBase].
 */
internal object UnsignedMath : UnsignedMathBase() {
    @JvmStatic
    @SinceKotlin("1.5")
    @WasExperimental(ExperimentalUnsignedTypes::class)
    fun divideUnsigned(dividend: Int, divisor: Int): Int {
        return UnsignedMathBase.divideUnsigned(dividend, divisor)
    }

    @JvmStatic
    @SinceKotlin("1.5")
    @WasExperimental(ExperimentalUnsignedTypes::class)
    fun divideUnsignedLong(dividend: Long, divisor: Long): Long {
        return UnsignedMathBase.divideUnsignedLong(dividend, divisor)
    }

    @JvmStatic
    @SinceKotlin("1.5")
    @WasExperimental(ExperimentalUnsignedTypes::class)
    fun remainderUnsigned(dividend: Int, divisor: Int): Int {
        return UnsignedMathBase.remainderUnsigned(dividend, divisor)
    }

    @JvmStatic
    @SinceKotlin("1.5")
    @WasExperimental(ExperimentalUnsignedTypes::class)
    fun remainderUnsignedLong(dividend: Long, divisor: Long): Long {
        return UnsignedMathBase.remainderUnsignedLong(dividend, divisor)
    }
}
