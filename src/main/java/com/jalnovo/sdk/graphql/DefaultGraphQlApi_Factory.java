/*
 * Builds DefaultGraphQlApi instances from four providers. The component calls create once with its
 * providers. Each later get() resolves the manager, tracer and dispatcher at that moment. It
 * passes them to newInstance together with the transaction provider, which stays unresolved, and
 * newInstance only calls the constructor.
 */
package com.jalnovo.sdk.graphql;

import com.jalnovo.sdk.internal.graphql.ApolloGraphQlManager;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.trace.SdkTracer;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultGraphQlApi_Factory implements Factory<DefaultGraphQlApi> {
  /**
   * Passed on as a Provider and never resolved in get(), so DefaultGraphQlApi itself decides when,
   * and how often, a ServiceTransaction is obtained.
   */
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<ApolloGraphQlManager> graphQlManagerProvider;

  private final Provider<SdkTracer> sdkTracerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultGraphQlApi_Factory(Provider<ServiceTransaction> transactionProvider,
      Provider<ApolloGraphQlManager> graphQlManagerProvider, Provider<SdkTracer> sdkTracerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.transactionProvider = transactionProvider;
    this.graphQlManagerProvider = graphQlManagerProvider;
    this.sdkTracerProvider = sdkTracerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultGraphQlApi get() {
    // Nothing is cached here, so every call yields a new DefaultGraphQlApi; a single shared
    // instance exists only when a memoizing wrapper sits around this factory.
    return newInstance(transactionProvider, graphQlManagerProvider.get(), sdkTracerProvider.get(), dispatcherProvider.get());
  }

  public static DefaultGraphQlApi_Factory create(
      Provider<ServiceTransaction> transactionProvider,
      Provider<ApolloGraphQlManager> graphQlManagerProvider, Provider<SdkTracer> sdkTracerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultGraphQlApi_Factory(transactionProvider, graphQlManagerProvider, sdkTracerProvider, dispatcherProvider);
  }

  public static DefaultGraphQlApi newInstance(
      Provider<ServiceTransaction> transactionProvider, ApolloGraphQlManager graphQlManager,
      SdkTracer sdkTracer, CoroutineDispatcher dispatcher) {
    return new DefaultGraphQlApi(transactionProvider, graphQlManager, sdkTracer, dispatcher);
  }
}
