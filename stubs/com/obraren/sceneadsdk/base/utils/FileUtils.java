// Stand-in for the maker's ad SDK: small file helpers.
package com.obraren.sceneadsdk.base.utils;

import java.io.File;

public class FileUtils {

    /** the part after the last dot of a file name, or the name itself when it has none */
    public static String getFileSuffix(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fileName : fileName.substring(dot + 1);
    }

    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** the whole file as UTF-8 text, or "" when it can't be read */
    public static String readFileAsString(String path) {
        try {
            return new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), "UTF-8");
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
