package com.cyratra.screensaver_64;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyratra.screensaver_64";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "YZ300";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "ScreenSaver_64_202312070854";
}
