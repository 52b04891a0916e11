/*
 * Supplies GracePeriodProvider instances for dependency injection, taking their one dependency, a
 * SeekEnforcementBehaviorProvider, from an injected provider. Each get() asks that provider anew
 * and constructs a fresh GracePeriodProvider, with no caching in this factory.
 */
package com.evtetec.dmp.media3.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GracePeriodProvider_Factory implements Factory<GracePeriodProvider> {
  /**
   * Resolved only inside get(), never in the constructor.
   */
  private final Provider<SeekEnforcementBehaviorProvider> seekEnforcementBehaviorProvider;

  public GracePeriodProvider_Factory(
      Provider<SeekEnforcementBehaviorProvider> seekEnforcementBehaviorProvider) {
    this.seekEnforcementBehaviorProvider = seekEnforcementBehaviorProvider;
  }

  @Override
  public GracePeriodProvider get() {
    return newInstance(seekEnforcementBehaviorProvider.get());
  }

  public static GracePeriodProvider_Factory create(
      Provider<SeekEnforcementBehaviorProvider> seekEnforcementBehaviorProvider) {
    return new GracePeriodProvider_Factory(seekEnforcementBehaviorProvider);
  }

  public static GracePeriodProvider newInstance(
      SeekEnforcementBehaviorProvider seekEnforcementBehaviorProvider) {
    return new GracePeriodProvider(seekEnforcementBehaviorProvider);
  }
}
