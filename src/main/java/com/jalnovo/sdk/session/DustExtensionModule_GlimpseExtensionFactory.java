/*
 * Gives a Dagger graph the telemetry EventBuffer that DustExtensionModule.glimpseExtension looks
 * up in the plugin registry. Each get() takes the registry from its provider and calls the module
 * again, so this factory caches nothing. If the module returns null, checkNotNullFromProvides
 * throws, and the null never reaches the caller.
 */
package com.jalnovo.sdk.session;

import com.jalnovo.sdk.internal.telemetry.EventBuffer;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DustExtensionModule_GlimpseExtensionFactory implements Factory<EventBuffer> {
  private final DustExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DustExtensionModule_GlimpseExtensionFactory(DustExtensionModule module, Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public EventBuffer get() {
    return glimpseExtension(module, registryProvider.get());
  }

  public static DustExtensionModule_GlimpseExtensionFactory create(DustExtensionModule module, Provider<PluginRegistry> registryProvider) {
    return new DustExtensionModule_GlimpseExtensionFactory(module, registryProvider);
  }

  public static EventBuffer glimpseExtension(DustExtensionModule instance, PluginRegistry registry) {
    EventBuffer value = instance.glimpseExtension(registry);
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }
}
