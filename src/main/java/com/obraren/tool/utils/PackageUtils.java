/*
 * Looks up a package's version name through the PackageManager.
 */
package com.obraren.tool.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用包信息
 */
public class PackageUtils {

    /**
     * 指定包的版本名，取不到时为空串
     */
    public static String getVersionName(Context context, String packageName) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            // A package with no version name also gives an empty string, the same as a package
            // that isn't installed, so callers can't tell the two apart.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
