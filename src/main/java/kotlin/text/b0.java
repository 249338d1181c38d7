/*
 * A public final class with no members of its own; it inherits d0's static char comparison.
 */
package kotlin.text;

public final class b0 extends d0 {
}
