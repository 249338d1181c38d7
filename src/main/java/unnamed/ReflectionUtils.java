/*
 * Reflection helpers: shared empty argument and type arrays, a collector for each interface a
 * class implements directly or through superclasses and superinterfaces, and a stack trace printer
 * that ignores null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A set of utility methods for working with classes.
 */
public class ReflectionUtils {

	public static final Object[] EMPTY_ARGS = new Object[0];

	public static final Class<?>[] EMPTY_TYPES = new Class[0];

	public static List<Class<?>> getAllInterfaces(Class<?> clazz) {
		if (clazz == null) {
			return null;
		}
		LinkedHashSet<Class<?>> classSet = new LinkedHashSet<Class<?>>();
		collectInterfaces(clazz, classSet);
		return new ArrayList<Class<?>>(classSet);
	}

	public static void collectInterfaces(Class<?> clazz, HashSet<Class<?>> classSet) {
		while (clazz != null) {
			Class[] classes = clazz.getInterfaces();
			for (Class i : classes) {
				// Recursing only when add succeeds expands each interface once, so shared
				// superinterfaces are not walked again.
				if (classSet.add(i)) {
					collectInterfaces(i, classSet);
				}
			}
			clazz = clazz.getSuperclass();
		}
	}

	public static void printThrowable(Throwable t) {
		if (t != null) {
			t.printStackTrace();
		}
	}
}
