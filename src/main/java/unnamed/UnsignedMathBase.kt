package unnamed

/**
 * 无符号整数的除法与取余
 */
open class UnsignedMathBase {
    companion object {
        fun divideUnsigned(dividend: Int, divisor: Int): Int = Integer.divideUnsigned(dividend, divisor)

        fun divideUnsignedLong(dividend: Long, divisor: Long): Long = java.lang.Long.divideUnsigned(dividend, divisor)

        fun remainderUnsigned(dividend: Int, divisor: Int): Int = Integer.remainderUnsigned(dividend, divisor)

        fun remainderUnsignedLong(dividend: Long, divisor: Long): Long = java.lang.Long.remainderUnsigned(dividend, divisor)
    }
}
