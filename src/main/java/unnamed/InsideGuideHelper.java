/*
 * Stores the guide install count and last install time in a private SharedPreferences file named
 * "inside_guide". It also offers file helpers: deriving a file name from a URL, preloading images
 * with Glide, and checking that a path is an existing, readable APK.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.obraren.sceneadsdk.base.common.IConstants;

import java.io.File;
import java.util.zip.ZipFile;

/**
 * 站内导流的记录（安装次数、上次安装时间）与文件工具
 */
public class InsideGuideHelper {

    private static final String PREFS_NAME = "inside_guide";
    private static final String KEY_INSTALL_COUNT = "install_count";
    private static final String KEY_LAST_INSTALL_TIME = "last_install_time";

    /**
     * 准备下载目录
     */
    public static void init(Context context) {
        // Creates the download directory from IConstants if it is missing and leaves an existing
        // one alone.
        new File(IConstants.Path.DOWNLOAD_DIR).mkdirs();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getInstallCount(Context context) {
        return prefs(context).getInt(KEY_INSTALL_COUNT, 0);
    }

    public static void increaseInstallCount(Context context) {
        // Reads the stored count, which is 0 if unset, adds one, and saves it asynchronously with
        // apply.
        prefs(context).edit().putInt(KEY_INSTALL_COUNT, getInstallCount(context) + 1).apply();
    }

    public static long getLastInstallTime(Context context) {
        // 0 means no install time has been recorded.
        return prefs(context).getLong(KEY_LAST_INSTALL_TIME, 0L);
    }

    public static void setLastInstallTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_LAST_INSTALL_TIME, time).apply();
    }

    public static String getFileName(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        // Uses the last URL path segment, without the query, so a path ending in /files/app.apk
        // gives "app.apk". With no segment the URL's hashCode string is used, and a null URL gives
        // "0".
        return TextUtils.isEmpty(name) ? String.valueOf(url == null ? 0 : url.hashCode()) : name;
    }

    public static void preloadImage(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            // Only loads the image into Glide's cache; nothing is displayed.
            Glide.with(context).load(url).preload();
        }
    }

    public static boolean isFileExists(String path) {
        // Directories and null paths count as not existing.
        return path != null && new File(path).isFile();
    }

    /**
     * 不是可读的 apk（zip 包且含 AndroidManifest.xml）即无效
     */
    public static boolean isApkInvalid(String path) {
        if (!isFileExists(path)) {
            return true;
        }
        // An APK is a zip archive, and one without AndroidManifest.xml is treated as invalid.
        // try-with-resources closes the archive.
        try (ZipFile zip = new ZipFile(path)) {
            return zip.getEntry("AndroidManifest.xml") == null;
        } catch (Exception e) {
            // Unreadable or corrupt archives also count as invalid.
            return true;
        }
    }
}
