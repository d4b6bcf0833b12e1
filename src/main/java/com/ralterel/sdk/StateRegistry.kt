/*
 * Holds four insertion-ordered maps keyed by strings, plus a StateHelper built with this registry.
 * Its supportedTypes array lists primitive types and their arrays, strings, char sequences,
 * Binder, Bundle, Parcelable, Serializable, SparseArray and the size classes.
 */
package com.ralterel.sdk

import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable

public class StateRegistry {
    val values = LinkedHashMap<String, Any?>()
    val liveDatas = LinkedHashMap<String, Any?>()
    val savedStateProviders = LinkedHashMap<String, Any?>()
    val hooks = LinkedHashMap<String, Any?>()

    /**
     * Created during construction, after the four maps, and receives this registry before
     * construction has finished.
     */
    val helper = StateHelper(this)

    public companion object {
        // Below Lollipop, the Size and SizeF slots hold Int::class.java instead, so the array has
        // the same length and order on every API level.
        @JvmField
        val supportedTypes = arrayOf(
            Boolean::class.java,
            BooleanArray::class.java,
            Double::class.java,
            DoubleArray::class.java,
            Int::class.java,
            IntArray::class.java,
            Long::class.java,
            LongArray::class.java,
            String::class.java,
            Array<String>::class.java,
            Binder::class.java,
            Bundle::class.java,
            Byte::class.java,
            ByteArray::class.java,
            Char::class.java,
            CharArray::class.java,
            CharSequence::class.java,
            Array<CharSequence>::class.java,
            ArrayList::class.java,
            Float::class.java,
            FloatArray::class.java,
            Parcelable::class.java,
            Array<Parcelable>::class.java,
            Serializable::class.java,
            Short::class.java,
            ShortArray::class.java,
            SparseArray::class.java,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) Size::class.java else Int::class.java,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) SizeF::class.java else Int::class.java
        )

    }
}
