/*
 * Wires the GraphQL plugin's object graph from a single PluginRegistry supplied through the
 * builder. build() creates fresh module objects and a component whose initialize method links
 * every provider in dependency order. Most leaf values are drawn from the registry through the
 * extension module. Providers wrapped by DoubleCheck hand out one instance per component, while
 * the unwrapped ones produce a new value on each request. inject pulls the API, the GraphQL
 * converter provider and the scalar adapter provider from this graph and writes them into a
 * GraphQlPlugin.
 */
package com.jalnovo.sdk.graphql.internal;

import com.jalnovo.sdk.content.GraphQlConverterProvider;
import com.jalnovo.sdk.content.GraphQlConverterProvider_Factory;
import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer;
import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer_Factory;
import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.edge.EdgeSdkContainer;
import com.jalnovo.sdk.edge.EdgeSdkFactory;
import com.jalnovo.sdk.edge.request.RequestPreparer;
import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider;
import com.jalnovo.sdk.graphql.DefaultGraphQlApi;
import com.jalnovo.sdk.graphql.DefaultGraphQlApi_Factory;
import com.jalnovo.sdk.graphql.GraphQlApi;
import com.jalnovo.sdk.graphql.GraphQlPlugin;
import com.jalnovo.sdk.graphql.GraphQlPlugin_MembersInjector;
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule_ProvideIoDispatcherFactory;
import com.jalnovo.sdk.internal.core.Storage;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideCommonHeadersProviderFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideEdgeSdkFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideEdgeSdkFactoryFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideEndpointProviderFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideTokenProviderFactory;
import com.jalnovo.sdk.internal.edge.EndpointProvider;
import com.jalnovo.sdk.internal.edge.ICommonHeadersProvider;
import com.jalnovo.sdk.internal.graphql.ApolloGraphQlManager;
import com.jalnovo.sdk.internal.graphql.DefaultApolloGraphQlManager;
import com.jalnovo.sdk.internal.graphql.DefaultApolloGraphQlManager_Factory;
import com.jalnovo.sdk.internal.graphql.GraphQlRequestPreparerModule;
import com.jalnovo.sdk.internal.graphql.GraphQlRequestPreparerModule_ProvideRequestPreparersFactory;
import com.jalnovo.sdk.internal.graphql.GraphQlSDKExtensionHandler;
import com.jalnovo.sdk.internal.graphql.GraphQlSDKExtensionHandler_Factory;
import com.jalnovo.sdk.internal.graphql.LocationHeaderPreparer;
import com.jalnovo.sdk.internal.graphql.LocationHeaderPreparer_Factory;
import com.jalnovo.sdk.internal.graphql.PlatformIdHeaderPreparer;
import com.jalnovo.sdk.internal.graphql.PlatformIdHeaderPreparer_Factory;
import com.jalnovo.sdk.internal.graphql.adapters.CustomScalarTypeAdapterProvider;
import com.jalnovo.sdk.internal.graphql.adapters.CustomScalarTypeAdapterProvider_Factory;
import com.jalnovo.sdk.internal.location.DefaultLocationResolver;
import com.jalnovo.sdk.internal.location.DefaultLocationResolver_Factory;
import com.jalnovo.sdk.internal.location.LocationResolver;
import com.jalnovo.sdk.internal.networking.ConverterProvider;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ConfigurationFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ConverterProviderFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_GetGeoProviderFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_GetSdkInstanceIdFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_GetSdkTracerFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_GetSessionInfoExtensionFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_RxConfigurationFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ServiceTransactionFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_StorageFactory;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.session.SessionInfoUpdater;
import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.location.GeoProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.jalnovo.sdk.session.AccessContextUpdaterModule;
import com.jalnovo.sdk.session.AccessContextUpdaterModule_AccessContextUpdaterFactory;
import com.jalnovo.sdk.session.AccessTokenProviderModule;
import com.jalnovo.sdk.session.AccessTokenProviderModule_AccessTokenProviderFactory;
import com.jalnovo.sdk.trace.SdkTracer;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

public final class DaggerGraphQlComponent {
  /**
   * Each call returns a new, empty builder, and registry must be set on it before build().
   */
  public static GraphQlComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements GraphQlComponent.Builder {
    /**
     * The only input the graph takes from outside; every module object is created inside build().
     */
    private PluginRegistry registry;

    private Builder() {
    }

    @Override
    public Builder registry(PluginRegistry registry) {
      // Null is rejected at once with a NullPointerException, so build() later sees either a real
      // registry or one that was never set.
      this.registry = Objects.requireNonNull(registry);
      return this;
    }

    @Override
    public GraphQlComponent build() {
      // Fails when no registry was supplied
      Preconditions.checkBuilderRequirement(registry, PluginRegistry.class);
      // Every build() makes new module objects and a new component, so memoized objects are shared
      // within one component but never between two built components.
      return new GraphQlComponentImpl(new DefaultExtensionModule(), new AccessTokenProviderModule(), new AccessContextUpdaterModule(), new CoroutineDispatcherModule(), new GraphQlRequestPreparerModule(), new EdgeSdkModule(), registry);
    }
  }

  /**
   * Holds one provider per binding. The constructor fills them all through initialize, so none is
   * null once construction returns.
   */
  public static final class GraphQlComponentImpl implements GraphQlComponent {
    private final GraphQlComponentImpl graphQlComponentImpl = this;

    /**
     * Wraps the supplied registry as a provider that returns that same object on every get(); most
     * extension-module bindings read from it.
     */
    private Provider<PluginRegistry> registryProvider;

    /**
     * Not memoized: each get() calls the module method again instead of returning a cached value,
     * and the API and both header preparers each make their own request.
     */
    private Provider<ServiceTransaction> serviceTransactionProvider;

    private Provider<AccessContextUpdater> accessContextUpdaterProvider;

    private Provider<Storage> storageProvider;

    /**
     * Unscoped, so the Apollo manager and the API each obtain their tracer through a separate call
     * into the extension module.
     */
    private Provider<SdkTracer> getSdkTracerProvider;

    private Provider<GraphQlSDKExtensionHandler> graphQlSDKExtensionHandlerProvider;

    private Provider<ConfigurationProvider> configurationProvider;

    /**
     * Read only when the memoized edge SDK is first built, so in practice it is consumed once per
     * component.
     */
    private Provider<String> getSdkInstanceIdProvider;

    private Provider<AccessTokenProvider> accessTokenProvider;

    private Provider<DefaultTokenProvider> provideTokenProvider;

    private Provider<RxConfigurationProvider> rxConfigurationProvider;

    private Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    private Provider<GeoProvider> getGeoProvider;

    private Provider<DefaultLocationResolver> defaultLocationResolverProvider;

    private Provider<LocationResolver> locationResolverProvider;

    private Provider<LocationHeaderPreparer> locationHeaderPreparerProvider;

    private Provider<PlatformIdHeaderPreparer> platformIdHeaderPreparerProvider;

    /**
     * Each get() assembles the list from newly created location and platform-id preparers, since
     * none of these three providers is memoized; the memoized Apollo manager asks for it once.
     */
    private Provider<List<RequestPreparer>> provideRequestPreparersProvider;

    private Provider<EndpointProvider> provideEndpointProvider;

    private Provider<ICommonHeadersProvider> provideCommonHeadersProvider;

    private Provider<OkHttpClient> okHttpBuilderEdgeSdkProvider;

    private Provider<EdgeSdkFactory> provideEdgeSdkFactoryProvider;

    private Provider<EdgeSdk> provideEdgeSdkProvider;

    private Provider<DefaultEdgeSdkContainer> defaultEdgeSdkContainerProvider;

    private Provider<EdgeSdkContainer> bindEdgeSdkContainerProvider;

    private Provider<SessionInfoUpdater> getSessionInfoExtensionProvider;

    /**
     * The scalar adapter provider, the GraphQL converter provider and the Apollo manager all
     * receive this same memoized instance.
     */
    private Provider<ConverterProvider> converterProvider;

    private Provider<DefaultApolloGraphQlManager> defaultApolloGraphQlManagerProvider;

    private Provider<ApolloGraphQlManager> bindGraphQlManagerProvider;

    private Provider<DefaultGraphQlApi> defaultGraphQlApiProvider;

    private Provider<GraphQlApi> bindGraphQlApiProvider;

    private Provider<GraphQlConverterProvider> graphQlConverterProvider;

    private Provider<CustomScalarTypeAdapterProvider> customScalarTypeAdapterProvider;

    private GraphQlComponentImpl(DefaultExtensionModule defaultExtensionModuleParam,
        AccessTokenProviderModule accessTokenProviderModuleParam,
        AccessContextUpdaterModule accessContextUpdaterModuleParam,
        CoroutineDispatcherModule coroutineDispatcherModuleParam,
        GraphQlRequestPreparerModule graphQlRequestPreparerModuleParam,
        EdgeSdkModule edgeSdkModuleParam, PluginRegistry registryParam) {
      initialize(defaultExtensionModuleParam, accessTokenProviderModuleParam, accessContextUpdaterModuleParam, coroutineDispatcherModuleParam, graphQlRequestPreparerModuleParam, edgeSdkModuleParam, registryParam);
    }

    private void initialize(final DefaultExtensionModule defaultExtensionModuleParam,
        final AccessTokenProviderModule accessTokenProviderModuleParam,
        final AccessContextUpdaterModule accessContextUpdaterModuleParam,
        final CoroutineDispatcherModule coroutineDispatcherModuleParam,
        final GraphQlRequestPreparerModule graphQlRequestPreparerModuleParam,
        final EdgeSdkModule edgeSdkModuleParam, final PluginRegistry registryParam) {
      // Order matters here: each factory keeps the provider objects it is given when created, so a
      // field read before its own assignment would be captured as null and fail only on first use.
      this.registryProvider = InstanceFactory.create(registryParam);
      this.serviceTransactionProvider = DefaultExtensionModule_ServiceTransactionFactory.create(defaultExtensionModuleParam, registryProvider);
      // DoubleCheck memoizes with locking: the first get() builds the updater, and every later
      // call, from any thread, returns that same instance.
      this.accessContextUpdaterProvider = DoubleCheck.provider(AccessContextUpdaterModule_AccessContextUpdaterFactory.create(accessContextUpdaterModuleParam, registryProvider));
      this.storageProvider = DoubleCheck.provider(DefaultExtensionModule_StorageFactory.create(defaultExtensionModuleParam, registryProvider));
      this.getSdkTracerProvider = DefaultExtensionModule_GetSdkTracerFactory.create(defaultExtensionModuleParam, registryProvider);
      // Assigned ahead of the extension handler on the next line, which captures it; the order of
      // field declarations plays no part, only the order of these statements.
      this.getSessionInfoExtensionProvider = DefaultExtensionModule_GetSessionInfoExtensionFactory.create(defaultExtensionModuleParam, registryProvider);
      this.graphQlSDKExtensionHandlerProvider = DoubleCheck.provider(GraphQlSDKExtensionHandler_Factory.create(storageProvider, getSessionInfoExtensionProvider));
      this.configurationProvider = DoubleCheck.provider(DefaultExtensionModule_ConfigurationFactory.create(defaultExtensionModuleParam, registryProvider));
      this.getSdkInstanceIdProvider = DefaultExtensionModule_GetSdkInstanceIdFactory.create(defaultExtensionModuleParam, registryProvider);
      this.accessTokenProvider = DoubleCheck.provider(AccessTokenProviderModule_AccessTokenProviderFactory.create(accessTokenProviderModuleParam, registryProvider));
      // Combines the access context updater, the access token provider and the transaction
      // binding; being memoized, the token provider is built once even though the edge SDK alone
      // consumes it.
      this.provideTokenProvider = DoubleCheck.provider(EdgeSdkModule_ProvideTokenProviderFactory.create(edgeSdkModuleParam, accessContextUpdaterProvider, accessTokenProvider, serviceTransactionProvider));
      this.rxConfigurationProvider = DoubleCheck.provider(DefaultExtensionModule_RxConfigurationFactory.create(defaultExtensionModuleParam, registryProvider));
      // Unscoped, and consumed by the location resolver, which is itself memoized below, so it is
      // read once per component.
      this.getGeoProvider = DefaultExtensionModule_GetGeoProviderFactory.create(defaultExtensionModuleParam, registryProvider);
      this.provideIoDispatcherProvider = DoubleCheck.provider(CoroutineDispatcherModule_ProvideIoDispatcherFactory.create(coroutineDispatcherModuleParam));
      this.defaultLocationResolverProvider = DefaultLocationResolver_Factory.create(rxConfigurationProvider, getGeoProvider);
      // The raw cast lets the concrete resolver provider stand in for the LocationResolver
      // binding; the wrapper then yields one resolver per component, where
      // defaultLocationResolverProvider alone would create a new one on each call.
      this.locationResolverProvider = DoubleCheck.provider((Provider) defaultLocationResolverProvider);
      this.locationHeaderPreparerProvider = LocationHeaderPreparer_Factory.create(serviceTransactionProvider, locationResolverProvider);
      // Uses the memoized configuration, so both the platform-id preparer and the endpoint and
      // header providers below read the same configuration object.
      this.platformIdHeaderPreparerProvider = PlatformIdHeaderPreparer_Factory.create(serviceTransactionProvider, configurationProvider);
      this.provideRequestPreparersProvider = GraphQlRequestPreparerModule_ProvideRequestPreparersFactory.create(graphQlRequestPreparerModuleParam, locationHeaderPreparerProvider, platformIdHeaderPreparerProvider);
      // The endpoint and common-header providers share the configuration, transaction and IO
      // dispatcher bindings; the dispatcher is memoized, so both receive one and the same
      // dispatcher.
      this.provideEndpointProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEndpointProviderFactory.create(edgeSdkModuleParam, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
      this.provideCommonHeadersProvider = DoubleCheck.provider(EdgeSdkModule_ProvideCommonHeadersProviderFactory.create(edgeSdkModuleParam, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
      this.okHttpBuilderEdgeSdkProvider = DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory.create(defaultExtensionModuleParam, registryProvider);
      this.provideEdgeSdkFactoryProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactoryFactory.create(edgeSdkModuleParam, okHttpBuilderEdgeSdkProvider));
      // Built once from the instance id, the token, endpoint and header providers, and an edge SDK
      // factory that wraps the registry's OkHttp client.
      this.provideEdgeSdkProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactory.create(edgeSdkModuleParam, getSdkInstanceIdProvider, provideTokenProvider, provideEndpointProvider, provideCommonHeadersProvider, provideEdgeSdkFactoryProvider));
      this.defaultEdgeSdkContainerProvider = DefaultEdgeSdkContainer_Factory.create(provideEdgeSdkProvider);
      // Same binding pattern as the location resolver: one container per component, holding the
      // memoized edge SDK.
      this.bindEdgeSdkContainerProvider = DoubleCheck.provider((Provider) defaultEdgeSdkContainerProvider);
      this.converterProvider = DoubleCheck.provider(DefaultExtensionModule_ConverterProviderFactory.create(defaultExtensionModuleParam, registryProvider));
      this.customScalarTypeAdapterProvider = DoubleCheck.provider(CustomScalarTypeAdapterProvider_Factory.create(converterProvider));
      // The Apollo manager takes eight bindings; the scalar adapter provider passed here is the
      // same memoized object later injected into the plugin.
      this.defaultApolloGraphQlManagerProvider = DefaultApolloGraphQlManager_Factory.create(accessContextUpdaterProvider, configurationProvider, bindEdgeSdkContainerProvider, customScalarTypeAdapterProvider, getSdkTracerProvider, converterProvider, graphQlSDKExtensionHandlerProvider, provideRequestPreparersProvider);
      this.bindGraphQlManagerProvider = DoubleCheck.provider((Provider) defaultApolloGraphQlManagerProvider);
      this.defaultGraphQlApiProvider = DefaultGraphQlApi_Factory.create(serviceTransactionProvider, bindGraphQlManagerProvider, getSdkTracerProvider, provideIoDispatcherProvider);
      // Memoized, so every plugin injected from this component receives the same API instance, and
      // that instance is built on the single memoized manager.
      this.bindGraphQlApiProvider = DoubleCheck.provider((Provider) defaultGraphQlApiProvider);
      // Shares the memoized converter provider created above, so it and the Apollo manager convert
      // through the same object.
      this.graphQlConverterProvider = DoubleCheck.provider(GraphQlConverterProvider_Factory.create(converterProvider));
    }

    @Override
    public void inject(GraphQlPlugin plugin) {
      // All three values come from memoized providers, so injecting twice yields the same objects,
      // and the fields are overwritten even when the plugin already holds values.
      injectGraphQlPlugin(plugin);
    }

    private GraphQlPlugin injectGraphQlPlugin(GraphQlPlugin instance) {
      // The API is requested first, so the first injection builds the whole edge SDK and Apollo
      // manager chain; if that throws, none of the three fields is set.
      GraphQlPlugin_MembersInjector.injectApi(instance, bindGraphQlApiProvider.get());
      GraphQlPlugin_MembersInjector.injectConverterProvider(instance, graphQlConverterProvider.get());
      GraphQlPlugin_MembersInjector.injectScalarTypeProvider(instance, customScalarTypeAdapterProvider.get());
      return instance;
    }
  }
}
