/*
 * Supplies the EventBuffer that DustExtensionModule.qoeBuffer reads from the plugin registry.
 * get() gets the registry from its provider and calls the module each time, without caching. The
 * static create and qoeBuffer let callers build the factory, or get the buffer, without an
 * existing instance, and a null buffer is rejected before it is returned.
 */
package com.jalnovo.sdk.session;

import com.jalnovo.sdk.internal.telemetry.EventBuffer;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DustExtensionModule_QOEBufferFactory implements Factory<EventBuffer> {
  private final DustExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DustExtensionModule_QOEBufferFactory(DustExtensionModule module, Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public EventBuffer get() {
    return qoeBuffer(module, registryProvider.get());
  }

  public static DustExtensionModule_QOEBufferFactory create(DustExtensionModule module, Provider<PluginRegistry> registryProvider) {
    return new DustExtensionModule_QOEBufferFactory(module, registryProvider);
  }

  public static EventBuffer qoeBuffer(DustExtensionModule instance, PluginRegistry registry) {
    EventBuffer value = instance.qoeBuffer(registry);
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }
}
