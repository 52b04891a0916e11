/*
 * Builds a BackwardSeekSnapToProvider for dependency injection from a provider of
 * SeekEnforcementBehaviorProvider. Each get() resolves that provider again and hands the result to
 * the constructor, so one shared behavior object or several depends on how the injected provider
 * is scoped.
 */
package com.evtetec.dmp.media3.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackwardSeekSnapToProvider_Factory implements Factory<BackwardSeekSnapToProvider> {
  /**
   * Kept unresolved until get() runs, so building this factory never touches
   * SeekEnforcementBehaviorProvider itself.
   */
  private final Provider<SeekEnforcementBehaviorProvider> seekEnforcementBehaviorProvider;

  public BackwardSeekSnapToProvider_Factory(
      Provider<SeekEnforcementBehaviorProvider> seekEnforcementBehaviorProvider) {
    this.seekEnforcementBehaviorProvider = seekEnforcementBehaviorProvider;
  }

  @Override
  public BackwardSeekSnapToProvider get() {
    return newInstance(seekEnforcementBehaviorProvider.get());
  }

  public static BackwardSeekSnapToProvider_Factory create(
      Provider<SeekEnforcementBehaviorProvider> seekEnforcementBehaviorProvider) {
    return new BackwardSeekSnapToProvider_Factory(seekEnforcementBehaviorProvider);
  }

  public static BackwardSeekSnapToProvider newInstance(
      SeekEnforcementBehaviorProvider seekEnforcementBehaviorProvider) {
    return new BackwardSeekSnapToProvider(seekEnforcementBehaviorProvider);
  }
}
