/*
 * Compile-time constants for this release build: application id, build type, version code and
 * version name, with debugging turned off.
 */
package unnamed;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.obraren.content.baidu";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 213;
    public static final String VERSION_NAME = "2.1.3.4";
}
