package com.solrotix.watchespn.sdk.conviva;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.solrotix.watchespn.sdk.conviva";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "exoplayer2";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "4.2.12";
}
