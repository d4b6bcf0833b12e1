package com.ralterel.sdk;

public final class ScheduledRunnable implements Runnable {
    public final TaskScheduler scheduler;
    public final Runnable task;
    public final DelegateFuture.ScheduleRequest request;

    public ScheduledRunnable(final TaskScheduler scheduler, final Runnable task, final DelegateFuture.ScheduleRequest request) {
        this.scheduler = scheduler;
        this.task = task;
        this.request = request;
    }

    @Override
    public final void run() {
        // The exception goes to the request instead of the executor, so the request hears either
        // the end or the failure, never both.
        try {
            this.task.run();
        } catch (Exception e) {
            this.request.failed(e);
            return;
        }
        // Outside the try, so an exception from finished is not reported as failed.
        this.request.finished();
    }
}
