/*
 * create stores three providers, and get builds an API through newInstance. It resolves the
 * manager and the dispatcher but passes the transaction provider on as it is.
 */
package com.jalnovo.sdk.customerservice;

import com.jalnovo.sdk.internal.customerservice.CustomerServiceManager;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for DefaultCustomerServiceApi: a new API on every get(); the transaction stays a
 * Provider, so each call of the API takes its own.
 */
public final class DefaultCustomerServiceApi_Factory implements Factory<DefaultCustomerServiceApi> {
  /**
   * Kept as a Provider and never resolved here; the API itself calls get for each request.
   */
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<CustomerServiceManager> managerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultCustomerServiceApi_Factory(Provider<ServiceTransaction> transactionProvider,
      Provider<CustomerServiceManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.transactionProvider = transactionProvider;
    this.managerProvider = managerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultCustomerServiceApi get() {
    // The manager and the dispatcher are resolved once per get, so each API keeps the same ones
    // for its whole life.
    return newInstance(transactionProvider, managerProvider.get(), dispatcherProvider.get());
  }

  public static DefaultCustomerServiceApi_Factory create(
      Provider<ServiceTransaction> transactionProvider,
      Provider<CustomerServiceManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultCustomerServiceApi_Factory(transactionProvider, managerProvider, dispatcherProvider);
  }

  /**
   * Builds the API from already resolved values, so callers outside the factory can pass their own
   * transaction provider.
   */
  public static DefaultCustomerServiceApi newInstance(
      Provider<ServiceTransaction> transactionProvider, CustomerServiceManager manager,
      CoroutineDispatcher dispatcher) {
    return new DefaultCustomerServiceApi(transactionProvider, manager, dispatcher);
  }
}
