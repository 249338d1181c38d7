/*
 * Plain data model for an ad bid request that fastjson turns into JSON, each public field written
 * under the key given in its @JSONField annotation. The top-level object holds a request id, a
 * list of impressions, device, app and user blocks, and an integer at field, with a nested static
 * class for each block. Most key names follow the OpenRTB bid request layout. Callers fill the
 * values; the only value this file sets itself is os, in the BidDevice constructor.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import com.obraren.app.AppPrefs;

import java.util.List;

/**
 * BidRequest2 - 广告竞价请求
 */
public class BidRequest2 {

    @SuppressWarnings("WeakerAccess")
    @JSONField(name = "id")
    public String id;

    @SuppressWarnings("WeakerAccess")
    @JSONField(name = "imp")
    public List<BidImpression> imp;

    @SuppressWarnings("WeakerAccess")
    @JSONField(name = "device")
    public BidDevice device;

    /**
     * Written as a plain integer under at; nothing in this class limits its value.
     */
    @SuppressWarnings("WeakerAccess")
    @JSONField(name = "at")
    public int at;

    @SuppressWarnings("WeakerAccess")
    @JSONField(name = "app")
    public BidApp app;

    @SuppressWarnings("WeakerAccess")
    @JSONField(name = "user")
    public BidUser user;

    public static class BidUser {
        @SuppressWarnings("WeakerAccess")
        @JSONField(name = "buyeruid")
        public String buyerUid;
    }

    public static class BidImpression {
        @SuppressWarnings("WeakerAccess")
        @JSONField(name = "id")
        public String impId;

        @JSONField(name = "displaymanager")
        public String displayManager;

        @JSONField(name = "displaymanagerver")
        public String displayManagerVer;

        @JSONField(name = "tagid")
        public String tagId;

        /**
         * Floor price and its currency are both kept as strings, so fastjson writes them as JSON
         * strings rather than numbers.
         */
        @JSONField(name = "bidfloor")
        public String bidFloor;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;

        /**
         * Left null when the impression has no banner; with fastjson's default settings null
         * fields are left out of the output.
         */
        @JSONField(name = "banner")
        public BannerFormat banner;

        @JSONField(name = "placement_id")
        public String placementId;

        public static class BannerFormat {
            @JSONField(name = "w")
            public int width;
            @JSONField(name = "h")
            public int height;
        }
    }

    /**
     * Int fields default to 0 and are always written, while null strings are dropped. A BidDevice
     * with only os set therefore still serializes height, width, deviceType and flags as 0.
     */
    public static class BidDevice {

        @SuppressWarnings("WeakerAccess")
        @JSONField(name = "h")
        public int height;

        @SuppressWarnings("WeakerAccess")
        @JSONField(name = "w")
        public int width;

        @Nullable
        @SuppressWarnings("WeakerAccess")
        @JSONField(name = "os")
        public String os;

        @JSONField(name = "devicetype")
        public int deviceType;

        @JSONField(name = "mccmnc")
        @Nullable
        public String mccmnc;

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "make")
        @SuppressWarnings("WeakerAccess")
        @Nullable
        public String make;

        @JSONField(name = "model")
        @SuppressWarnings("WeakerAccess")
        @Nullable
        public String model;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "didsha1")
        public String didSha1;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "Dpidsha1")
        public String dpidSha1;

        @JSONField(name = "dpidmd5")
        public String dpidMd5;

        // serialized under its original field key
        @JSONField(name = "m")
        public int flags;


        @JSONField(name = "language")
        @Nullable
        public String language;

        /**
         * Fills os from AppPrefs at construction, so each device block carries an os value unless
         * a caller overwrites it.
         */
        public BidDevice() {
            os = AppPrefs.getStringValue("");
        }
    }

    public static class BidApp {
        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "ver")
        public String appVersion;

        /**
         * When null, no ext key appears in the output.
         */
        @JSONField(name = "ext")
        @Nullable
        public AppExt ext;

        public static class AppExt {
            // serialized under its original field key
            @JSONField(name = "a")
            public int code;
        }
    }

}
