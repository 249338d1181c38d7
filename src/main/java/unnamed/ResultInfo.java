/*
 * An immutable result holding a code, an enabled flag and a message, all set once in the
 * constructor.
 */
package unnamed;

public class ResultInfo extends CodeValue {
    public final int code2;
    public final boolean enabled;
    public final String message;

    public ResultInfo(int code2, boolean enable, String message) {
        this.code2 = code2;
        this.enabled = enable;
        this.message = message;
    }
}
