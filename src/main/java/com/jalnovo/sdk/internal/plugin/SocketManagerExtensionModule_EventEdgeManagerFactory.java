/*
 * Supplies an EventEdgeManager by calling SocketManagerExtensionModule.eventEdgeManager with the
 * registry from registryProvider, once per get(). The static eventEdgeManager method holds both
 * the module call and its null check, so every path to the manager goes through the same check.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.eventedge.EventEdgeManager;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketManagerExtensionModule_EventEdgeManagerFactory implements Factory<EventEdgeManager> {
  private final SocketManagerExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public SocketManagerExtensionModule_EventEdgeManagerFactory(SocketManagerExtensionModule module, Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public EventEdgeManager get() {
    return eventEdgeManager(module, registryProvider.get());
  }

  public static SocketManagerExtensionModule_EventEdgeManagerFactory create(SocketManagerExtensionModule module, Provider<PluginRegistry> registryProvider) {
    return new SocketManagerExtensionModule_EventEdgeManagerFactory(module, registryProvider);
  }

  public static EventEdgeManager eventEdgeManager(SocketManagerExtensionModule instance, PluginRegistry registry) {
    EventEdgeManager value = instance.eventEdgeManager(registry);
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }
}
