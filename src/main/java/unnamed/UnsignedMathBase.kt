/*
 * Treats Int and Long arguments as unsigned bit patterns for division and remainder. For example,
 * divideUnsigned(-1, 2) reads -1 as 4294967295 and returns 2147483647, and remainderUnsigned(-1,
 * 10) returns 5. A zero divisor throws ArithmeticException.
 */
package unnamed

/**
 * 无符号整数的除法与取余
 */
open class UnsignedMathBase {
    companion object {
        fun divideUnsigned(dividend: Int, divisor: Int): Int = (dividend.toUInt() / divisor.toUInt()).toInt()

        fun divideUnsignedLong(dividend: Long, divisor: Long): Long = (dividend.toULong() / divisor.toULong()).toLong()

        fun remainderUnsigned(dividend: Int, divisor: Int): Int = (dividend.toUInt() % divisor.toUInt()).toInt()

        fun remainderUnsignedLong(dividend: Long, divisor: Long): Long = (dividend.toULong() % divisor.toULong()).toLong()
    }
}
