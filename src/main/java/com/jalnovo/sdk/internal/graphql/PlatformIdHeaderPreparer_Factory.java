/*
 * Supplies PlatformIdHeaderPreparer objects to Dagger. The constructor or create() stores two
 * providers, and each get() goes through newInstance(), which is the only place the preparer's
 * constructor is called. Nothing is cached here, so every get() yields a new preparer.
 */
package com.jalnovo.sdk.internal.graphql;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PlatformIdHeaderPreparer. The transaction provider itself is handed on, so the preparer
 * takes a transaction on each request; the configuration is requested on every get().
 */
public final class PlatformIdHeaderPreparer_Factory implements Factory<PlatformIdHeaderPreparer> {
  /**
   * Never resolved in this class: the preparer receives this same Provider object.
   */
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  public PlatformIdHeaderPreparer_Factory(Provider<ServiceTransaction> transactionProvider,
      Provider<ConfigurationProvider> configurationProvider) {
    this.transactionProvider = transactionProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PlatformIdHeaderPreparer get() {
    // Because configurationProvider is resolved here, a failure while obtaining the configuration
    // is thrown from get(), not from building the factory.
    return newInstance(transactionProvider, configurationProvider.get());
  }

  public static PlatformIdHeaderPreparer_Factory create(
      Provider<ServiceTransaction> transactionProvider,
      Provider<ConfigurationProvider> configurationProvider) {
    return new PlatformIdHeaderPreparer_Factory(transactionProvider, configurationProvider);
  }

  public static PlatformIdHeaderPreparer newInstance(
      Provider<ServiceTransaction> transactionProvider, ConfigurationProvider configurationProvider) {
    return new PlatformIdHeaderPreparer(transactionProvider, configurationProvider);
  }
}
