/*
 * Tests whether a value from a response is empty: null, zero-length text, and empty collections or
 * maps count as empty. isObjectEmpty forwards to isEmpty, while isMapEmpty and isListEmpty do the
 * null-or-empty check for one type.
 */
package com.obraren.tool.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 判断接口返回的数据是否为空
 */
public class BeanValidator {

    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        // Any other non-null value counts as present; for example, the number 0 or an empty array
        // returns false.
        return false;
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isObjectEmpty(Object object) {
        return isEmpty(object);
    }
}
