/*
 * Sends app flow milestones to StatisticsReporter through trackDurationWithFlag; each fixed-label
 * method passes its own label with true, while logEvent and logWallpaperSet forward the caller's
 * success flag.
 */
package unnamed;

public class FlowTracker {
    public static final String LOCATION_PERMISSION_LABEL = "\u6388\u6743\u5b9a\u4f4d\u6743\u9650";
    public static final String STORAGE_PERMISSION_LABEL = "\u6388\u6743\u5b58\u50a8\u6743\u9650";

    public static void logAppLaunch() {
        StatisticsReporter.trackDurationWithFlag("app\u542f\u52a8\u9875", true);
    }

    /**
     * Several labels here end with a space, and the reporter receives them exactly as written.
     */
    public static void logNoviceFlowEnd() {
        StatisticsReporter.trackDurationWithFlag("\u7ed3\u675f\u65b0\u624b\u6d41\u7a0b ", true);
    }

    public static void logHomeEntered() {
        StatisticsReporter.trackDurationWithFlag("\u8fdb\u5165\u5e94\u7528\u9996\u9875 ", true);
    }

    /**
     * The caller's moduleName is used as the label unchanged.
     */
    public static void logEvent(String moduleName, boolean success) {
        StatisticsReporter.trackDurationWithFlag(moduleName, success);
    }

    public static void logWallpaperSet(boolean success) {
        StatisticsReporter.trackDurationWithFlag("\u8bbe\u7f6e\u58c1\u7eb8 ", success);
    }

    public static void logSplashShown() {
        StatisticsReporter.trackDurationWithFlag("\u5f00\u5c4f\u5c55\u793a ", true);
    }

    public static void logNoviceFlowStart() {
        StatisticsReporter.trackDurationWithFlag("\u5f00\u59cb\u65b0\u624b\u6d41\u7a0b ", true);
    }
}
