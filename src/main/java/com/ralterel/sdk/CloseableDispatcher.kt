/*
 * Closable dispatcher whose Key filters BaseDispatcher elements through SafeCast.
 */
package com.ralterel.sdk

import java.io.Closeable

public abstract class CloseableDispatcher: BaseDispatcher(), Closeable {

    public companion object Key
        : KeyedFilter<BaseDispatcher, CloseableDispatcher>(BaseDispatcher.Key, SafeCast)

}
