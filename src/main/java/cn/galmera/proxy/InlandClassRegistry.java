/*
 * Holds a fixed table from string ids to fully qualified class names, filled once when the class
 * loads with 20 pairs whose strings come from AppPrefs. Callers can look up a class name by id,
 * reflectively create an IActivityLifecycle from a class name, or test whether a given activity's
 * class is one of the table's values.
 */
package cn.galmera.proxy;

import android.app.Activity;

import androidx.lifecycle.component.IActivityLifecycle;

import com.obraren.app.AppPrefs;

import java.io.Serializable;
import java.util.HashMap;

public class InlandClassRegistry implements Serializable {
    /**
     * Filled only in the static block; if two put calls use the same key, the later value replaces
     * the earlier one.
     */
    private static HashMap<String, String> classNameMap = new HashMap<>();


    static {
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        classNameMap.put(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
    }

    public static String getClassName(String id) {
        // Returns null for an id not in the table.
        return classNameMap.get(id);
    }

    /**
     * 根据类的全称创建实现IActivityLifecycle生命周期接口的实例
     */
    public static IActivityLifecycle getProxy(String name) {
        try {
            // Needs an accessible no-argument constructor; a found class that does not implement
            // IActivityLifecycle throws ClassCastException, which is not caught here.
            return (IActivityLifecycle) Class.forName(name).newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        // Reached when the class is missing, inaccessible or cannot be instantiated, so callers
        // must handle null.
        return null;
    }

    public static boolean isOA(Activity activity) {
        // Matches the runtime class name against the table's values, not its keys, scanning every
        // entry on each call.
        return classNameMap.containsValue(activity.getClass().getName());
    }
}
