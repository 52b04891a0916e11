/*
 * Dagger factory wiring for the AccessContextUpdater: each get() takes the registry from its
 * provider and asks the module for the updater, so every call repeats the registry lookup rather
 * than caching a result.
 */
package com.jalnovo.sdk.session;

import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets the AccessContextUpdater from AccessContextUpdaterModule, using the PluginRegistry.
 */
public final class AccessContextUpdaterModule_AccessContextUpdaterFactory implements Factory<AccessContextUpdater> {
  private final AccessContextUpdaterModule module;

  private final Provider<PluginRegistry> registryProvider;

  public AccessContextUpdaterModule_AccessContextUpdaterFactory(AccessContextUpdaterModule module, Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public AccessContextUpdater get() {
    // The registry is read from its provider only when get() runs, not when the factory is built.
    return accessContextUpdater(module, registryProvider.get());
  }

  public static AccessContextUpdaterModule_AccessContextUpdaterFactory create(AccessContextUpdaterModule module, Provider<PluginRegistry> registryProvider) {
    return new AccessContextUpdaterModule_AccessContextUpdaterFactory(module, registryProvider);
  }

  /**
   * A null from the module fails here with a NullPointerException, at the point of provision
   * rather than where the updater is later used.
   */
  public static AccessContextUpdater accessContextUpdater(AccessContextUpdaterModule instance, PluginRegistry registry) {
    AccessContextUpdater value = instance.accessContextUpdater(registry);
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }
}
