package com.ralterel.sdk

import java.util.Random

/**
 * Implementation of [RandomBase] using the given instance of [java.util.Random] as a source.
 */
abstract class JavaRandom : RandomBase() {
    abstract val impl: Random

    /**
     * Final, so subclasses only supply impl. Values fall in [0, 1).
     */
    final override fun nextDouble(): Double = impl.nextDouble()
}
