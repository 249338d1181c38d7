/*
 * Throws NullPointerException with the given message for a null value and otherwise returns the
 * value, so the check can be used inline.
 */
package unnamed;

/**
 * 空值检查
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
