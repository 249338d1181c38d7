/*
 * Supplies battery figures to the screen. Health and remaining years are drawn at random on first
 * use and cached in SpUtil, so later calls return the same number. Voltage and temperature are
 * plain fields. A boolean preference records whether the tip-button animation has been shown.
 */
package com.obraren.quicklylink.viewmodel;

import com.obraren.tool.base.viewmodel.AbstractViewModel;

import java.util.Random;

import unnamed.SpUtil;

public class BatteryHealthViewModel extends AbstractViewModel {

    private float voltage = 4.5f;

    private float temperature = 30.0f;

    private static final String BATTERY_HEALTH_PERCENTAGE = "BATTERY_HEALTH_PERCENTAGE";

    private static final String BATTERY_REMAIN_YEARS_CACHE = "BATTERY_REMAIN_YEARS_CACHE";

    private static final String HAS_SHOW_BATTERY_TIP_BTN_ANIM = "HAS_SHOW_BATTERY_TIP_BTN_ANIM";

    /**
     * true gives nextInt(13) + 24, a value from 24 to 36; false gives nextInt(6) + 87, a value
     * from 87 to 92. Each call creates a new Random.
     */
    private int generateRandomInt(boolean bool) {
        if (bool) {
            return new Random().nextInt(13) + 24;
        } else {
            return new Random().nextInt(6) + 87;
        }
    }

    public int getBatteryRemainYears() {
        // Only the first call draws a number; it is stored under the key, so if that draw is 30,
        // every later call reads 30 back while the key exists.
        if (SpUtil.getInstance().contains(BATTERY_REMAIN_YEARS_CACHE)) {
            return SpUtil.getInstance().getInt(BATTERY_REMAIN_YEARS_CACHE);
        } else {
            int value = generateRandomInt(true);
            SpUtil.getInstance().putInt(BATTERY_REMAIN_YEARS_CACHE, value);
            return value;
        }
    }

    public int getHealth() {
        if (SpUtil.getInstance().contains(BATTERY_HEALTH_PERCENTAGE)) {
            return SpUtil.getInstance().getInt(BATTERY_HEALTH_PERCENTAGE);
        } else {
            int value = generateRandomInt(false);
            SpUtil.getInstance().putInt(BATTERY_HEALTH_PERCENTAGE, value);
            return value;
        }
    }

    public float getTemperature() {
        return temperature;
    }

    public float getVoltage() {
        return voltage;
    }

    /**
     * Reads false until setShowBatteryTipBtnAnim writes true; nothing here writes false back.
     */
    public boolean hasShowBatteryTipBtnAnim() {
        return SpUtil.getInstance().getBoolean(HAS_SHOW_BATTERY_TIP_BTN_ANIM, false);
    }

    public void setShowBatteryTipBtnAnim() {
        SpUtil.getInstance().putBoolean(HAS_SHOW_BATTERY_TIP_BTN_ANIM, true);
    }
}
