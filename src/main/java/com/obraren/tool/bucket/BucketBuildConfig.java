/*
 * Fixed build constants for the bucket module; BucketManager.getVersionCode returns VERSION_CODE,
 * inlined at compile time as 326.
 */
package com.obraren.tool.bucket;

public final class BucketBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.tool.bucket";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 326;
  public static final String VERSION_NAME = "3.2.6.2";
}
