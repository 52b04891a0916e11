/*
 * Creates DefaultApolloGraphQlManager instances from eight providers covering access context,
 * configuration, the EdgeSdk container, custom scalar adapters, tracing, conversion, SDK extension
 * handling and request preparation. The constructor or create() stores the providers unchanged.
 * Each get() then resolves all eight in a fixed order and passes the results to newInstance, which
 * calls the manager's constructor. Nothing is cached here, so how long a manager lives depends on
 * whoever holds this factory.
 */
package com.jalnovo.sdk.internal.graphql;

import com.jalnovo.sdk.edge.EdgeSdkContainer;
import com.jalnovo.sdk.edge.request.RequestPreparer;
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.graphql.adapters.CustomScalarTypeAdapterProvider;
import com.jalnovo.sdk.internal.networking.ConverterProvider;
import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.trace.SdkTracer;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class DefaultApolloGraphQlManager_Factory implements Factory<DefaultApolloGraphQlManager> {
  private final Provider<AccessContextUpdater> accessContextUpdaterProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<EdgeSdkContainer> edgeSdkContainerProvider;

  private final Provider<CustomScalarTypeAdapterProvider> adapterProvider;

  private final Provider<SdkTracer> sdkTracerProvider;

  private final Provider<ConverterProvider> converterProvider;

  private final Provider<GraphQlSDKExtensionHandler> gqlSDKExtensionHandlerProvider;

  /**
   * The whole preparer list is a single dependency: get() asks this provider once per manager and
   * hands the list over as one value.
   */
  private final Provider<List<RequestPreparer>> requestPreparersProvider;

  public DefaultApolloGraphQlManager_Factory(
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<EdgeSdkContainer> edgeSdkContainerProvider,
      Provider<CustomScalarTypeAdapterProvider> adapterProvider,
      Provider<SdkTracer> sdkTracerProvider, Provider<ConverterProvider> converterProvider,
      Provider<GraphQlSDKExtensionHandler> gqlSDKExtensionHandlerProvider,
      Provider<List<RequestPreparer>> requestPreparersProvider) {
    this.accessContextUpdaterProvider = accessContextUpdaterProvider;
    this.configurationProvider = configurationProvider;
    this.edgeSdkContainerProvider = edgeSdkContainerProvider;
    this.adapterProvider = adapterProvider;
    this.sdkTracerProvider = sdkTracerProvider;
    this.converterProvider = converterProvider;
    this.gqlSDKExtensionHandlerProvider = gqlSDKExtensionHandlerProvider;
    this.requestPreparersProvider = requestPreparersProvider;
  }

  @Override
  public DefaultApolloGraphQlManager get() {
    // Resolves all eight providers on every call, in constructor order, so a new manager is built
    // each time. Java evaluates arguments from left to right, so if one provider throws, the
    // providers after it are not called and no manager is created.
    return newInstance(accessContextUpdaterProvider.get(), configurationProvider.get(), edgeSdkContainerProvider.get(), adapterProvider.get(), sdkTracerProvider.get(), converterProvider.get(), gqlSDKExtensionHandlerProvider.get(), requestPreparersProvider.get());
  }

  public static DefaultApolloGraphQlManager_Factory create(
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<EdgeSdkContainer> edgeSdkContainerProvider,
      Provider<CustomScalarTypeAdapterProvider> adapterProvider,
      Provider<SdkTracer> sdkTracerProvider, Provider<ConverterProvider> converterProvider,
      Provider<GraphQlSDKExtensionHandler> gqlSDKExtensionHandlerProvider,
      Provider<List<RequestPreparer>> requestPreparersProvider) {
    // Only stores the providers; none of them is resolved until get() is called.
    return new DefaultApolloGraphQlManager_Factory(accessContextUpdaterProvider, configurationProvider, edgeSdkContainerProvider, adapterProvider, sdkTracerProvider, converterProvider, gqlSDKExtensionHandlerProvider, requestPreparersProvider);
  }

  /**
   * Takes resolved instances rather than providers, so a caller that already has the objects can
   * build a manager without wiring any providers.
   */
  public static DefaultApolloGraphQlManager newInstance(
      AccessContextUpdater accessContextUpdaterProvider,
      ConfigurationProvider configurationProvider, EdgeSdkContainer edgeSdkContainerProvider,
      CustomScalarTypeAdapterProvider adapterProvider, SdkTracer sdkTracerProvider,
      ConverterProvider converterProvider, GraphQlSDKExtensionHandler gqlSDKExtensionHandler,
      List<RequestPreparer> requestPreparersProvider) {
    // The argument order matches the parameter order exactly, one value for each of the eight
    // dependencies.
    return new DefaultApolloGraphQlManager(accessContextUpdaterProvider, configurationProvider, edgeSdkContainerProvider, adapterProvider, sdkTracerProvider, converterProvider, gqlSDKExtensionHandler, requestPreparersProvider);
  }
}
