/*
 * Creates DefaultCustomerServiceManager instances from four providers. get() resolves the edge SDK
 * container, the access-token provider and the converter provider. It passes the
 * ServiceTransaction provider through unresolved, so the manager decides when and how often to
 * obtain a transaction. newInstance does the construction for a caller that already holds the
 * three resolved values.
 */
package com.jalnovo.sdk.internal.customerservice;

import com.jalnovo.sdk.edge.EdgeSdkContainer;
import com.jalnovo.sdk.internal.networking.ConverterProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCustomerServiceManager_Factory implements Factory<DefaultCustomerServiceManager> {
  /**
   * Kept as a Provider and never resolved in this class, so the same provider object goes to every
   * manager it creates.
   */
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<EdgeSdkContainer> edgeSdkContainerProvider;

  private final Provider<AccessTokenProvider> tokenProvider;

  private final Provider<ConverterProvider> convertersProvider;

  public DefaultCustomerServiceManager_Factory(Provider<ServiceTransaction> transactionProvider,
      Provider<EdgeSdkContainer> edgeSdkContainerProvider,
      Provider<AccessTokenProvider> tokenProvider,
      Provider<ConverterProvider> convertersProvider) {
    this.transactionProvider = transactionProvider;
    this.edgeSdkContainerProvider = edgeSdkContainerProvider;
    this.tokenProvider = tokenProvider;
    this.convertersProvider = convertersProvider;
  }

  public static DefaultCustomerServiceManager_Factory create(
      Provider<ServiceTransaction> transactionProvider,
      Provider<EdgeSdkContainer> edgeSdkContainerProvider,
      Provider<AccessTokenProvider> tokenProvider,
      Provider<ConverterProvider> convertersProvider) {
    return new DefaultCustomerServiceManager_Factory(transactionProvider, edgeSdkContainerProvider, tokenProvider, convertersProvider);
  }

  /**
   * Takes the transaction provider as is and the other three dependencies as resolved objects,
   * matching the manager's constructor.
   */
  public static DefaultCustomerServiceManager newInstance(
      Provider<ServiceTransaction> transactionProvider, EdgeSdkContainer edgeSdkContainer,
      AccessTokenProvider tokenProvider, ConverterProvider convertersProvider) {
    return new DefaultCustomerServiceManager(transactionProvider, edgeSdkContainer, tokenProvider, convertersProvider);
  }

  @Override
  public DefaultCustomerServiceManager get() {
    // A new manager is built on each call. Sharing one manager depends on the caller wrapping this
    // factory, as the plugin component does with DoubleCheck.
    return newInstance(transactionProvider, edgeSdkContainerProvider.get(), tokenProvider.get(), convertersProvider.get());
  }
}
