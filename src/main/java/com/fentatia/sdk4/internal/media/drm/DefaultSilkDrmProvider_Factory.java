/*
 * Builds a DefaultSilkDrmProvider from three injected providers. Each get() call pulls a network
 * configuration provider, a DRM client and an access token provider, in that order, and passes
 * them to the constructor. create is a static shortcut for the constructor, and the factory holds
 * only the three Provider references.
 */
package com.fentatia.sdk4.internal.media.drm;

import com.fentatia.sdk4.internal.configuration.NetworkConfigurationProvider;
import com.fentatia.sdk4.internal.media.SilkDrmClient;
import com.fentatia.sdk4.internal.token.AccessTokenProvider;
import com.fentatia.shadow.dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSilkDrmProvider_Factory implements Factory<DefaultSilkDrmProvider> {
  private final Provider<NetworkConfigurationProvider> networkConfigurationProvider;

  private final Provider<SilkDrmClient> clientProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  public DefaultSilkDrmProvider_Factory(
      Provider<NetworkConfigurationProvider> networkConfigurationProvider,
      Provider<SilkDrmClient> clientProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.clientProvider = clientProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public DefaultSilkDrmProvider get() {
    // Nothing is cached here, so every call yields a new DefaultSilkDrmProvider; whether the
    // dependencies are shared depends on the providers passed in.
    return new DefaultSilkDrmProvider(
        networkConfigurationProvider.get(), clientProvider.get(), accessTokenProvider.get());
  }

  public static DefaultSilkDrmProvider_Factory create(
      Provider<NetworkConfigurationProvider> networkConfigurationProvider,
      Provider<SilkDrmClient> clientProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    return new DefaultSilkDrmProvider_Factory(networkConfigurationProvider, clientProvider, accessTokenProvider);
  }
}
