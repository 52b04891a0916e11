package com.solrotix.disney.media.player.features.loading;

import dagger.internal.Factory;

/**
 * Stateless Dagger factory; each get() returns a new LoadingFactory.
 */
public final class LoadingFactory_Factory implements Factory {
  @Override
  public final Object get() {
    return new LoadingFactory();
  }

  public static final class InstanceHolder {
    public static final LoadingFactory_Factory INSTANCE = new LoadingFactory_Factory();
  }
}
