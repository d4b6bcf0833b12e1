/*
 * Integer progression from first towards endInclusive by a non-zero step, with last snapped to the
 * final value actually reached. For step 3 from 1 to 10, differenceModulo(10, 1, 3) is 0, so last
 * is 10. From 1 to 9 it is 2, so last is 7. Iteration uses IntProgressionIterator over first, last
 * and step.
 */
package com.ralterel.sdk

public open class IntProgressionBase(
    start: Int,
    endInclusive: Int,
    step: Int
) : Iterable<Int>, ProgressionMarker {

    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    @JvmField
    public val first: Int = start

    // The last value actually reached when stepping from start towards endInclusive.
    @JvmField
    public val last: Int = if (step > 0) {
        if (start < endInclusive) endInclusive - differenceModulo(endInclusive, start, step) else endInclusive
    } else if (step < 0) {
        if (start > endInclusive) endInclusive + differenceModulo(start, endInclusive, -step) else endInclusive
    } else throw IllegalArgumentException("Step is zero.")

    @JvmField
    public val step: Int = step

    override fun iterator(): IntProgressionIterator = IntProgressionIterator(first, last, step)

    private fun mod(a: Int, b: Int): Int {
        val mod = a % b
        return if (mod < 0) mod + b else mod
    }

    private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)
}
