package com.obraren.business;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.business";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vendor_wifi";
  public static final String GAME_URL = "https://play.service.example/";
  public static final String VIPGIFT_URL = "https://members.portal.example/";
  public static final String PRE_URL = "https://pre.portal.example/";
  public static final String OBRAREN_URL = "https://company.example/";
  public static final String DEV_SHARE_URL = "http://dev.members.portal.example/";
  public static final String TEST_GAME_URL = "https://test.arcade.example/";
  public static final String PREGAME_URL ="http://pre.arcade.example/";
  public static final String TEST_VIPGIFT_URL = "http://test.members.portal.example/";
}
