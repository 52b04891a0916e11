/*
 * Builds DmpRouter instances for dependency injection, each one constructed from whatever
 * FullscreenDmpDependencies the held provider returns at the moment get is called.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.router;

import com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpDependencies;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DmpRouter_Factory implements Factory<DmpRouter> {
  private final Provider<FullscreenDmpDependencies> fullscreenDmpDependenciesProvider;

  private DmpRouter_Factory(Provider<FullscreenDmpDependencies> fullscreenDmpDependenciesProvider) {
    this.fullscreenDmpDependenciesProvider = fullscreenDmpDependenciesProvider;
  }

  public static DmpRouter_Factory create(
      Provider<FullscreenDmpDependencies> fullscreenDmpDependenciesProvider) {
    return new DmpRouter_Factory(fullscreenDmpDependenciesProvider);
  }

  /**
   * Plain constructor call, shared by get and by any caller that already holds the dependencies,
   * with no null check on the argument.
   */
  public static DmpRouter newInstance(FullscreenDmpDependencies fullscreenDmpDependencies) {
    return new DmpRouter(fullscreenDmpDependencies);
  }

  @Override
  public DmpRouter get() {
    return newInstance(fullscreenDmpDependenciesProvider.get());
  }
}
