/*
 * Supplies the ICommonHeadersProvider binding by calling
 * EdgeSdkModule.provideCommonHeadersProvider. get() resolves the configuration and the dispatcher
 * immediately but forwards the ServiceTransaction Provider unresolved. The static method rejects a
 * null result before returning it.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EdgeSdkModule_ProvideCommonHeadersProviderFactory implements Factory<ICommonHeadersProvider> {
  private final EdgeSdkModule module;

  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EdgeSdkModule_ProvideCommonHeadersProviderFactory(EdgeSdkModule module,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.transactionProvider = transactionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ICommonHeadersProvider get() {
    // transactionProvider is passed as it is, without get(), so building the headers provider
    // creates no ServiceTransaction; the module decides when to ask for one.
    return provideCommonHeadersProvider(module, configurationProvider.get(), transactionProvider, dispatcherProvider.get());
  }

  public static EdgeSdkModule_ProvideCommonHeadersProviderFactory create(EdgeSdkModule module,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EdgeSdkModule_ProvideCommonHeadersProviderFactory(module, configurationProvider, transactionProvider, dispatcherProvider);
  }

  public static ICommonHeadersProvider provideCommonHeadersProvider(EdgeSdkModule instance,
      ConfigurationProvider configurationProvider,
      Provider<ServiceTransaction> transactionProvider, CoroutineDispatcher dispatcher) {
    ICommonHeadersProvider commonHeadersProvider = instance.provideCommonHeadersProvider(configurationProvider, transactionProvider, dispatcher);
    // Throws NullPointerException if the module method returned null, so get() never yields null.
    Preconditions.checkNotNullFromProvides(commonHeadersProvider);
    return commonHeadersProvider;
  }
}
