/*
 * Build-time constants for a release build of this application id, with debugging off.
 */
package com.obraren.quicklylink;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.quicklylink";
  public static final String BUILD_TYPE = "release";
}
