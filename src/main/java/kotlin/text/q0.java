/*
 * Declares an empty package-private class with no members in kotlin.text.
 */
package kotlin.text;

class q0 {
}
