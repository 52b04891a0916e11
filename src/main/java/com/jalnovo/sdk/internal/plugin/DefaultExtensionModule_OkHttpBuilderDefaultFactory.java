/*
 * Supplies an OkHttpClient.Builder that DefaultExtensionModule builds from a PluginRegistry. get()
 * resolves the registry on each call and routes through the static okHttpBuilderDefault, which
 * asks the module for the builder and rejects null.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultExtensionModule_OkHttpBuilderDefaultFactory implements Factory<OkHttpClient.Builder> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_OkHttpBuilderDefaultFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The builder is mutable, and because this factory stores nothing, the module decides whether
    // callers get separate builders or share one.
    return okHttpBuilderDefault(module, registryProvider.get());
  }

  public static DefaultExtensionModule_OkHttpBuilderDefaultFactory create(
      DefaultExtensionModule module, Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_OkHttpBuilderDefaultFactory(module, registryProvider);
  }

  public static OkHttpClient.Builder okHttpBuilderDefault(DefaultExtensionModule instance,
      PluginRegistry registry) {
    // A null builder makes the check below throw NullPointerException.
    OkHttpClient.Builder builder = instance.okHttpBuilderDefault(registry);
    // The builder always passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }
}
