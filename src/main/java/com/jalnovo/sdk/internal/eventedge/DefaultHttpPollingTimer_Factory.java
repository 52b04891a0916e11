/*
 * Dagger factory for DefaultHttpPollingTimer. get resolves the configuration provider and passes
 * it, together with the still-unresolved ServiceTransaction provider, to newInstance, which calls
 * the constructor.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DefaultHttpPollingTimer_Factory implements Factory<DefaultHttpPollingTimer> {
  private final Provider<RxConfigurationProvider> configurationProvider;

  /**
   * Handed to the timer as a Provider and never resolved by this factory.
   */
  private final Provider<ServiceTransaction> transactionProvider;

  public DefaultHttpPollingTimer_Factory(Provider<RxConfigurationProvider> configurationProvider,
      Provider<ServiceTransaction> transactionProvider) {
    this.configurationProvider = configurationProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public DefaultHttpPollingTimer get() {
    // Builds a new timer on every call, and configurationProvider.get runs once per call.
    return newInstance(configurationProvider.get(), transactionProvider);
  }

  /**
   * Only stores the two providers; nothing is resolved until get is called.
   */
  public static DefaultHttpPollingTimer_Factory create(
      Provider<RxConfigurationProvider> configurationProvider,
      Provider<ServiceTransaction> transactionProvider) {
    return new DefaultHttpPollingTimer_Factory(configurationProvider, transactionProvider);
  }

  public static DefaultHttpPollingTimer newInstance(RxConfigurationProvider configurationProvider,
      Provider<ServiceTransaction> transactionProvider) {
    return new DefaultHttpPollingTimer(configurationProvider, transactionProvider);
  }
}
