/*
 * Provides the AccessTokenProvider to a Dagger graph: get() passes the registry its provider
 * yields to the module's provides method, with no caching, so each call looks the token provider
 * up again.
 */
package com.jalnovo.sdk.session;

import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets the AccessTokenProvider from AccessTokenProviderModule, using the PluginRegistry.
 */
public final class AccessTokenProviderModule_AccessTokenProviderFactory implements Factory<AccessTokenProvider> {
  private final AccessTokenProviderModule module;

  private final Provider<PluginRegistry> registryProvider;

  public AccessTokenProviderModule_AccessTokenProviderFactory(AccessTokenProviderModule module, Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public AccessTokenProvider get() {
    // The registry provider is consulted on every call, so a registry obtained later is still
    // used.
    return accessTokenProvider(module, registryProvider.get());
  }

  public static AccessTokenProviderModule_AccessTokenProviderFactory create(AccessTokenProviderModule module, Provider<PluginRegistry> registryProvider) {
    return new AccessTokenProviderModule_AccessTokenProviderFactory(module, registryProvider);
  }

  /**
   * Shared by get() and any caller already holding a module and registry; a null result from the
   * module throws NullPointerException here.
   */
  public static AccessTokenProvider accessTokenProvider(AccessTokenProviderModule instance, PluginRegistry registry) {
    AccessTokenProvider value = instance.accessTokenProvider(registry);
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }
}
