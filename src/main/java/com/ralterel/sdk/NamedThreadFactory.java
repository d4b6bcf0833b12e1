/*
 * Creates threads from the JVM default factory, each running a NamedRunnable that receives this
 * factory and the submitted runnable, and names them with a prefix and a running counter.
 */
package com.ralterel.sdk;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nullable;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY;
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    /**
     * Shared by every thread made here, so concurrent newThread calls still get distinct numbers.
     */
    public final AtomicLong threadCount;
    
    public NamedThreadFactory(final String namePrefix, final int priority, @Nullable final StrictMode.ThreadPolicy threadPolicy) {
        this.threadCount = new AtomicLong();
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
    
    @Override
    public final Thread newThread(final Runnable runnable) {
        final Thread thread = NamedThreadFactory.DEFAULT_FACTORY.newThread(new NamedRunnable(this, 9, runnable));
        // getAndIncrement starts at 0, so a prefix of Io yields Io Thread #0, then Io Thread #1.
        thread.setName(String.format(Locale.ROOT, "%s Thread #%d", this.namePrefix, this.threadCount.getAndIncrement()));
        return thread;
    }
    
    static {
        DEFAULT_FACTORY = Executors.defaultThreadFactory();
    }
}
