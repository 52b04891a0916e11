/*
 * Dagger factory for EnvelopeBufferFactory, following the same create, get and newInstance
 * sequence as the other factories here. create only stores six providers. get resolves five of
 * them (configuration, client, access token, session reference table and status transformer) and
 * calls newInstance with those plus the ServiceTransaction provider, which stays unresolved.
 * newInstance then calls the constructor with the arguments in that same order.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EnvelopeBufferFactory_Factory implements Factory<EnvelopeBufferFactory> {
  private final Provider<RxConfigurationProvider> configurationProvider;

  /**
   * The only dependency passed on as a Provider rather than as a resolved instance.
   */
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<HttpEnvelopeClient> clientProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<SessionReferenceTable> sessionReferenceTableProvider;

  private final Provider<EnvelopeStatusTransformer> statusTransformerProvider;

  public EnvelopeBufferFactory_Factory(Provider<RxConfigurationProvider> configurationProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<HttpEnvelopeClient> clientProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionReferenceTable> sessionReferenceTableProvider,
      Provider<EnvelopeStatusTransformer> statusTransformerProvider) {
    this.configurationProvider = configurationProvider;
    this.transactionProvider = transactionProvider;
    this.clientProvider = clientProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.sessionReferenceTableProvider = sessionReferenceTableProvider;
    this.statusTransformerProvider = statusTransformerProvider;
  }

  @Override
  public EnvelopeBufferFactory get() {
    // Resolves the five other providers on each call, in argument order, and returns a new
    // EnvelopeBufferFactory. A change to the constructor signature means updating this line,
    // create and newInstance together.
    return newInstance(configurationProvider.get(), transactionProvider, clientProvider.get(), accessTokenProvider.get(), sessionReferenceTableProvider.get(), statusTransformerProvider.get());
  }

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependencies.
   */
  public static EnvelopeBufferFactory_Factory create(
      Provider<RxConfigurationProvider> configurationProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<HttpEnvelopeClient> clientProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionReferenceTable> sessionReferenceTableProvider,
      Provider<EnvelopeStatusTransformer> statusTransformerProvider) {
    return new EnvelopeBufferFactory_Factory(configurationProvider, transactionProvider, clientProvider, accessTokenProvider, sessionReferenceTableProvider, statusTransformerProvider);
  }

  /**
   * The parameter names end in Provider, but every one except transactionProvider is already a
   * resolved instance.
   */
  public static EnvelopeBufferFactory newInstance(
      RxConfigurationProvider configurationProvider,
      Provider<ServiceTransaction> transactionProvider, HttpEnvelopeClient clientProvider,
      AccessTokenProvider accessTokenProvider, SessionReferenceTable sessionReferenceTableProvider,
      EnvelopeStatusTransformer statusTransformerProvider) {
    return new EnvelopeBufferFactory(configurationProvider, transactionProvider, clientProvider, accessTokenProvider, sessionReferenceTableProvider, statusTransformerProvider);
  }
}
