/*
 * Estimates the full battery capacity in mAh from the charge counter and the current percentage
 * that BatteryManager reports.
 */
package unnamed;

import android.content.Context;
import android.os.BatteryManager;

/**
 * 电池容量
 */
public class BatteryUtil {

    /**
     * 满电容量(mAh)：当前电量(μAh)按当前百分比折算，读不到时为0
     */
    public static int getBatteryCapacity(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (manager == null) {
            return 0;
        }
        int chargeCounter = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        int percent = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // A reading of zero or below means the property could not be read, and a percent of 0
        // would divide by zero.
        if (chargeCounter <= 0 || percent <= 0) {
            return 0;
        }
        // The charge counter is converted from μAh to mAh and then scaled to 100%. For example,
        // 2,000,000 μAh at 50% gives 2000 * 100 / 50 = 4000. The math uses long and truncates.
        return (int) (chargeCounter / 1000L * 100 / percent);
    }
}
