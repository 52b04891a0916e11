package com.fentatia.dyna_ui;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fentatia.dyna_ui";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_LOGGING = false;
}
