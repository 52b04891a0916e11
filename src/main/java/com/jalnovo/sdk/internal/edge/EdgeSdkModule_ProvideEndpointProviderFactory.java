/*
 * Supplies the EndpointProvider binding by calling EdgeSdkModule.provideEndpointProvider with a
 * ConfigurationProvider, a Provider of ServiceTransaction and a coroutine dispatcher. It follows
 * the same shape as the common-headers factory. The configuration and dispatcher are resolved in
 * get(), the transaction provider is forwarded unresolved, and a null result from the module is
 * rejected.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EdgeSdkModule_ProvideEndpointProviderFactory implements Factory<EndpointProvider> {
  private final EdgeSdkModule module;

  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EdgeSdkModule_ProvideEndpointProviderFactory(EdgeSdkModule module,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.transactionProvider = transactionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EndpointProvider get() {
    // Passing transactionProvider itself lets the endpoint provider fetch a ServiceTransaction
    // later, on each use, instead of fixing one at construction.
    return provideEndpointProvider(module, configurationProvider.get(), transactionProvider, dispatcherProvider.get());
  }

  public static EdgeSdkModule_ProvideEndpointProviderFactory create(EdgeSdkModule module,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EdgeSdkModule_ProvideEndpointProviderFactory(module, configurationProvider, transactionProvider, dispatcherProvider);
  }

  public static EndpointProvider provideEndpointProvider(EdgeSdkModule instance,
      ConfigurationProvider configurationProvider,
      Provider<ServiceTransaction> transactionProvider, CoroutineDispatcher dispatcher) {
    EndpointProvider endpointProvider = instance.provideEndpointProvider(configurationProvider, transactionProvider, dispatcher);
    // Throws NullPointerException when the module returns null, so the endpoint provider cached by
    // the component is never null.
    Preconditions.checkNotNullFromProvides(endpointProvider);
    return endpointProvider;
  }
}
