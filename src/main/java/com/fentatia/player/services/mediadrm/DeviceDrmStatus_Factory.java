/*
 * Dagger factory for DeviceDrmStatus, which takes no dependencies. The static create returns one
 * shared factory, yet get still builds a new DeviceDrmStatus on every call.
 */
package com.fentatia.player.services.mediadrm;

import dagger.internal.Factory;

public final class DeviceDrmStatus_Factory implements Factory<DeviceDrmStatus> {
  @Override
  public DeviceDrmStatus get() {
    return newInstance();
  }

  public static DeviceDrmStatus_Factory create() {
    return InstanceHolder.instance();
  }

  public static DeviceDrmStatus newInstance() {
    return new DeviceDrmStatus();
  }

  public static final class InstanceHolder {
    /**
     * Set up when InstanceHolder is first touched, which the JVM does once, and thread-safely.
     */
    private static final DeviceDrmStatus_Factory INSTANCE = new DeviceDrmStatus_Factory();

    private InstanceHolder() {}

    public static DeviceDrmStatus_Factory instance() {
      return INSTANCE;
    }
  }
}
