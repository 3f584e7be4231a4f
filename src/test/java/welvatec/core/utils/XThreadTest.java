/*
 * Checks the life of an XThread subclass: after XThread.LifeCycle is set up, a new thread is named
 * after its simple class, is a daemon and sits in the group "XThread". stopAndJoin returns the
 * same worker once its run loop has ended, and a further stopThread does not call
 * stopThreadSubclass again. A second worker started afterwards also runs in "XThread".
 */
package welvatec.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class XThreadTest {

    static class Worker extends XThread {
        /**
         * Counts the calls to stopThreadSubclass, so the test can show the hook ran exactly once.
         */
        final AtomicInteger fStops = new AtomicInteger();
        volatile String fGroupName;
        volatile boolean fEnded;

        @Override
        public void run() {
            fGroupName = getThreadGroup().getName();
            // The loop ends only when isRunning returns false, which the test expects after a
            // stop.
            while (isRunning(20)) {
                // work
            }
            fEnded = true;
        }

        @Override
        protected void stopThreadSubclass() {
            fStops.incrementAndGet();
        }
    }

    @Test
    public void workerStopsJoinsAndANewOneRunsInTheXThreadGroup() throws Exception {
        new XThread.LifeCycle().init("test.");
        Worker worker = new Worker();
        assertEquals("Worker", worker.getName());
        assertTrue(worker.isDaemon());
        assertEquals("XThread", worker.getThreadGroup().getName());
        worker.start();

        Worker back = worker.stopAndJoin();
        assertSame(worker, back);
        // The thread has already ended, so the count staying at 1 shows the hook is not run a
        // second time.
        worker.stopThread();
        assertEquals(1, worker.fStops.get());
        assertTrue(worker.fEnded);
        assertFalse(worker.isAlive());

        Worker second = new Worker();
        second.start();
        second.stopAndJoin();
        assertTrue(second.fEnded);
        // The name is read inside run, so it shows the group the thread actually ran in.
        assertEquals("XThread", second.fGroupName);
    }
}
