/*
 * Single-method callback that takes any number of untyped arguments as varargs.
 */
package unnamed;

public interface ObjectCallback {
    void invoke(Object ...args);
}
