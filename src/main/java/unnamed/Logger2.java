/*
 * Static logger that writes to the Android log under the Universal Image Loader tag. The global
 * enabled flag gates every level. Debug output also needs setDebugEnabled(true), because
 * debugEnabled starts false.
 */
package unnamed;

final public class Logger2 {

    /**
     * Both flags are volatile, so a change made on one thread is seen by logging calls on other
     * threads.
     */
    private volatile static boolean enabled = true;
    private static volatile boolean debugEnabled;
    private static final String EMPTY = "";

    private Logger2() {
    }

    /**
     * Needs both debugEnabled and enabled; if either is false, the message is dropped before
     * formatting.
     */
    public static void logDebug(String format, Object... args) {
        if (debugEnabled)
            printLog(android.util.Log.DEBUG, null, format, args);
    }

    /**
     * Disable logging
     */
    @Deprecated
    public static void disableLogging() {
        setEnabled(false);
    }

    public static void logError(String format, Object... args) {
        printLog(android.util.Log.ERROR, null, format, args);
    }

    public static void logError(Throwable throwable) {
        // Passes no format and no arguments, so the message text starts as null and is then taken
        // from the throwable.
        printLog(android.util.Log.ERROR, throwable, null);
    }

    public static void logError(Throwable throwable, String format,
                                Object... args) {
        printLog(android.util.Log.ERROR, throwable, format, args);
    }

    /**
     * Enables logging
     */
    @Deprecated
    public static void enableLogging() {
        setEnabled(true);
    }

    public static void logInfo(String format, Object... args) {
        printLog(android.util.Log.INFO, null, format, args);
    }

    private static void printLog(int type, Throwable throwable, String format,
                                 Object... args) {
        if (!enabled) {
            return;
        }
        String s;
        // Formatting runs only when arguments are given, so a format string with no arguments is
        // printed literally, percent signs included.
        if (args.length > 0) {
            s = String.format(format, args);
        } else {
            s = format;
        }
        if (throwable != null) {
            // A throwable with no explicit message falls back to its own getMessage text.
            if (s == null) {
                s = throwable.getMessage();
            }
            s = String
                    .format(EMPTY, s,
                            android.util.Log.getStackTraceString(throwable));
        }
        android.util.Log.println(type, com.nostra13.universalimageloader.core.ImageLoader.TAG, s);
    }

    public static void logWarn(String format, Object... args) {
        printLog(android.util.Log.WARN, null, format, args);
    }

    /**
     * Sets whether to print debug messages.
     *
     * @param enable Whether to print debug messages
     */
    public static void setDebugEnabled(boolean enable) {
        debugEnabled = enable;
    }

    /**
     * Sets whether to enable this logger.
     *
     * @param enable Whether to enable the logger
     */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
