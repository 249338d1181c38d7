/*
 * One shared instance wraps a single XorStringCodec; encrypt passes the content and key to its
 * reverse method and returns the result.
 */
package com.obraren.tool.utils;

import unnamed.XorStringCodec;

/**
 * 请求参数加密（异或 + Base64）
 */
public class EncryptUtils {

    private static final EncryptUtils instance = new EncryptUtils();

    private final XorStringCodec codec = new XorStringCodec();

    public static EncryptUtils getInstance() {
        return instance;
    }

    public String encrypt(String content, String key) {
        return codec.reverse(content, key);
    }
}
