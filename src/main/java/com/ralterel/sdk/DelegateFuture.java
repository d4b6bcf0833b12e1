package com.ralterel.sdk;

import java.util.concurrent.ScheduledFuture;

public final class DelegateFuture {
    /**
     * Schedules the work and returns its future; the work reports to the request.
     */
    public interface ScheduleHook {
        ScheduledFuture schedule(ScheduleRequest request);
    }

    /**
     * Told how the scheduled work ended.
     */
    public interface ScheduleRequest {
        /**
         * ScheduledRunnable calls exactly one of finished or failed for each run.
         */
        void finished();

        void failed(Exception error);
    }
}
