package welvatec.core.utils;

import java.util.Date;

import welvatec.core.lifecycle.XLifeCycle;
import welvatec.core.log.XLog;

/**
 * A java.lang.Thread with support for cooperative stopping.
 */
public class XThread extends Thread {

    //
    /// Class Variables
    //

    /** A logger instance. */
    private static final XLog sLogger = XLog.getLogger();

    /**
     * Null until LifeCycle.init() runs. A null group passed to the Thread constructor makes the
     * new thread join the creating thread's group.
     */
    private static ThreadGroup sThreadGroup = null;

    //
    /// Inner Classes
    //

    /**
     * An XLifeCycle specific to an XThread. Its job is simply to initialize the root ThreadGroup.
     */
    public static final class LifeCycle implements XLifeCycle {
        public LifeCycle() {}

        //
        /// XLifeCycle Methods
        //

        @Override
        public void init(String propertiesPrefix) throws Exception {
            // Each init() call replaces the group, and threads created earlier stay in the group
            // they joined.
            sThreadGroup = new ThreadGroup("XThread");
        }

        @Override
        public void shutdown() throws Exception {}
    }

    //
    /// Instance Variables
    //

    /** Set to false when thread is stopped. */
    private volatile boolean fRunning;

    //
    /// Constructors
    //

    /**
     * Constructor.
     */
    public XThread() {
        this(null, null, null, true);
    }

    /**
     * Constructor.
     *
     * @param threadGroup The ThreadGroup this thread will belong to.
     * @param runnable An object whose run() method will be called by this thread. (Override the
     *        run() method to get this functionality)
     * @param name The name of the thread; defaults to the simple class name when null.
     * @param isDaemon If this thread is a daemon thread.
     */
    public XThread(ThreadGroup threadGroup, Runnable runnable, String name, boolean isDaemon) {
        super(
                threadGroup != null ? threadGroup : sThreadGroup,
                runnable);
        // The name is the class name after its last '.' and last '$'. For example,
        // welvatec.core.Foo$Worker becomes "Worker" and an anonymous Foo$1 becomes "1".
        if (name == null) {
            name = this.getClass().getName();
            int nIdx = name.lastIndexOf('.');
            if (nIdx >= 0) {
                name = name.substring(nIdx+1);
            }
            nIdx = name.lastIndexOf('$');
            if (nIdx >= 0) {
                name = name.substring(nIdx+1);
            }
        }
        setName(name);
        setDaemon(isDaemon);

        // Set last so that a new thread reports running until stopThread() is called.
        fRunning = true;
    }

    //
    /// Thread Methods
    //

    @Override
    public void start() {
        if (sLogger.isDebugEnabled()) {
            sLogger.debug("Starting thread ''{0}'' as a ''{1}'' thread at priority: {2}",
                    getName(), isDaemon() ? "daemon" : "user", getPriority());
        }
        super.start();
    }

    //
    /// Instance Methods
    //

    /**
     * Stops and joins this thread.
     */
    @SuppressWarnings("unchecked")
    public <T extends XThread> T stopAndJoin() {
        try {
            stopThread();
        } catch (Throwable e) {
            sLogger.info("Exception while stopping thread.", e);
        }

        try {
            join();
        } catch (InterruptedException e) {
            sLogger.info("Thread interrupted while joining thread.", e);
        } catch (Throwable e) {
            sLogger.info("Exception while joining thread.", e);
        }

        return (T) this;
    }

    /** Stop this thread (sets a flag that should be checked regularly by the run() method). */
    public void stopThread() {
        // Only the first call acts; later calls find the flag false and return without calling the
        // hook or interrupting.
        if (fRunning) {
            if (sLogger.isDebugEnabled()) sLogger.debug("Stopping Thread ''{0}''.", getName());
            // The flag is cleared before the hook and the interrupt, so run() sees false as soon
            // as either wakes it.
            fRunning = false;

            stopThreadSubclass();

            interrupt();
        }
    }

    /**
     * Anyone who subclasses XThread.java should override this method instead of stopThread(). It
     * will be called BEFORE the thread is interrupted, so if you can, break from any blocking calls
     * here and clean up anything you need cleaned up.
     */
    protected void stopThreadSubclass() {}

    /**
     * Gets the current running value.
     *
     * @return If the thread is running.
     */
    protected boolean isRunning() {
        return fRunning;
    }

    /**
     * Sleeps and returns if the thread is running (after the sleep()).
     *
     * @param millis The number of millis to sleep.
     * @return If the thread is running (after the sleep()).
     */
    protected boolean isRunning(long millis) {
        // The thread does not sleep once it is stopped. The flag is read again afterwards because
        // stopThread() may run during the sleep.
        if (isRunning()) {
            sleep(millis);
        }

        return isRunning();
    }

    /**
     * Sleeps until and returns if the thread is running (after the sleep()).
     *
     * @param date Sleep until this date.
     * @return If the thread is running (after the sleep()).
     */
    protected boolean isRunning(Date date) {
        // A date in the past gives a negative delay, which sleep() treats as no sleep.
        return isRunning(date.getTime() - System.currentTimeMillis());
    }

    //
    /// Utility Methods
    //

    /**
     * Makes the current thread sleep for the specified duration.
     *
     * @param millis The number of millis to sleep.
     */
    public static void sleep(long millis) {
        // A zero or negative duration returns at once.
        if (millis > 0) {
            if (sLogger.isTraceEnabled()) {
                sLogger.trace(
                        "Thread will sleep until {0} ({1} sec)",
                        new Date(System.currentTimeMillis() + millis),
                        millis/1000);
            }

            // An interrupt ends the sleep early and is swallowed. Thread.sleep clears the
            // interrupt status when it throws, so callers learn of a stop only through the running
            // flag.
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                if (sLogger.isTraceEnabled()) sLogger.trace("Thread sleep has been interrupted.");
            }

            if (sLogger.isTraceEnabled()) sLogger.trace("Thread has stopped sleeping.");
        } else {
            if (sLogger.isTraceEnabled()) sLogger.trace("Thread will not sleep.");
        }
    }
}//class
