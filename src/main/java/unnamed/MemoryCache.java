/*
 * Declares a private static string-keyed HashMap and a static clear method.
 */
package unnamed;

import java.util.HashMap;

public class MemoryCache {

    private static final HashMap<String, Object> CACHE = new HashMap<>();

    public static void clear() {
    }
}
