package com.solrotix.disney.media.player.features.loading;

import dagger.internal.Factory;

/**
 * Stateless Dagger factory; each get() returns a new LoadingViewModelFactory2.
 */
public final class LoadingFactory implements Factory {
  @Override
  public final Object get() {
    return new LoadingViewModelFactory2();
  }

  public static final class InstanceHolder {
    public static final LoadingFactory INSTANCE = new LoadingFactory();
  }
}
