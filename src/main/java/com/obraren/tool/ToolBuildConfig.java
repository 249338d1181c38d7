/*
 * Fixed build constants for the tool module; as compile-time constants they are inlined into code
 * that reads them.
 */
package com.obraren.tool;

public final class ToolBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.tool";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 300;
  public static final String VERSION_NAME = "3.0.0";
}
