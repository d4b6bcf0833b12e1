/*
 * Schedules a fixed task on the scheduler's executor after a fixed delay whenever a DelegateFuture
 * asks for it, wrapping the task together with the schedule request.
 */
package com.ralterel.sdk;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements DelegateFuture.ScheduleHook {
    public final TimeUnit unit;
    public final long delay;
    public final Runnable task;
    public final TaskScheduler scheduler;
    
    @Override
    public final ScheduledFuture schedule(final DelegateFuture.ScheduleRequest scheduleRequest) {
        // Each call submits a new ScheduledRunnable; the returned future is the executor's own.
        return this.scheduler.executor.schedule(new ScheduledRunnable(this.scheduler, this.task, scheduleRequest), this.delay, this.unit);
    }
    
    public ScheduledTask(final TaskScheduler scheduler, final Runnable task, final long delay, final TimeUnit unit) {
        this.scheduler = scheduler;
        this.task = task;
        this.delay = delay;
        this.unit = unit;
    }
}
