/*
 * Compares two chars by exact value, with no case folding or other normalization.
 */
package kotlin.text;

class d0 extends c0 {
    public static final boolean a(char first, char second) {
        return first == second;
    }
}
