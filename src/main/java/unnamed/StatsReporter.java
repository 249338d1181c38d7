/*
 * Builds JSON payloads for statistics events and sends each one through
 * StatisticsTracker.getInstance(context).report. Every method follows the same shape: create a
 * JSONObject, put string fields, then report it under an event name read from AppPrefs. Field
 * keys, and many field values, are read from AppPrefs.getStringValue, usually alongside a
 * ReflectionHelper value and Build.VERSION.SDK_INT. Numbers are stored as strings through
 * String.valueOf. A JSONException is printed and swallowed, so the report is still sent, carrying
 * only the fields added before the failure.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.statistics.StatisticsTracker;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * StatsReporter - 各类统计事件的上报
 */
public class StatsReporter {

    /**
     * A null or empty list gives an empty string; otherwise the list is formatted by
     * Arrays.toString, so ["a","b"] becomes "[a, b]".
     */
    private static String joinList(List<String> list) {
        return list != null && list.size() > 0 ? Arrays.toString(list.toArray(new String[0])) : "";
    }

    /**
     * The first field holds the caller's status rather than the ReflectionHelper value that the
     * other methods put first.
     */
    public static void reportStatusMap(Context context, int status, Map<String, Boolean> permissionMap) {
        JSONObject json = new JSONObject();
        try {
            json.put(AppPrefs.getStringValue(""), String.valueOf(status));
            json.put(AppPrefs.getStringValue(""), String.valueOf(Build.VERSION.SDK_INT));
            // The map is converted to a JSON object and then to text, so the payload holds it as
            // one string field, not a nested object. For example, a map of "a" to true becomes the
            // text {"a":true}.
            String permissionStatusMap = new JSONObject(permissionMap).toString();
            json.put(AppPrefs.getStringValue(""), permissionStatusMap);
            json.put(AppPrefs.getStringValue(""), ReflectionHelper.readStaticString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        StatisticsTracker.getInstance(context).report(AppPrefs.getStringValue(""), json);
    }

    public static void reportPermissions(Context context, List<String> deniedPermissions, boolean isTimeout) {
        StringBuilder permissions = new StringBuilder();
        // Each denied permission is followed by an AppPrefs separator, so non-empty text ends with
        // a trailing separator; an empty list leaves the text empty.
        for (String permission : deniedPermissions) {
            permissions.append(permission).append(AppPrefs.getStringValue(""));
        }
        // actionType stays empty on timeout or when nothing was denied. Only a call that is not a
        // timeout and has at least one denial, for example isTimeout false with two denials, takes
        // the AppPrefs value.
        String actionType = isTimeout || deniedPermissions == null || deniedPermissions.size() <= 0 ? "" : AppPrefs.getStringValue("");
        JSONObject json = new JSONObject();
        try {
            json.put(AppPrefs.getStringValue(""), String.valueOf(ReflectionHelper.invokeStaticInt()));
            json.put(AppPrefs.getStringValue(""), String.valueOf(Build.VERSION.SDK_INT));
            json.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            json.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            json.put(AppPrefs.getStringValue(""), permissions.toString());
            json.put(AppPrefs.getStringValue(""), actionType);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        StatisticsTracker.getInstance(context).report(AppPrefs.getStringValue(""), json);
    }

    /**
     * The caller's message goes in last, after two fields whose values are fixed strings from
     * AppPrefs.
     */
    public static void reportMessage(Context context, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put(AppPrefs.getStringValue(""), String.valueOf(ReflectionHelper.invokeStaticInt()));
            json.put(AppPrefs.getStringValue(""), String.valueOf(Build.VERSION.SDK_INT));
            json.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            json.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            json.put(AppPrefs.getStringValue(""), message);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        StatisticsTracker.getInstance(context).report(AppPrefs.getStringValue(""), json);
    }

    /**
     * Pairs the caller's message with the string from ReflectionHelper.readStaticString.
     */
    public static void reportEvent(Context context, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put(AppPrefs.getStringValue(""), String.valueOf(ReflectionHelper.invokeStaticInt()));
            json.put(AppPrefs.getStringValue(""), String.valueOf(Build.VERSION.SDK_INT));
            json.put(AppPrefs.getStringValue(""), ReflectionHelper.readStaticString());
            json.put(AppPrefs.getStringValue(""), message);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        StatisticsTracker.getInstance(context).report(AppPrefs.getStringValue(""), json);
    }

    public static void reportPermissionResults(Context context, List<String> deniedPermissions, List<String> permanentlyDeniedPermissions) {
        // Both lists go through joinList, so a null or empty list contributes an empty string
        // rather than throwing.
        String deniedList = joinList(deniedPermissions);
        String permanentlyDeniedList = joinList(permanentlyDeniedPermissions);
        JSONObject json = new JSONObject();
        try {
            json.put(AppPrefs.getStringValue(""), String.valueOf(ReflectionHelper.invokeStaticInt()));
            json.put(AppPrefs.getStringValue(""), String.valueOf(Build.VERSION.SDK_INT));
            // Both lists end up in one field: for example, denied [a] with nothing permanently
            // denied gives prefix + "[a]" + second prefix + "".
            String permissionStr = AppPrefs.getStringValue("") + deniedList + AppPrefs.getStringValue("") + permanentlyDeniedList;
            json.put(AppPrefs.getStringValue(""), permissionStr);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        StatisticsTracker.getInstance(context).report(AppPrefs.getStringValue(""), json);
    }

    /**
     * Uses the same four-field layout as reportEvent.
     */
    public static void reportEventWithId(Context context, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put(AppPrefs.getStringValue(""), String.valueOf(ReflectionHelper.invokeStaticInt()));
            json.put(AppPrefs.getStringValue(""), String.valueOf(Build.VERSION.SDK_INT));
            json.put(AppPrefs.getStringValue(""), ReflectionHelper.readStaticString());
            json.put(AppPrefs.getStringValue(""), message);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        StatisticsTracker.getInstance(context).report(AppPrefs.getStringValue(""), json);
    }

    public static void reportPluginUrls(Context context, List<PluginListBean> dataList) {
        StringBuilder urls = new StringBuilder();
        // Each plugin URL is followed by a separator. The whole text, behind an AppPrefs prefix,
        // goes into one field, so an empty list yields the prefix alone.
        for (PluginListBean bean : dataList) {
            urls.append(bean.getUrl()).append(AppPrefs.getStringValue(""));
        }
        JSONObject json = new JSONObject();
        try {
            json.put(AppPrefs.getStringValue(""), String.valueOf(ReflectionHelper.invokeStaticInt()));
            json.put(AppPrefs.getStringValue(""), String.valueOf(Build.VERSION.SDK_INT));
            String urlsStr = AppPrefs.getStringValue("") + urls.toString();
            json.put(AppPrefs.getStringValue(""), urlsStr);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        StatisticsTracker.getInstance(context).report(AppPrefs.getStringValue(""), json);
    }

    /**
     * Joins the URLs the same way as reportPluginUrls, but stores them without a prefix, next to
     * two fields whose values come from AppPrefs.
     */
    public static void reportPluginUrlsWithFlags(Context context, List<PluginListBean> dataList) {
        StringBuilder urls = new StringBuilder();
        for (PluginListBean bean : dataList) {
            urls.append(bean.getUrl()).append(AppPrefs.getStringValue(""));
        }
        JSONObject json = new JSONObject();
        try {
            json.put(AppPrefs.getStringValue(""), String.valueOf(ReflectionHelper.invokeStaticInt()));
            json.put(AppPrefs.getStringValue(""), String.valueOf(Build.VERSION.SDK_INT));
            json.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            json.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            json.put(AppPrefs.getStringValue(""), urls.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        StatisticsTracker.getInstance(context).report(AppPrefs.getStringValue(""), json);
    }

    /**
     * reportBasic, reportDetailed and reportExtended carry no caller data: after the two common
     * fields they add one, two and three fields respectively, all with values from AppPrefs.
     */
    public static void reportBasic(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(AppPrefs.getStringValue(""), String.valueOf(ReflectionHelper.invokeStaticInt()));
            json.put(AppPrefs.getStringValue(""), String.valueOf(Build.VERSION.SDK_INT));
            json.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        StatisticsTracker.getInstance(context).report(AppPrefs.getStringValue(""), json);
    }

    public static void reportDetailed(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(AppPrefs.getStringValue(""), String.valueOf(ReflectionHelper.invokeStaticInt()));
            json.put(AppPrefs.getStringValue(""), String.valueOf(Build.VERSION.SDK_INT));
            json.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            json.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        StatisticsTracker.getInstance(context).report(AppPrefs.getStringValue(""), json);
    }

    public static void reportExtended(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(AppPrefs.getStringValue(""), String.valueOf(ReflectionHelper.invokeStaticInt()));
            json.put(AppPrefs.getStringValue(""), String.valueOf(Build.VERSION.SDK_INT));
            json.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            json.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            json.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        StatisticsTracker.getInstance(context).report(AppPrefs.getStringValue(""), json);
    }
}
