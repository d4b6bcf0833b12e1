/*
 * Double-checked lazy holder. getValue reads the volatile _value without locking. Only while
 * _value still holds the UNINITIALIZED sentinel does it lock on this object, check again, run the
 * initializer once, store the result and release the initializer.
 */
package com.ralterel.sdk

import java.io.Serializable

/**
 * A value computed by its initializer under a lock on the first call to [getValue].
 */
class SynchronizedLazyImpl<out T>(
    initializer: () -> T,
) : Serializable {

    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = Sentinels.UNINITIALIZED
    private val lock: Any = this

    fun getValue(): T {
        val _v1 = _value
        if (_v1 !== Sentinels.UNINITIALIZED) {
            @Suppress("UNCHECKED_CAST")
            return _v1 as T
        }

        return synchronized(lock) {
            val _v2 = _value
            if (_v2 !== Sentinels.UNINITIALIZED) {
                @Suppress("UNCHECKED_CAST") (_v2 as T)
            } else {
                // If the initializer throws, _value stays the sentinel and the initializer is
                // kept, so the next call retries.
                val typedValue = initializer!!()
                _value = typedValue
                initializer = null
                typedValue
            }
        }
    }

    override fun toString(): String = if (_value !== Sentinels.UNINITIALIZED) getValue().toString() else "Lazy value not initialized yet."
}
