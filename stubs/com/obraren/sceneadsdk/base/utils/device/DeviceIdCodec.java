// Stand-in for the maker's ad SDK: encodes a device-id string as its MD5 hex.
package com.obraren.sceneadsdk.base.utils.device;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DeviceIdCodec {

    public static String encode(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return value;
        }
    }
}
