/*
 * Holds switch flags that fastjson fills from JSON, each kept as a String with a matching getter;
 * what the values mean is left to callers.
 */
package com.obraren.business.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.AppPrefs;

public class WiFiSwitchBean {

    @JSONField
    public String switchStatus;

    /**
     * 壁纸时间翻倍
     */
    @JSONField
    public String wallpaperTimeDoubled;

    /**
     * 壁纸时间减半
     */
    @JSONField
    public String wallpaperHAlved;

    /**
     * 免费视频推送开关
     */
    @JSONField
    public String freeVideoPush;

    /**
     * 表屏开关
     */
    @JSONField
    public String appTableScreen;

    /**
     * 抖包开关
     */
    @JSONField
    public String shakePacket;

    public String getAppTableScreen() {
        return appTableScreen;
    }

    public String getFreeVideoPush() {
        return freeVideoPush;
    }

    /**
     * The only flag left out of toString, so this getter is the way to read it.
     */
    public String getShakePacket() {
        return shakePacket;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    public String getWallpaperHAlved() {
        return wallpaperHAlved;
    }

    public String getWallpaperTimeDoubled() {
        return wallpaperTimeDoubled;
    }

    @Override
    public String toString() {
        // Builds text from AppPrefs labels for five of the six fields, leaving out shakePacket;
        // null fields print as null.
        return AppPrefs.getStringValue("") + switchStatus + "" +
        AppPrefs.getStringValue("") + wallpaperTimeDoubled + "" +
        AppPrefs.getStringValue("") + wallpaperHAlved + "" +
        AppPrefs.getStringValue("") + freeVideoPush + "" +
        AppPrefs.getStringValue("") + appTableScreen + "";
    }
}
