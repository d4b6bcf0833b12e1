/*
 * Source of random doubles. nextDouble(from, until) scales nextDouble() into [from, until), and
 * the Default companion forwards both calls to a platform-created instance.
 */
package com.ralterel.sdk

import java.io.Serializable

public abstract class RandomBase {
    
    public abstract fun nextDouble(): Double

    
    public open fun nextDouble(from: Double, until: Double): Double {
        require(from < until) { "Random range is empty: [$from, $until)." }

        val size = until - from
        val r = if (size.isFinite() || from.isInfinite() || until.isInfinite()) {
            
            from + nextDouble() * size
        } else {
            // The span overflows a double, so one random half-span is added twice.
            val halfSize = (until / 2 - from / 2) * nextDouble()
            from + halfSize + halfSize
        }
        // Rounding can make r reach until; r is then replaced by the largest double below until,
        // so the upper bound stays excluded.
        return if (r >= until) Math.nextAfter(until, Double.NEGATIVE_INFINITY) else r
    }

    
    public companion object Default : RandomBase(), Serializable {
        
        @JvmField
        public val defaultRandom: RandomBase = PlatformSupport.instance.createDefaultRandom()

        override fun nextDouble(): Double = defaultRandom.nextDouble()

        override fun nextDouble(from: Double, until: Double): Double = defaultRandom.nextDouble(from, until)
    }
}
