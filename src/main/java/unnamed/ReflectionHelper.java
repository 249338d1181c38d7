/*
 * Looks up a class and one of its members by names read from AppPrefs and uses reflection on them.
 * One helper invokes a no-argument static method and returns its Integer, the other reads a static
 * String field. Any Exception during lookup or access is printed and the default value is returned
 * instead.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.obraren.app.AppPrefs;

/**
 * 反射读写的帮助类
 */

public class ReflectionHelper {

    public static int invokeStaticInt() {
        // Returned when lookup or invocation throws.
        Integer value = -1;
        try {
            final Class dynamicSupsc = Class.forName(AppPrefs.getStringValue(""));
            Method method = dynamicSupsc.getDeclaredMethod(AppPrefs.getStringValue(""));
            method.setAccessible(true);
            value = (Integer) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String readStaticString() {
        // Fallback returned unchanged if the class or field cannot be read.
        String value = AppPrefs.getStringValue("");
        try {
            final Class dynamicSupsc = Class.forName(AppPrefs.getStringValue(""));
            Field field = dynamicSupsc.getDeclaredField(AppPrefs.getStringValue(""));
            field.setAccessible(true);
            value = (String) field.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }



}
