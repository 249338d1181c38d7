/*
 * Null-safe equality: true for the same reference or two nulls, otherwise a.equals(b).
 */
package unnamed;

public final class ObjectUtils {

    public static boolean areEqual(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

}
