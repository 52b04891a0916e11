/*
 * Provides BaseDustClientData from DefaultExtensionModule.getExtension for a given PluginRegistry.
 * The factory keeps the module and a registry provider. get() fetches the registry, delegates to
 * the static getExtension and returns the module's value once it is confirmed non-null.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_GetExtensionFactory implements Factory<BaseDustClientData> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_GetExtensionFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public BaseDustClientData get() {
    // A fresh registry lookup and module call happen on every get(), and repeated calls are not
    // deduplicated here.
    return getExtension(module, registryProvider.get());
  }

  public static DefaultExtensionModule_GetExtensionFactory create(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_GetExtensionFactory(module, registryProvider);
  }

  public static BaseDustClientData getExtension(DefaultExtensionModule instance,
      PluginRegistry registry) {
    // A null extension ends here with NullPointerException from the check below.
    BaseDustClientData extension = instance.getExtension(registry);
    // The extension always passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    Preconditions.checkNotNullFromProvides(extension);
    return extension;
  }
}
