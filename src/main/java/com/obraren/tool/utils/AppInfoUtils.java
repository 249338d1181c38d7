/*
 * Returns a package's version name through PackageUtils, so a package that isn't found gives an
 * empty string.
 */
package com.obraren.tool.utils;

import android.content.Context;

/**
 * 应用包信息：指定包的版本名
 */
public class AppInfoUtils {

    public static String getAppInfo(Context context, String packageName) {
        return PackageUtils.getVersionName(context, packageName);
    }
}
