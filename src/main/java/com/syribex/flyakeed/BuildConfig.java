package com.syribex.flyakeed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.syribex.flyakeed";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flyakeed";
  public static final int VERSION_CODE = 319;
  public static final String VERSION_NAME = "5.6.5";
}
