package com.ralterel.sdk

/**
 * Test with identity; no other value is ever this same object.
 */
object Sentinels {
    /**
     * A private object, so no initializer can return it.
     */
    @JvmField
    val UNINITIALIZED: Any = Any()
}
