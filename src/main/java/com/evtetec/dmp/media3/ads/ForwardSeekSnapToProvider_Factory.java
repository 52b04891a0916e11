/*
 * Builds a ForwardSeekSnapToProvider for dependency injection from a provider of
 * SeekEnforcementBehaviorProvider. Every get() resolves that provider again and constructs a new
 * ForwardSeekSnapToProvider, so sharing of the behavior object depends on how the injected
 * provider is scoped.
 */
package com.evtetec.dmp.media3.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForwardSeekSnapToProvider_Factory implements Factory<ForwardSeekSnapToProvider> {
  /**
   * Kept unresolved until get() runs, so creating the factory does no work on the dependency.
   */
  private final Provider<SeekEnforcementBehaviorProvider> seekEnforcementBehaviorProvider;

  public ForwardSeekSnapToProvider_Factory(
      Provider<SeekEnforcementBehaviorProvider> seekEnforcementBehaviorProvider) {
    this.seekEnforcementBehaviorProvider = seekEnforcementBehaviorProvider;
  }

  @Override
  public ForwardSeekSnapToProvider get() {
    return newInstance(seekEnforcementBehaviorProvider.get());
  }

  public static ForwardSeekSnapToProvider_Factory create(
      Provider<SeekEnforcementBehaviorProvider> seekEnforcementBehaviorProvider) {
    return new ForwardSeekSnapToProvider_Factory(seekEnforcementBehaviorProvider);
  }

  public static ForwardSeekSnapToProvider newInstance(
      SeekEnforcementBehaviorProvider seekEnforcementBehaviorProvider) {
    return new ForwardSeekSnapToProvider(seekEnforcementBehaviorProvider);
  }
}
