/*
 * Wraps an Executor as a closable dispatcher. On construction it enables remove-on-cancel for a
 * ScheduledThreadPoolExecutor through the reflected method, ignoring any failure. close shuts down
 * only ExecutorService instances, and equality and hash use the executor's identity.
 */
package com.ralterel.sdk

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor

class ExecutorDispatcher(val executor: Executor) : CloseableDispatcher() {

    init {
        try {
            (executor as? ScheduledThreadPoolExecutor)?.let {
                ExecutorHelper.removeOnCancelPolicy?.invoke(it, true)
            }
        } catch (t: Throwable) {
            // ignore
        }
    }


    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor
    override fun hashCode(): Int = System.identityHashCode(executor)
    override fun toString(): String = executor.toString()
}
