/*
 * Keeps three process-wide static values (enabled, active, token) that callers set and read.
 * Separately, it tracks whether today's day of year differs from the one last stored through
 * ConfigRefresher by saveToday.
 */
package unnamed;

import com.obraren.app.AppPrefs;
import com.obraren.tool.utils.ConfigRefresher;

import java.util.Calendar;

public class DailyFlags{

    private static boolean enabled;

    private static boolean active;

    private static String token;

    private static final String LAST_DAY_KEY = AppPrefs.getStringValue("");

    public static String getToken(){
        return token;
    }

    public static boolean isEnabled(){
        return enabled;
    }

    public static boolean isNewDay(){
        // Compares only the day-of-year number, so the same date a year later does not count as
        // new. A missing stored value reads as 0, which never equals a real day (1 to 366).
        return ConfigRefresher.getInt(LAST_DAY_KEY,0) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isActive(){
        return active;
    }

    public static void saveToday(){
        ConfigRefresher.putInt(LAST_DAY_KEY,Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
    }

    public static void setActive(boolean active) {
        DailyFlags.active = active;
    }

    public static void setEnabled(boolean enabled) {
        DailyFlags.enabled = enabled;
    }

    public static void setToken(String token) {
        DailyFlags.token = token;
    }
}
