/*
 * Holds a configuration object that fastjson fills from JSON: a top-level PlaqueAdBean and a
 * FreeVideoConfigBean, which carries its own PlaqueAdBean too. Every leaf value is a String, so
 * any numeric parsing is left to callers. Each class's toString joins its fields between labels
 * read from AppPrefs, and the outer toString nests the two section strings.
 */
package com.obraren.business.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.AppPrefs;

public class WiFiCommonConfigBeans {

    /**
     * 广告表屏配置条件
     */
    @JSONField
    public PlaqueAdBean appTableScreenConfig;

    /**
     * 免费视频配置
     */
    @JSONField
    public FreeVideoConfigBean freeVideoConfig;

    public PlaqueAdBean getAppTableScreenConfig() {
        return appTableScreenConfig;
    }

    public FreeVideoConfigBean getFreeVideoConfig() {
        return freeVideoConfig;
    }

    /**
     * Five String settings with no getters, so callers read the public fields directly.
     */
    public static class PlaqueAdBean {

        @JSONField
        public String stayTime;

        /**
         * 配置开启次数
         */
        @JSONField
        public String openNum;

        /**
         * 配置更换次数
         */
        @JSONField
        public String changeNum;

        /**
         * 配置次数上限
         */
        @JSONField
        public String maxNum;

        /**
         * 配置间隔时间
         */
        @JSONField
        public String intervalTime;

        @Override
        public String toString() {
            return AppPrefs.getStringValue("") + stayTime + "" +
            AppPrefs.getStringValue("") + openNum + "" +
            AppPrefs.getStringValue("") + changeNum + "" +
            AppPrefs.getStringValue("") + maxNum + "" +
            AppPrefs.getStringValue("") + intervalTime + "";
        }
    }

    /**
     * Has getters for its five String fields but none for its nested appTableScreenConfig.
     */
    public static class FreeVideoConfigBean {

        /**
         * 免费视频次数
         */
        @JSONField
        public String adNum;

        /**
         * 消息推送次数
         */
        @JSONField
        public String pushNum;

        /**
         * 消息推送时间间隔
         */
        @JSONField
        public String pushTimer;

        /**
         * 弹窗提醒时间间隔
         */
        @JSONField
        public String popupTimer;

        /**
         * 弹窗提醒次数
         */
        @JSONField
        public String popupNum;

        /**
         * 广告表屏配置条件
         */
        @JSONField
        public PlaqueAdBean appTableScreenConfig;

        public String getAdNum() {
            return adNum;
        }

        public String getPopupNum() {
            return popupNum;
        }

        public String getPopupTimer() {
            return popupTimer;
        }

        public String getPushNum() {
            return pushNum;
        }

        public String getPushTimer() {
            return pushTimer;
        }

        @Override
        public String toString() {
            // Only the five String fields appear; the nested PlaqueAdBean is not printed.
            return AppPrefs.getStringValue("") + adNum + "" +
            AppPrefs.getStringValue("") + pushNum + "" +
            AppPrefs.getStringValue("") + pushTimer + "" +
            AppPrefs.getStringValue("") + popupTimer + "" +
            AppPrefs.getStringValue("") + popupNum + "";
        }
    }

    @Override
    public String toString() {
        // Example: with freeVideoConfig null, the result is the opening label, then the
        // appTableScreenConfig section with its two labels, then the closing label.
        StringBuilder sb = new StringBuilder();
        sb.append(AppPrefs.getStringValue(""));
        // Each section is appended only when present, so a null section leaves no text at all.
        if (appTableScreenConfig != null) {
            sb.append(AppPrefs.getStringValue(""));
            sb.append(appTableScreenConfig.toString());
            // This trailing label belongs to the first section and is appended even when
            // freeVideoConfig is null.
            sb.append(AppPrefs.getStringValue(""));
        }
        if (freeVideoConfig != null) {
            sb.append(AppPrefs.getStringValue(""));
            sb.append(freeVideoConfig.toString());
        }
        sb.append(AppPrefs.getStringValue(""));
        return sb.toString();
    }
}
