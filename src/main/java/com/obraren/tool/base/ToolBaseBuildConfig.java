/*
 * Fixed build constants for the tool base module; as compile-time constants they are inlined into
 * code that reads them.
 */
package com.obraren.tool.base;

public final class ToolBaseBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.tool.base";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 303;
  public static final String VERSION_NAME = "3.0.3";
}
