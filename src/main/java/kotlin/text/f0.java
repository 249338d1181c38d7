/*
 * Both static calls pass their arguments unchanged to o0's same-named methods and return o0's int
 * result.
 */
package kotlin.text;

public final class f0 extends q0 {
    public static int b(CharSequence charSequence, int first, int second) {
        return o0.b(charSequence, first, second);
    }

    public static int c(CharSequence charSequence, String text) {
        return o0.c(charSequence, text);
    }
}
