/*
 * Supplies the SessionInfoUpdater that DefaultExtensionModule builds from a PluginRegistry. get()
 * resolves the registry through registryProvider and delegates to the static
 * getSessionInfoExtension, which calls the module and throws NullPointerException if it returns
 * null.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.session.SessionInfoUpdater;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_GetSessionInfoExtensionFactory implements Factory<SessionInfoUpdater> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_GetSessionInfoExtensionFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public SessionInfoUpdater get() {
    // There is no caching here: two get() calls mean two registry lookups and two module calls.
    return getSessionInfoExtension(module, registryProvider.get());
  }

  public static DefaultExtensionModule_GetSessionInfoExtensionFactory create(
      DefaultExtensionModule module, Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_GetSessionInfoExtensionFactory(module, registryProvider);
  }

  /**
   * Needs no factory instance, and callers that already hold a module and registry get the same
   * null check as get().
   */
  public static SessionInfoUpdater getSessionInfoExtension(DefaultExtensionModule instance,
      PluginRegistry registry) {
    SessionInfoUpdater sessionInfoExtension = instance.getSessionInfoExtension(registry);
    // Every updater returned here has first passed through Preconditions.checkNotNullFromProvides.
    Preconditions.checkNotNullFromProvides(sessionInfoExtension);
    return sessionInfoExtension;
  }
}
