/*
 * Creates PlayerProvider objects, which take no arguments, from a single shared factory reached
 * through create().
 */
package com.evtetec.dmp.media3;

import dagger.internal.Factory;

public final class PlayerProvider_Factory implements Factory<PlayerProvider> {
  @Override
  public PlayerProvider get() {
    return newInstance();
  }

  public static PlayerProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PlayerProvider newInstance() {
    return new PlayerProvider();
  }

  public static final class InstanceHolder {
    private static final PlayerProvider_Factory INSTANCE = new PlayerProvider_Factory();

    private InstanceHolder() {}

    /**
     * Returns the same factory instance to every caller; the factory holds no fields of its own.
     */
    public static PlayerProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
