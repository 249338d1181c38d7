/*
 * Holds a static empty-string value shared across the package.
 */
package unnamed;

public class DefaultValues2 {
    public static String empty = "";
}
