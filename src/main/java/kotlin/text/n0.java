/*
 * An empty package-private subclass of m0 that adds no members of its own.
 */
package kotlin.text;

class n0 extends m0 {
}
