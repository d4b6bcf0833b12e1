/*
 * Step-1 range where every empty range (first > last) equals every other and hashes to -1, and
 * EMPTY is 1..0. Non-empty ranges compare by first and last.
 */
package com.ralterel.sdk

class IntProgressionRange(start: Int, endInclusive: Int) : IntProgressionBase(start, endInclusive, 1) {
    override fun equals(other: Any?) =
        other is IntProgressionRange && (isEmpty() && other.isEmpty()
                || first == other.first && last == other.last)
    override fun hashCode() = if (isEmpty()) -1 else 31 * first + last
    override fun toString() = "$first..$last"

    
    fun isEmpty(): Boolean = first > last

    companion object {
        @JvmField
        val EMPTY: IntProgressionRange = IntProgressionRange(1, 0)
    }
}
