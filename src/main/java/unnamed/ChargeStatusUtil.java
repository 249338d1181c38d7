/*
 * Reads the battery level percentage through the application Context held by AppHelper.
 */
package unnamed;

import android.content.Context;
import android.os.BatteryManager;

/**
 * 当前电量
 */
public class ChargeStatusUtil {

    /**
     * 当前电量百分比，读不到时为-1
     */
    public static int getChargeStatus() {
        BatteryManager manager = (BatteryManager) AppHelper.getApplication().getSystemService(Context.BATTERY_SERVICE);
        // -1 covers only a missing manager. Otherwise the property value is passed through
        // unchanged.
        return manager == null ? -1 : manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
