/*
 * An empty package-private class with no fields or methods; d0 extends it.
 */
package kotlin.text;

class c0 {
}
