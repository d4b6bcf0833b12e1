/*
 * Plain JUnit tests of small core types, with no Android runtime. They cover how a dispatcher
 * closes and configures its executor and how its key casts. Other tests check integer progressions
 * and empty ranges, the bounds of the default random, and a lazy value's single initialization.
 * The rest cover value equality and printing, scheduled tasks that report completion or failure,
 * and a singleton that is shared across threads.
 */
package com.ralterel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CoreTypesTest {

    /**
     * Closing shuts down an ExecutorService, and closing a plain executor must simply not fail.
     */
    @Test
    public void executorDispatcherClosesOnlyServicesAndItsKeyCasts() {
        ExecutorService service = Executors.newSingleThreadExecutor();
        ExecutorDispatcher dispatcher = new ExecutorDispatcher(service);
        dispatcher.close();
        assertTrue(service.isShutdown());
        // A method reference is an executor but not a service, so there is nothing to shut down.
        new ExecutorDispatcher(Runnable::run).close();

        ScheduledThreadPoolExecutor scheduled = new ScheduledThreadPoolExecutor(1);
        new ExecutorDispatcher(scheduled);
        // Building the dispatcher sets the remove-on-cancel policy on a scheduled pool.
        assertTrue(scheduled.getRemoveOnCancelPolicy());
        scheduled.shutdown();

        // The cast function returns the element itself when it is a closeable dispatcher, and null
        // for any other context element.
        assertSame(dispatcher, CloseableDispatcher.Key.getCastFn().invoke(dispatcher));
        assertNull(CloseableDispatcher.Key.getCastFn().invoke(new ContextElement() { }));
        assertSame(BaseDispatcher.Key, CloseableDispatcher.Key.getTopKey());
        assertSame(BaseDispatcher.Key, dispatcher.getKey());
    }

    @Test
    public void progressionsIterateAsWritten() {
        List<Integer> values = new ArrayList<>();
        // Steps by 4 from 1: 1, 5, 9; the next value, 13, would pass 10.
        for (int v : new IntProgressionBase(1, 10, 4)) {
            values.add(v);
        }
        assertEquals(Arrays.asList(1, 5, 9), values);
        // A zero step and the minimum int step are both rejected.
        assertThrows(IllegalArgumentException.class, () -> new IntProgressionBase(1, 10, 0));
        assertThrows(IllegalArgumentException.class, () -> new IntProgressionBase(1, 10, Integer.MIN_VALUE));
        // A start above the end yields a range equal to EMPTY, with the same hash.
        assertEquals(IntProgressionRange.EMPTY, new IntProgressionRange(5, 3));
        assertEquals(IntProgressionRange.EMPTY.hashCode(), new IntProgressionRange(5, 3).hashCode());
    }

    @Test
    public void defaultRandomStaysInRange() {
        for (int i = 0; i < 1000; i++) {
            // Every sample lies in [2.0, 2.5), including the lower bound and excluding the upper
            // one.
            double d = RandomBase.Default.nextDouble(2.0, 2.5);
            assertTrue(d >= 2.0 && d < 2.5);
        }
        // An empty range, with from equal to until, is rejected.
        assertThrows(IllegalArgumentException.class, () -> RandomBase.Default.nextDouble(1.0, 1.0));
    }

    @Test
    public void lazyRunsItsInitializerOnce() {
        AtomicInteger calls = new AtomicInteger();
        // The initializer counts its runs, so the test can show it ran exactly once.
        SynchronizedLazyImpl<String> lazy = new SynchronizedLazyImpl<>(() -> "v" + calls.incrementAndGet());
        // Printing before the first access does not run the initializer.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, calls.get());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.toString());
        assertEquals(1, calls.get());
    }

    @Test
    public void clientInfoComparesHashesAndPrintsWithNulls() {
        // Twelve fields; the first is the SDK version and the last is the application build.
        AndroidClientInfo a = new AndroidClientInfo(35, "m", null, "d", null, null, null, null, null, null, null, "b1");
        AndroidClientInfo same = new AndroidClientInfo(35, "m", null, "d", null, null, null, null, null, null, null, "b1");
        assertEquals(a, same);
        assertEquals(a.hashCode(), same.hashCode());
        // Changing only the last field, or only the first, breaks equality.
        assertNotEquals(a, new AndroidClientInfo(35, "m", null, "d", null, null, null, null, null, null, null, null));
        assertNotEquals(a, new AndroidClientInfo(null, "m", null, "d", null, null, null, null, null, null, null, "b1"));
        // Compared with an object of another type, equals returns false.
        assertFalse(a.equals("b1"));
        assertTrue(a.toString().startsWith("AndroidClientInfo{sdkVersion=35, model=m, hardware=null,"));
        assertTrue(a.toString().endsWith(", mccMnc=null, applicationBuild=b1}"));
        AndroidClientInfo empty = new AndroidClientInfo(null, null, null, null, null, null, null, null, null, null, null, null);
        assertEquals(empty, new AndroidClientInfo(null, null, null, null, null, null, null, null, null, null, null, null));
        // All-null instances are equal and print each field as null.
        assertTrue(empty.toString().endsWith("applicationBuild=null}"));
    }

    @Test
    public void scheduledTaskReportsEndOrExceptionAfterTheDelay() throws Exception {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        List<Object> reports = new ArrayList<>();
        // Collects completion messages, which name the running thread, and failure exceptions in
        // order.
        DelegateFuture.ScheduleRequest request = new DelegateFuture.ScheduleRequest() {
            @Override public void finished() { reports.add("finished on " + Thread.currentThread().getName()); }
            @Override public void failed(Exception error) { reports.add(error); }
        };
        TaskScheduler scheduler = new TaskScheduler(executor);
        long start = System.nanoTime();
        // `get()` waits for the run, so at least the 50 ms delay has passed.
        new ScheduledTask(scheduler, () -> { }, 50, TimeUnit.MILLISECONDS).schedule(request).get();
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(50));
        IllegalStateException boom = new IllegalStateException("boom");
        // The thrown exception goes to `failed`, and `get()` still returns normally.
        new ScheduledTask(scheduler, () -> { throw boom; }, 0, TimeUnit.MILLISECONDS).schedule(request).get();
        executor.shutdown();
        assertEquals(2, reports.size());
        // Completion is reported on the executor's thread, which the default factory names
        // "pool-…".
        assertTrue(((String) reports.get(0)).startsWith("finished on pool-"));
        assertSame(boom, reports.get(1));
    }

    @Test
    public void sdkInstanceIsOneInstanceWithItsRegistry() throws InterruptedException, ExecutionException {
        // Eight threads call `getInstance` at once, and each must get the same instance as the
        // main thread.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Callable<SdkInstance>> calls = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            calls.add(SdkInstance::getInstance);
        }
        SdkInstance instance = SdkInstance.getInstance();
        for (Future<SdkInstance> f : pool.invokeAll(calls)) {
            assertSame(instance, f.get());
        }
        pool.shutdown();
        assertNotNull(instance.registry);
        // Repeated calls return the same registry.
        assertSame(instance.registry, SdkInstance.getInstance().registry);
    }
}
