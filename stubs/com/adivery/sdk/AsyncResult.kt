// Stand-in for the ad SDK's async result: a future whose work runs off the caller's thread.
package com.adivery.sdk

import java.util.concurrent.CompletableFuture

class AsyncResult<T>(private val future: CompletableFuture<T> = CompletableFuture()) {

    fun thenAcceptAsync(action: (T) -> Unit): AsyncResult<Void?> =
        AsyncResult(future.thenAcceptAsync { action(it) })

    companion object {
        fun runAsync(block: () -> Unit): AsyncResult<Void?> = AsyncResult(CompletableFuture.runAsync(block))
    }
}
