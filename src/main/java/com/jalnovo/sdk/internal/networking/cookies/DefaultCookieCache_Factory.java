/*
 * Supplies DefaultCookieCache objects through Dagger's Factory interface, and every get() or
 * newInstance() call builds a new cache.
 */
package com.jalnovo.sdk.internal.networking.cookies;

import dagger.internal.Factory;

public final class DefaultCookieCache_Factory implements Factory<DefaultCookieCache> {
  @Override
  public DefaultCookieCache get() {
    return newInstance();
  }

  public static DefaultCookieCache_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DefaultCookieCache newInstance() {
    return new DefaultCookieCache();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, so create() always returns
   * the same factory.
   */
  public static final class InstanceHolder {
    private static final DefaultCookieCache_Factory INSTANCE = new DefaultCookieCache_Factory();

    public static DefaultCookieCache_Factory getInstance() {
      return INSTANCE;
    }
  }
}
