/*
 * Provides SdkMarkerManager objects without dependencies, exposing one shared factory through
 * create() and a plain constructor call through newInstance().
 */
package com.evtetec.dmp.media3;

import dagger.internal.Factory;

public final class SdkMarkerManager_Factory implements Factory<SdkMarkerManager> {
  @Override
  public SdkMarkerManager get() {
    // There is no caching here: every get() builds a separate SdkMarkerManager, even though the
    // factory returned by create() is shared.
    return newInstance();
  }

  public static SdkMarkerManager_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SdkMarkerManager newInstance() {
    return new SdkMarkerManager();
  }

  public static final class InstanceHolder {
    private static final SdkMarkerManager_Factory INSTANCE = new SdkMarkerManager_Factory();

    private InstanceHolder() {}

    public static SdkMarkerManager_Factory getInstance() {
      return INSTANCE;
    }
  }
}
