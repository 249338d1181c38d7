/*
 * isExpired is true once at least 86,400,000 ms, which is one day, have passed since the given
 * epoch-millisecond time.
 */
package unnamed;

/**
 * 时间工具类
 */

public class TimeUtils {

    private static final long ONE_DAY_MILLIS = 1000L * 60 * 60 * 24;

    /**
     * 判断给定时间距今是否已满一天
     */
    public static boolean isExpired(long describeTime) {
        return System.currentTimeMillis() - describeTime >= ONE_DAY_MILLIS;
    }
}
