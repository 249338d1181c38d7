/*
 * Reads a manifest meta-data value as a string and turns one such entry into a list of page names.
 * getInterceptNames looks up a key obtained from AppPrefs through readMetaData and splits the
 * result on commas.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.obraren.app.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 读取应用清单中的 meta-data
 */
public final class MetaDataReader {

    /**
     * 不显示调试视图的页面名称，取自清单 meta-data，以逗号分隔
     */
    public static List<String> getInterceptNames() {
        String names = readMetaData(Utils.getApp(), AppPrefs.getStringValue(""));
        if (TextUtils.isEmpty(names)) {
            return new ArrayList<>();
        }
        // Splits without trimming: "a,b," gives [a, b] and "a, b" gives an element with a leading
        // space. This list is fixed-size, unlike the empty one returned above.
        return Arrays.asList(names.split(","));
    }

    public static String readMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            // String.valueOf turns a non-string value, such as an integer, into its text. A
            // missing package or key gives null.
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
