/*
 * Offers one shared instance whose createDefaultRandom wraps a new java.util.Random in a
 * JavaRandom on every call.
 */
package com.ralterel.sdk

import java.util.Random

/**
 * Makes the platform's default random source.
 */
public class PlatformSupport {
    public fun createDefaultRandom(): RandomBase = object : JavaRandom() {
        override val impl: Random = Random()
    }

    public companion object {
        @JvmField
        public val instance: PlatformSupport = PlatformSupport()
    }
}
