/*
 * Null-aware equality over Objects.equals; the class has no instances.
 */
package unnamed;

import java.util.Objects;

public final class ObjectChecks {

    private ObjectChecks() {
    }

    /** 两者都为 null 或相等 */
    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
