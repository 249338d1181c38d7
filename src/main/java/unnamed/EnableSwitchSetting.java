/*
 * Reporter whose setEnable hands the flag to com.mob.a.S with a null second argument and then
 * reports an event tagged with a type read from AppPrefs.
 */
package unnamed;

import com.obraren.app.AppPrefs;

public class EnableSwitchSetting extends WakeupReporter {

    @Override
    public void setEnable(boolean enableValue) {
        com.mob.a.S(enableValue, null);
        reportEvent(AppPrefs.getStringValue(""), getType());
    }

    @Override
    protected String getType() {
        return AppPrefs.getStringValue("");
    }
}
