/*
 * An empty package-private class with no fields, constructors or methods.
 */
package kotlin.text;

class g0 {
}
