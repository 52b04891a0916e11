/*
 * Supplies RenewSessionTransformers produced by DefaultExtensionModule from a PluginRegistry. The
 * factory holds only the module and a registry provider. get() resolves the registry and calls the
 * static renewSessionTransformer, which returns the module's transformers unless they are null.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;
import com.jalnovo.sdk.session.RenewSessionTransformers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_RenewSessionTransformerFactory implements Factory<RenewSessionTransformers> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_RenewSessionTransformerFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public RenewSessionTransformers get() {
    // Nothing is reused between calls: each get() does a fresh registry lookup and module call.
    return renewSessionTransformer(module, registryProvider.get());
  }

  public static DefaultExtensionModule_RenewSessionTransformerFactory create(
      DefaultExtensionModule module, Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_RenewSessionTransformerFactory(module, registryProvider);
  }

  /**
   * Skips the factory instance but applies the same null check as get().
   */
  public static RenewSessionTransformers renewSessionTransformer(DefaultExtensionModule instance,
      PluginRegistry registry) {
    RenewSessionTransformers transformers = instance.renewSessionTransformer(registry);
    // The transformers always go through Preconditions.checkNotNullFromProvides before they are
    // returned.
    Preconditions.checkNotNullFromProvides(transformers);
    return transformers;
  }
}
