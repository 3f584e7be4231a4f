/*
 * Uses an XThreadLocal whose initialValue is "initial" to check that a value set in one thread is
 * not seen in another, that null is kept as a value, and that the static increment and decrement
 * calls clear values only when their depth returns to zero.
 */
package welvatec.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class XThreadLocalTest {

    private final XThreadLocal<String> fLocal = new XThreadLocal<String>() {
        @Override
        protected String initialValue() {
            return "initial";
        }
    };

    @Test
    public void valueIsNotSeenInAnotherThread() throws Exception {
        fLocal.set("main");
        AtomicReference<String> seen = new AtomicReference<String>();
        Thread other = new Thread(() -> seen.set(fLocal.get()));
        other.start();
        other.join();
        assertEquals("initial", seen.get());
        assertEquals("main", fLocal.get());
        fLocal.remove();
    }

    @Test
    public void valueSetToNullStaysNull() {
        fLocal.set(null);
        // The stored null is returned as is rather than replaced by the initial value.
        assertNull(fLocal.get());
        fLocal.remove();
    }

    @Test
    public void valuesAreClearedOnlyWhenDepthIsBackAtZero() {
        XThreadLocal.increment();
        XThreadLocal.increment();
        fLocal.set("set");
        XThreadLocal.decrement();
        // Depth has gone from two to one, so the value set at depth two is still there.
        assertEquals("set", fLocal.get());
        XThreadLocal.decrement();
        // Back at depth zero the value is cleared, so get falls back to initialValue.
        assertEquals("initial", fLocal.get());
    }
}
