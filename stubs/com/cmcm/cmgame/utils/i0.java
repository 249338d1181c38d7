// Stand-in for the CM game SDK's path helper (obfuscated name i0): a folder path ending in the separator.
package com.cmcm.cmgame.utils;

import java.io.File;

public class i0 {

    public static String a(String path) {
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
