/*
 * Returns a new AdBreakViewModelFactory on each get call; InstanceHolder keeps one shared factory
 * created on first use.
 */
package com.solrotix.disney.media.player.features.ads;

import dagger.internal.Factory;

public final class AdsFactory implements Factory {
  @Override
  public final Object get() {
    return new AdBreakViewModelFactory();
  }

  public static final class InstanceHolder {
    public static final AdsFactory INSTANCE = new AdsFactory();
  }
}
