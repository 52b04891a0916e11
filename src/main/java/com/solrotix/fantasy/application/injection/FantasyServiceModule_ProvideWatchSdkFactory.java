/*
 * Each get() calls the module method again and returns its result only after a null check. The
 * factory stores nothing but the module, set once in the constructor, so it caches no
 * WatchSdkService.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.watchsdk.WatchSdkService;

import unnamed.Factory;
import unnamed.Preconditions;

/**
 * Supplies the WatchSdkService from module.provideWatchSdk, which takes no arguments.
 */
public final class FantasyServiceModule_ProvideWatchSdkFactory implements Factory<WatchSdkService> {
  public final FantasyServiceModule module;

  public FantasyServiceModule_ProvideWatchSdkFactory(FantasyServiceModule module) {
    this.module = module;
  }

  @Override
  public WatchSdkService get() {
    WatchSdkService provided = module.provideWatchSdk();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
