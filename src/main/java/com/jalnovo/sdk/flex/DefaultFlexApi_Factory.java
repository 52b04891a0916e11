/*
 * Supplies DefaultFlexApi instances to the dependency graph from three providers. Each get()
 * resolves the manager and dispatcher at call time, but passes the ServiceTransaction provider
 * through unresolved so DefaultFlexApi can obtain transactions itself later.
 */
package com.jalnovo.sdk.flex;

import com.jalnovo.sdk.internal.flex.FlexManager;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultFlexApi_Factory implements Factory<DefaultFlexApi> {
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<FlexManager> managerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultFlexApi_Factory(Provider<ServiceTransaction> transactionProvider,
      Provider<FlexManager> managerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.transactionProvider = transactionProvider;
    this.managerProvider = managerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static DefaultFlexApi_Factory create(Provider<ServiceTransaction> transactionProvider,
      Provider<FlexManager> managerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultFlexApi_Factory(transactionProvider, managerProvider, dispatcherProvider);
  }

  /**
   * Takes the transaction as a Provider rather than a value, so any caller building DefaultFlexApi
   * without this factory must also pass a provider.
   */
  public static DefaultFlexApi newInstance(Provider<ServiceTransaction> transactionProvider,
      FlexManager manager, CoroutineDispatcher dispatcher) {
    return new DefaultFlexApi(transactionProvider, manager, dispatcher);
  }

  @Override
  public DefaultFlexApi get() {
    // Nothing is cached: every get() builds a new DefaultFlexApi, and a single shared instance
    // only comes from wrapping this factory, as the component does with DoubleCheck.
    return newInstance(transactionProvider, managerProvider.get(), dispatcherProvider.get());
  }
}
