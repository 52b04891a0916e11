package com.evtetec.dmp.internal;

public final class BuildConfig {
  public static final String DMP_VERSION_NAME = "3.0.27.3";

  public static final String LIBRARY_PACKAGE_NAME = "com.evtetec.dmp.internal";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
