/*
 * Keeps a per-day counter in preferences under two keys built from the prefix: the count, and the
 * day of the year it was last written. When the stored day differs from today, a read returns
 * zero, so the count resets lazily on the first read of a new day.
 */
package net.velverex;

import android.content.Context;

import java.util.Calendar;

import unnamed.PreferenceUtils;

public class DailyCounter {
    private static final String TAG = "DailyCounter";

    public static final String KEY_COUNT = "_dcount";
    public static final String KEY_DATE = "_ddate";

    private final String prefix;
    private final Context context;

    public DailyCounter(final Context context, final String prefix) {
        this.prefix = prefix;
        this.context = context;
    }

    public static int getDayIndexOfYear() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    public int getTodayCount() {
        final int date = PreferenceUtils.getInt(context, prefix + KEY_DATE, 0);
        // Only the day of the year is compared. A count saved on day 40 is therefore still
        // returned on day 40 of a later year.
        final int cnt = getDayIndexOfYear() == date ?
                PreferenceUtils.getInt(context, prefix + KEY_COUNT, 0) : 0;
        return cnt;
    }

    public int increaseTodayCount() {
        final int cnt = getTodayCount() + 1;
        setTodayCount(cnt);
        return cnt;
    }

    public void setTodayCount(int cnt) {
        PreferenceUtils.putInt(context, prefix + KEY_COUNT, cnt);
        final int date = getDayIndexOfYear();
        PreferenceUtils.putInt(context, prefix + KEY_DATE, date);
    }
}
