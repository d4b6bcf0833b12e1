package com.ralterel.sdk;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Runs a task off the caller's thread and hands its result or its error to the callbacks.
 */
public final class TaskChain<T> {
    public interface Callback<V> {
        void call(V value);
    }

    /**
     * A cached pool: each waiting callback holds a thread, so thread count grows with pending
     * callbacks.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final FutureTask<T> task;

    private TaskChain(final Callable<T> task) {
        this.task = new FutureTask<>(task);
    }

    public static <T> TaskChain<T> start(final Callable<T> task) {
        final TaskChain<T> chain = new TaskChain<>(task);
        // Starts at once; callbacks added later still get the result.
        EXECUTOR.execute(chain.task);
        return chain;
    }

    /**
     * Each callback waits for the task on a pooled thread, so one added after the task ended
     * still runs, and never on the caller's thread.
     */
    public TaskChain<T> then(final Callback<? super T> onResult) {
        EXECUTOR.execute(() -> {
            final T result;
            try {
                result = this.task.get();
            } catch (ExecutionException | InterruptedException e) {
                // On failure the result callback is skipped, and onError reports the error
                // instead.
                return;
            }
            // An exception from the callback stays on its pool thread and never reaches onError.
            onResult.call(result);
        });
        return this;
    }

    public TaskChain<T> onError(final Callback<? super Throwable> onError) {
        EXECUTOR.execute(() -> {
            try {
                this.task.get();
            } catch (ExecutionException e) {
                // Unwrapped, so the callback gets the task's own exception, not the
                // ExecutionException.
                onError.call(e.getCause());
            } catch (InterruptedException ignored) {
                // The pool is shutting down; nothing is waiting for the error.
            }
        });
        return this;
    }
}
