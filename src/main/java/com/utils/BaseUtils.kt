/*
 * Small helpers for thread sleeps in 200 ms units, long comparison by delegation, and Set
 * formatting.
 */
package com.utils

import java.util.Random
import unnamed.LongCompareUtils

object BaseUtils {
    /**
     * nextInt(5) + 2 gives 2 to 6 units, so a sleep of 400 to 1200 ms.
     */
    fun sleepRandomly() = sleepUnits(Random().nextInt(5) + 2)
    fun sleepDefault() = sleepUnits()
    fun sleepUnits(units: Int = 1) {
        try {
            Thread.sleep(200L * units)
        } catch (e: Exception) {
        }
    }

    fun isEqualPair(objectA: Long, objectB: Long) = LongCompareUtils.Companion.isEqualPair(objectA, objectB)

    fun <T> setToString(set: Set<T>) = buildString {
        append("Set{")
        for (item in set) append("$item, ")
        val nLen = set.size
        // Removes the trailing ", " after the last item, so a set of 1 and 2 gives "Set{1, 2}" and
        // an empty set gives "Set{}".
        if (nLen > 0) setLength(length - 2)
        append("}")
    }

    private val EMPTY = ""

}
