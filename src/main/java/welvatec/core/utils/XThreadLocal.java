package welvatec.core.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A ThreadLocal-like holder whose values for the current thread can all be cleared at once.
 */
@SuppressWarnings("rawtypes")
public class XThreadLocal<T> {

    //
    /// Class Variables
    //

    private static ThreadLocal<Map<XThreadLocal, Object>> sThreadLocals = new ThreadLocal<Map<XThreadLocal, Object>>() {
        // Each thread gets its own map, so values set in one thread never reach another.
        @Override
        protected Map<XThreadLocal, Object> initialValue() {
            return new HashMap<XThreadLocal, Object>();
        }
    };

    /**
     * The depth counter lives in the same per-thread map, so clearing the map also resets it to
     * zero.
     */
    private static XThreadLocal<AtomicInteger> sDepth = new XThreadLocal<AtomicInteger>() {
        @Override
        protected AtomicInteger initialValue() {
            return new AtomicInteger(0);
        }
    };

    //
    /// Constructors
    //

    /**
     * Constructor.
     */
    public XThreadLocal() {}

    //
    /// Instance Methods
    //

    /**
     * Gets the thread-local object corresponding to this XThreadLocal instance.
     *
     * @return The thread-local object corresponding to this XThreadLocal instance.
     */
    @SuppressWarnings("unchecked")
    public final T get() {
        Map<XThreadLocal, Object> locals = sThreadLocals.get();
        // Using containsKey rather than a null check keeps an explicitly set null from being
        // replaced by initialValue().
        if (!locals.containsKey(this)) {
            locals.put(this, initialValue());
        }
        return (T) locals.get(this);
    }

    /**
     * Returns the initial thread-local object corresponding to this XThreadLocal instance. Subclasses
     * of XThreadLocal should override this method to return their initial thread-local object. The
     * default implementation of this method is to return null.
     *
     * @return The initial thread-local object corresponding to this XThreadLocal instance.
     */
    protected T initialValue() {
        return null;
    }

    /**
     * Sets the thread-local object corresponding to this XThreadLocal instance.
     *
     * @param object The object to set as the thread-local for this XThreadLocal instance.
     */
    public final void set(T object) {
        sThreadLocals.get().put(this, object);
    }

    /**
     * Removes the thread-local object corresponding to this XThreadLocal instance.
     */
    public final void remove() {
        sThreadLocals.get().remove(this);
    }

    /**
     * Increments the depth count for the current thread.
     */
    public static void increment() {
        sDepth.get().getAndIncrement();
    }

    /**
     * Decrements the depth count for the current thread. If the resulting depth count for the current
     * thread is zero, then all XThreadLocal values of the current thread are discarded.
     */
    public static void decrement() {
        // Calls should pair with increment(). Values are cleared only when the count reaches
        // exactly zero, so an extra decrement leaves it negative and the values stay until the
        // count returns to zero.
        if (sDepth.get().decrementAndGet() == 0) {
            sThreadLocals.remove();
        }
    }
}//class
