package com.ralterel.sdk;

import android.os.Process;
import android.os.StrictMode;

/**
 * Runs a task on a thread made by a NamedThreadFactory, with the factory's settings.
 */
public final class NamedRunnable implements Runnable {
    public final int id;
    public final NamedThreadFactory factory;
    public final Runnable runnable;

    public NamedRunnable(final NamedThreadFactory factory, final int id, final Runnable runnable) {
        this.id = id;
        this.factory = factory;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Both settings apply to the calling thread, so this must run on the new thread.
        Process.setThreadPriority(this.factory.priority);
        // A null policy leaves the thread's StrictMode policy as it is.
        if (this.factory.threadPolicy != null) {
            StrictMode.setThreadPolicy(this.factory.threadPolicy);
        }
        // The task runs after both settings, so they apply from its first line.
        this.runnable.run();
    }
}
