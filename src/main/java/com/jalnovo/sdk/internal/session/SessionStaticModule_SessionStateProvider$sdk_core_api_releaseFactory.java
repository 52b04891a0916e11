/*
 * Dagger factory that builds an InternalSessionStateProvider through the static module method
 * SessionStaticModule.sessionStateProvider$sdk_core_api_release. It holds five providers. get()
 * resolves four of them to instances at call time but passes the ServiceTransaction provider
 * itself, so the module's product receives a Provider rather than a transaction. The static create
 * and the static helper let callers build the factory, or invoke the module method, without
 * holding a factory instance.
 */
package com.jalnovo.sdk.internal.session;

import com.jalvivik.core.networking.converters.Converter;
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration;
import com.jalnovo.sdk.internal.core.Storage;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionStaticModule_SessionStateProvider$sdk_core_api_releaseFactory implements Factory<InternalSessionStateProvider> {
  /**
   * Passed on unresolved, unlike the other four providers, so each get() hands the module a
   * Provider rather than a ServiceTransaction.
   */
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<BootstrapConfiguration> bootstrapConfigurationProvider;

  private final Provider<SessionInfoUpdater> sessionInfoUpdaterProvider;

  private final Provider<Converter> converterProvider;

  public SessionStaticModule_SessionStateProvider$sdk_core_api_releaseFactory(
      Provider<ServiceTransaction> transactionProvider, Provider<Storage> storageProvider,
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<SessionInfoUpdater> sessionInfoUpdaterProvider,
      Provider<Converter> converterProvider) {
    this.transactionProvider = transactionProvider;
    this.storageProvider = storageProvider;
    this.bootstrapConfigurationProvider = bootstrapConfigurationProvider;
    this.sessionInfoUpdaterProvider = sessionInfoUpdaterProvider;
    this.converterProvider = converterProvider;
  }

  public static SessionStaticModule_SessionStateProvider$sdk_core_api_releaseFactory create(
      Provider<ServiceTransaction> transactionProvider, Provider<Storage> storageProvider,
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<SessionInfoUpdater> sessionInfoUpdaterProvider,
      Provider<Converter> converterProvider) {
    return new SessionStaticModule_SessionStateProvider$sdk_core_api_releaseFactory(transactionProvider, storageProvider, bootstrapConfigurationProvider, sessionInfoUpdaterProvider, converterProvider);
  }

  public static InternalSessionStateProvider sessionStateProvider$sdk_core_api_release(
      Provider<ServiceTransaction> transactionProvider, Storage storage,
      BootstrapConfiguration bootstrapConfiguration, SessionInfoUpdater sessionInfoUpdater,
      Converter converter) {
    InternalSessionStateProvider proxyInstance = SessionStaticModule.sessionStateProvider$sdk_core_api_release(transactionProvider, storage, bootstrapConfiguration, sessionInfoUpdater, converter);
    // Dagger's check throws NullPointerException if the module method returned null, so neither
    // this helper nor get() ever yields null.
    Preconditions.checkNotNullFromProvides(proxyInstance);
    return proxyInstance;
  }

  @Override
  public InternalSessionStateProvider get() {
    // Each call resolves storage, configuration, session info updater and converter anew from
    // their providers. Whether those instances are shared depends on how their bindings are
    // scoped.
    return sessionStateProvider$sdk_core_api_release(transactionProvider, storageProvider.get(), bootstrapConfigurationProvider.get(), sessionInfoUpdaterProvider.get(), converterProvider.get());
  }
}
