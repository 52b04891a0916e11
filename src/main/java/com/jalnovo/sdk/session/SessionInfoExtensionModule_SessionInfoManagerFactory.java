/*
 * Provides the SessionInfoExtension for a Dagger graph by calling
 * SessionInfoExtensionModule.sessionInfoManager with the PluginRegistry that its provider returns.
 * Every get() makes that call again, so whether the same instance comes back depends on the module
 * and on how the graph is scoped. A null from the module is rejected by checkNotNullFromProvides.
 */
package com.jalnovo.sdk.session;


import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionInfoExtensionModule_SessionInfoManagerFactory implements Factory<SessionInfoExtension> {
  private final SessionInfoExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public SessionInfoExtensionModule_SessionInfoManagerFactory(SessionInfoExtensionModule module, Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public SessionInfoExtension get() {
    return sessionInfoManager(module, registryProvider.get());
  }

  public static SessionInfoExtensionModule_SessionInfoManagerFactory create(SessionInfoExtensionModule module, Provider<PluginRegistry> registryProvider) {
    return new SessionInfoExtensionModule_SessionInfoManagerFactory(module, registryProvider);
  }

  /**
   * The static form lets a graph call the module without building this factory first.
   */
  public static SessionInfoExtension sessionInfoManager(SessionInfoExtensionModule instance, PluginRegistry registry) {
    SessionInfoExtension value = instance.sessionInfoManager(registry);
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }
}
