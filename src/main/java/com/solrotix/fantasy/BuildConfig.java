package com.solrotix.fantasy;

/**
 * The build's constants for this package, as the Android build would generate them. VERSION_CODE is the
 * app's version code; keep it equal to android:versionCode of the manifest.
 */
public final class BuildConfig {
  public static final int VERSION_CODE = 1;
}
