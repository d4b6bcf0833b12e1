/*
 * Holds the scheduled executor that tasks are run on, exposed as a public final field.
 */
package com.ralterel.sdk;

import java.util.concurrent.ScheduledExecutorService;

public final class TaskScheduler {
    public final ScheduledExecutorService executor;

    public TaskScheduler(final ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
