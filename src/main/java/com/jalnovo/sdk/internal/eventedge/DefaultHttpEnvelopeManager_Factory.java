/*
 * Dagger factory that builds a DefaultHttpEnvelopeManager from seven injected providers. create
 * wraps the providers in a factory, get resolves six of them and calls newInstance, and
 * newInstance passes everything to the manager's constructor in one fixed argument order. The
 * ServiceTransaction provider is handed on unresolved, so the manager receives the Provider itself
 * rather than a single resolved transaction.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DefaultHttpEnvelopeManager_Factory implements Factory<DefaultHttpEnvelopeManager> {
  /**
   * Kept as a Provider and never resolved by this factory; get passes it along as it is.
   */
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<HttpEnvelopeClient> clientProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<EventEdgeFilterCache> eventEdgeFilterCacheProvider;

  private final Provider<HttpPollingTimer> pollTimerProvider;

  private final Provider<EnvelopeBufferFactory> envelopeBufferFactoryProvider;

  private final Provider<RxConfigurationProvider> configurationProvider;

  public DefaultHttpEnvelopeManager_Factory(Provider<ServiceTransaction> transactionProvider,
      Provider<HttpEnvelopeClient> clientProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<EventEdgeFilterCache> eventEdgeFilterCacheProvider,
      Provider<HttpPollingTimer> pollTimerProvider,
      Provider<EnvelopeBufferFactory> envelopeBufferFactoryProvider,
      Provider<RxConfigurationProvider> configurationProvider) {
    this.transactionProvider = transactionProvider;
    this.clientProvider = clientProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.eventEdgeFilterCacheProvider = eventEdgeFilterCacheProvider;
    this.pollTimerProvider = pollTimerProvider;
    this.envelopeBufferFactoryProvider = envelopeBufferFactoryProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public DefaultHttpEnvelopeManager get() {
    // Each call resolves the six other providers once, in argument order, and builds a new
    // manager. Whether those dependencies are shared across calls depends on how each provider is
    // scoped where it is bound.
    return newInstance(transactionProvider, clientProvider.get(), accessTokenProvider.get(), eventEdgeFilterCacheProvider.get(), pollTimerProvider.get(), envelopeBufferFactoryProvider.get(), configurationProvider.get());
  }

  /**
   * Only stores the providers without resolving any of them, so no dependency is created until get
   * runs.
   */
  public static DefaultHttpEnvelopeManager_Factory create(
      Provider<ServiceTransaction> transactionProvider,
      Provider<HttpEnvelopeClient> clientProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<EventEdgeFilterCache> eventEdgeFilterCacheProvider,
      Provider<HttpPollingTimer> pollTimerProvider,
      Provider<EnvelopeBufferFactory> envelopeBufferFactoryProvider,
      Provider<RxConfigurationProvider> configurationProvider) {
    return new DefaultHttpEnvelopeManager_Factory(transactionProvider, clientProvider, accessTokenProvider, eventEdgeFilterCacheProvider, pollTimerProvider, envelopeBufferFactoryProvider, configurationProvider);
  }

  /**
   * Takes already-resolved dependencies except the transaction, which stays a Provider; the
   * parameter names end in Provider even though the other six are plain instances. Changing the
   * manager's constructor means updating this method, get and create together.
   */
  public static DefaultHttpEnvelopeManager newInstance(
      Provider<ServiceTransaction> transactionProvider, HttpEnvelopeClient clientProvider,
      AccessTokenProvider accessTokenProvider, EventEdgeFilterCache eventEdgeFilterCacheProvider,
      HttpPollingTimer pollTimerProvider, EnvelopeBufferFactory envelopeBufferFactoryProvider,
      RxConfigurationProvider configurationProvider) {
    return new DefaultHttpEnvelopeManager(transactionProvider, clientProvider, accessTokenProvider, eventEdgeFilterCacheProvider, pollTimerProvider, envelopeBufferFactoryProvider, configurationProvider);
  }
}
