package com.ralterel.sdk

/**
 * An iterator over Int values that subclasses supply unboxed through [nextInt].
 */
public abstract class IntIteratorBase : Iterator<Int> {
    /**
     * Final, so subclasses supply values only through nextInt; the result is boxed here.
     */
    final override fun next(): Int = nextInt()

    public abstract fun nextInt(): Int
}
