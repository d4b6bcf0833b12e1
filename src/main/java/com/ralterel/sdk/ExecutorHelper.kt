/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once by reflection, and
 * holds null if the lookup throws.
 */
package com.ralterel.sdk

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

object ExecutorHelper {
    @JvmField
    val removeOnCancelPolicy: Method? =
        kotlin.runCatching {
            ScheduledThreadPoolExecutor::class.java.getMethod(
                "setRemoveOnCancelPolicy",
                Boolean::class.javaPrimitiveType
            )
        }.getOrNull()
}
