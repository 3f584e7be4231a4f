package welvatec.core.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A logger that hands on to java.util.logging. Messages with arguments are java.text.MessageFormat
 * patterns, which java.util.logging formats.
 */
public final class XLog {

    //
    /// Instance Variables
    //

    private final Logger fLogger;

    //
    /// Constructors
    //

    private XLog(Logger logger) {
        fLogger = logger;
    }

    //
    /// Factory Methods
    //

    /**
     * Returns a logger named after the calling class.
     *
     * @return A logger named after the calling class.
     */
    public static XLog getLogger() {
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
        return new XLog(Logger.getLogger(caller.getName()));
    }

    //
    /// Instance Methods
    //

    /**
     * @return If debug messages (java.util.logging FINE) are logged.
     */
    public boolean isDebugEnabled() {
        return fLogger.isLoggable(Level.FINE);
    }

    /**
     * @return If trace messages (java.util.logging FINEST) are logged.
     */
    public boolean isTraceEnabled() {
        return fLogger.isLoggable(Level.FINEST);
    }

    /**
     * Logs a debug message (java.util.logging FINE).
     *
     * @param pattern A java.text.MessageFormat pattern.
     * @param args The pattern's arguments.
     */
    public void debug(String pattern, Object... args) {
        fLogger.log(Level.FINE, pattern, args);
    }

    /**
     * Logs a trace message (java.util.logging FINEST).
     *
     * @param pattern A java.text.MessageFormat pattern.
     * @param args The pattern's arguments.
     */
    public void trace(String pattern, Object... args) {
        fLogger.log(Level.FINEST, pattern, args);
    }

    /**
     * Logs an info message (java.util.logging INFO) with the throwable that caused it.
     *
     * @param message The message.
     * @param throwable The throwable that caused it.
     */
    public void info(String message, Throwable throwable) {
        fLogger.log(Level.INFO, message, throwable);
    }
}//class
