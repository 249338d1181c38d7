/*
 * Declares three operations on a pair of strings: a match test and two string-returning
 * transforms.
 */
package unnamed;

public interface StringPairCodec {
    boolean matches(String str1, String str2);
    String reverse(String str1, String str2);
    String transform(String str1, String str2);
}
