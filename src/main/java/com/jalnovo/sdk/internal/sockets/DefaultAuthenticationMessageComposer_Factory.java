/*
 * Dagger factory for DefaultAuthenticationMessageComposer, holding four providers. On get(), the
 * configuration and access token providers are resolved to instances right away. The
 * ServiceTransaction and SessionInfoExtension providers are handed over unresolved, so the
 * composer decides when to look those up. create() builds a new factory on each call, and
 * newInstance() lets callers supply already resolved configuration and token objects directly.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.session.SessionInfoExtension;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAuthenticationMessageComposer_Factory implements Factory<DefaultAuthenticationMessageComposer> {
  /**
   * Never resolved here; the provider object itself is what the composer receives.
   */
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<SessionInfoExtension> sessionInfoExtensionProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<AccessTokenProvider> tokenProvider;

  public DefaultAuthenticationMessageComposer_Factory(
      Provider<ServiceTransaction> transactionProvider,
      Provider<SessionInfoExtension> sessionInfoExtensionProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<AccessTokenProvider> tokenProvider) {
    this.transactionProvider = transactionProvider;
    this.sessionInfoExtensionProvider = sessionInfoExtensionProvider;
    this.configurationProvider = configurationProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public DefaultAuthenticationMessageComposer get() {
    // The argument order here must match the DefaultAuthenticationMessageComposer constructor: the
    // two Provider parameters first, then the two resolved instances.
    return newInstance(transactionProvider, sessionInfoExtensionProvider, configurationProvider.get(), tokenProvider.get());
  }

  public static DefaultAuthenticationMessageComposer_Factory create(
      Provider<ServiceTransaction> transactionProvider,
      Provider<SessionInfoExtension> sessionInfoExtensionProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<AccessTokenProvider> tokenProvider) {
    return new DefaultAuthenticationMessageComposer_Factory(transactionProvider, sessionInfoExtensionProvider, configurationProvider, tokenProvider);
  }

  /**
   * Performs no null checks, so whatever is passed reaches the constructor as is.
   */
  public static DefaultAuthenticationMessageComposer newInstance(
      Provider<ServiceTransaction> transactionProvider,
      Provider<SessionInfoExtension> sessionInfoExtensionProvider,
      ConfigurationProvider configurationProvider, AccessTokenProvider tokenProvider) {
    return new DefaultAuthenticationMessageComposer(transactionProvider, sessionInfoExtensionProvider, configurationProvider, tokenProvider);
  }
}
