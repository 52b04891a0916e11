/*
 * Supplies DefaultPlatformMetricsProvider instances. create() returns one shared, stateless
 * factory held by InstanceHolder, and each get() or newInstance() call constructs a new provider
 * with no arguments.
 */
package com.jalnovo.sdk.internal.device;

import dagger.internal.Factory;

public final class DefaultPlatformMetricsProvider_Factory implements Factory<DefaultPlatformMetricsProvider> {
  @Override
  public DefaultPlatformMetricsProvider get() {
    return newInstance();
  }

  public static DefaultPlatformMetricsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultPlatformMetricsProvider newInstance() {
    return new DefaultPlatformMetricsProvider();
  }

  public static final class InstanceHolder {
    private static final DefaultPlatformMetricsProvider_Factory INSTANCE = new DefaultPlatformMetricsProvider_Factory();
  }
}
