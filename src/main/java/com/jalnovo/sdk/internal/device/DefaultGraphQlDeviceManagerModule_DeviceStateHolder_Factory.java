/*
 * Supplies DeviceStateHolder instances through a stateless factory: create() hands out one shared
 * factory, and every get() builds a fresh holder with its no-argument constructor.
 */
package com.jalnovo.sdk.internal.device;

import dagger.internal.Factory;

public final class DefaultGraphQlDeviceManagerModule_DeviceStateHolder_Factory implements Factory<DefaultGraphQlDeviceManagerModule.DeviceStateHolder> {
  @Override
  public DefaultGraphQlDeviceManagerModule.DeviceStateHolder get() {
    return newInstance();
  }

  public static DefaultGraphQlDeviceManagerModule_DeviceStateHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultGraphQlDeviceManagerModule.DeviceStateHolder newInstance() {
    return new DefaultGraphQlDeviceManagerModule.DeviceStateHolder();
  }

  /**
   * Holds the shared factory. The JVM creates INSTANCE only when this class is first used, which
   * happens on the first create() call.
   */
  public static final class InstanceHolder {
    private static final DefaultGraphQlDeviceManagerModule_DeviceStateHolder_Factory INSTANCE = new DefaultGraphQlDeviceManagerModule_DeviceStateHolder_Factory();
  }
}
