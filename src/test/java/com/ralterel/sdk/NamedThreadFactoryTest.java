/*
 * Checks that NamedThreadFactory names threads as the prefix plus " Thread #" and a counter from
 * 0, and that a task run on such a thread sees the factory's priority and StrictMode thread
 * policy. Each task writes what it sees into a shared array, which the test reads only after join.
 */
package com.ralterel.sdk;

import static org.junit.Assert.assertEquals;

import android.os.Process;
import android.os.StrictMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NamedThreadFactoryTest {

    @Test
    public void namedThreadFactoryNamesThreadsAndAppliesItsSettings() throws Exception {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        NamedThreadFactory factory = new NamedThreadFactory("io", Process.THREAD_PRIORITY_BACKGROUND, policy);
        // An array, because a lambda cannot assign captured locals; slot 0 holds the priority and
        // slot 1 the policy text.
        String[] seen = new String[2];
        Thread first = factory.newThread(() -> {
            seen[0] = String.valueOf(Process.getThreadPriority(Process.myTid()));
            seen[1] = StrictMode.getThreadPolicy().toString();
        });
        assertEquals("io Thread #0", first.getName());
        // The counter advances on every newThread call, so this thread gets #1 even though the
        // first thread has not started.
        assertEquals("io Thread #1", factory.newThread(() -> { }).getName());
        first.start();
        first.join();
        assertEquals(String.valueOf(Process.THREAD_PRIORITY_BACKGROUND), seen[0]);
        assertEquals(policy.toString(), seen[1]);

        // Without a policy the task still runs with the priority.
        Thread noPolicy = new NamedThreadFactory("np", -2, null).newThread(
                () -> seen[0] = String.valueOf(Process.getThreadPriority(Process.myTid())));
        noPolicy.start();
        noPolicy.join();
        // Priority -2 comes back unchanged, so the value passed in is applied as given.
        assertEquals("-2", seen[0]);
    }
}
