/*
 * Builds the object graph for the rx FlexPlugin from a single PluginRegistry. The Builder demands
 * the registry, the component wires every provider in initialize during construction, and inject
 * gives the plugin an rx DefaultFlexApi wrapping the component's FlexApi. Wiring only creates
 * providers, so no SDK object is built until inject first calls get(). Most providers are wrapped
 * in DoubleCheck and keep one instance per component; the service transaction, SDK instance id and
 * OkHttp client factories are not, so they are called again whenever a dependent resolves them.
 */
package com.jalnovo.sdk.flex.rx.internal;

import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer;
import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer_Factory;
import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.edge.EdgeSdkContainer;
import com.jalnovo.sdk.edge.EdgeSdkFactory;
import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider;
import com.jalnovo.sdk.flex.DefaultFlexApi;
import com.jalnovo.sdk.flex.DefaultFlexApi_Factory;
import com.jalnovo.sdk.flex.FlexApi;
import com.jalnovo.sdk.flex.rx.FlexPlugin;
import com.jalnovo.sdk.flex.rx.FlexPlugin_MembersInjector;
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule_ProvideIoDispatcherFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideCommonHeadersProviderFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideEdgeSdkFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideEdgeSdkFactoryFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideEndpointProviderFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideTokenProviderFactory;
import com.jalnovo.sdk.internal.edge.EndpointProvider;
import com.jalnovo.sdk.internal.edge.ICommonHeadersProvider;
import com.jalnovo.sdk.internal.flex.DefaultFlexManager;
import com.jalnovo.sdk.internal.flex.DefaultFlexManager_Factory;
import com.jalnovo.sdk.internal.flex.FlexManager;
import com.jalnovo.sdk.internal.networking.ConverterProvider;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ConfigurationFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ConverterProviderFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_GetSdkInstanceIdFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ServiceTransactionFactory;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.jalnovo.sdk.session.AccessContextUpdaterModule;
import com.jalnovo.sdk.session.AccessContextUpdaterModule_AccessContextUpdaterFactory;
import com.jalnovo.sdk.session.AccessTokenProviderModule;
import com.jalnovo.sdk.session.AccessTokenProviderModule_AccessTokenProviderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * The suppressed warnings come from the raw (Provider) casts in initialize, which let providers of
 * concrete classes stand in for their interface types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFlexRxPluginComponent {
  // registry(...) must be called before build(), or build() fails its builder requirement check.
  public static FlexRxPluginComponent.Builder builder() {
    return new Builder();
  }

  // The private constructor means instances come only from builder().
  public static final class Builder implements FlexRxPluginComponent.Builder {
    private PluginRegistry registry;

    private Builder() {
    }

    @Override
    public Builder registry(PluginRegistry registry) {
      // A null argument fails here with NullPointerException, so build() can only meet null when
      // registry(...) was never called; a second call replaces the earlier registry.
      this.registry = Objects.requireNonNull(registry);
      return this;
    }

    @Override
    public FlexRxPluginComponent build() {
      // The field is still null here if registry(...) was never called. It goes through
      // Preconditions.checkBuilderRequirement before any module is created.
      Preconditions.checkBuilderRequirement(registry, PluginRegistry.class);
      // Every build() creates new module objects and a new component, so DoubleCheck-cached
      // instances belong to one component and are not shared between builds.
      return new FlexRxPluginComponentImpl(new CoroutineDispatcherModule(), new EdgeSdkModule(), new AccessContextUpdaterModule(), new DefaultExtensionModule(), new AccessTokenProviderModule(), registry);
    }
  }

  // All provider fields are assigned exactly once, in initialize, which the constructor runs
  // before the component is returned.
  public static final class FlexRxPluginComponentImpl implements FlexRxPluginComponent {
    private final FlexRxPluginComponentImpl flexRxPluginComponentImpl = this;

    private Provider<PluginRegistry> registryProvider;

    private Provider<ServiceTransaction> serviceTransactionProvider;

    private Provider<AccessTokenProvider> accessTokenProvider;

    private Provider<AccessContextUpdater> accessContextUpdaterProvider;

    private Provider<ConverterProvider> converterProvider;

    private Provider<String> getSdkInstanceIdProvider;

    private Provider<DefaultTokenProvider> provideTokenProvider;

    private Provider<ConfigurationProvider> configurationProvider;

    private Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    private Provider<EndpointProvider> provideEndpointProvider;

    private Provider<ICommonHeadersProvider> provideCommonHeadersProvider;

    private Provider<OkHttpClient> okHttpBuilderEdgeSdkProvider;

    private Provider<EdgeSdkFactory> provideEdgeSdkFactoryProvider;

    private Provider<EdgeSdk> provideEdgeSdkProvider;

    private Provider<DefaultEdgeSdkContainer> defaultEdgeSdkContainerProvider;

    private Provider<EdgeSdkContainer> bindEdgeSdkContainerProvider;

    private Provider<FlexManager> managerProvider;

    private Provider<DefaultFlexManager> defaultFlexManagerProvider;

    private Provider<FlexApi> apiProvider;

    private Provider<DefaultFlexApi> defaultFlexApiProvider;

    private FlexRxPluginComponentImpl(CoroutineDispatcherModule coroutineDispatcherModule,
        EdgeSdkModule edgeSdkModule, AccessContextUpdaterModule accessContextUpdaterModule,
        DefaultExtensionModule defaultExtensionModule, AccessTokenProviderModule accessTokenProviderModule,
        PluginRegistry registryParam) {

      initialize(coroutineDispatcherModule, edgeSdkModule, accessContextUpdaterModule, defaultExtensionModule, accessTokenProviderModule, registryParam);
    }

    private void initialize(final CoroutineDispatcherModule coroutineDispatcherModule,
        final EdgeSdkModule edgeSdkModule, final AccessContextUpdaterModule accessContextUpdaterModule,
        final DefaultExtensionModule defaultExtensionModule,
        final AccessTokenProviderModule accessTokenProviderModule, PluginRegistry registryParam) {
      // InstanceFactory returns this same registry on every get(); it is the root that every
      // module factory below reads from.
      this.registryProvider = InstanceFactory.create(registryParam);
      // The service transaction, instance id and OkHttp providers are used directly from their
      // factories and not wrapped by DoubleCheck.provider.
      this.serviceTransactionProvider = DefaultExtensionModule_ServiceTransactionFactory.create(defaultExtensionModule, registryProvider);
      // Cached so the token provider wiring and DefaultFlexManager receive the same
      // AccessTokenProvider.
      this.accessTokenProvider = DoubleCheck.provider(AccessTokenProviderModule_AccessTokenProviderFactory.create(accessTokenProviderModule, registryProvider));
      this.accessContextUpdaterProvider = DoubleCheck.provider(AccessContextUpdaterModule_AccessContextUpdaterFactory.create(accessContextUpdaterModule, registryProvider));
      this.converterProvider = DoubleCheck.provider(DefaultExtensionModule_ConverterProviderFactory.create(defaultExtensionModule, registryProvider));
      this.getSdkInstanceIdProvider = DefaultExtensionModule_GetSdkInstanceIdFactory.create(defaultExtensionModule, registryProvider);
      // Order matters: each create(...) receives the current value of the fields it is given, so a
      // field must be assigned before any later line passes it, and moving this line above its
      // inputs would pass null.
      this.provideTokenProvider = DoubleCheck.provider(EdgeSdkModule_ProvideTokenProviderFactory.create(edgeSdkModule, accessContextUpdaterProvider, accessTokenProvider, serviceTransactionProvider));
      this.configurationProvider = DoubleCheck.provider(DefaultExtensionModule_ConfigurationFactory.create(defaultExtensionModule, registryProvider));
      // One cached IO dispatcher is shared by the endpoint provider, the common headers provider
      // and DefaultFlexApi.
      this.provideIoDispatcherProvider = DoubleCheck.provider(CoroutineDispatcherModule_ProvideIoDispatcherFactory.create(coroutineDispatcherModule));
      this.provideEndpointProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEndpointProviderFactory.create(edgeSdkModule, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
      this.provideCommonHeadersProvider = DoubleCheck.provider(EdgeSdkModule_ProvideCommonHeadersProviderFactory.create(edgeSdkModule, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
      // Although uncached, this runs at most once per component through this path, because its
      // only reader, the EdgeSdkFactory provider, is cached.
      this.okHttpBuilderEdgeSdkProvider = DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory.create(defaultExtensionModule, registryProvider);
      this.provideEdgeSdkFactoryProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactoryFactory.create(edgeSdkModule, okHttpBuilderEdgeSdkProvider));
      // The EdgeSdk combines instance id, token provider, endpoints, common headers and the
      // OkHttp-based factory; caching it means the uncached instance id factory runs only when
      // this EdgeSdk is first built.
      this.provideEdgeSdkProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactory.create(edgeSdkModule, getSdkInstanceIdProvider, provideTokenProvider, provideEndpointProvider, provideCommonHeadersProvider, provideEdgeSdkFactoryProvider));
      this.defaultEdgeSdkContainerProvider = DefaultEdgeSdkContainer_Factory.create(provideEdgeSdkProvider);
      // The raw cast lets the DefaultEdgeSdkContainer provider serve as the EdgeSdkContainer
      // provider, and the wrapping makes all requests share one container.
      this.bindEdgeSdkContainerProvider = DoubleCheck.provider((Provider) defaultEdgeSdkContainerProvider);
      // Receives the same cached token provider and context updater as the edge token provider
      // above, so both see identical objects.
      this.defaultFlexManagerProvider = DefaultFlexManager_Factory.create(accessTokenProvider, accessContextUpdaterProvider, converterProvider, bindEdgeSdkContainerProvider);
      // Casts and caches so one DefaultFlexManager is built and handed out as the FlexManager.
      this.managerProvider = DoubleCheck.provider((Provider) defaultFlexManagerProvider);
      // Takes managerProvider, the DoubleCheck.provider-wrapped one, rather than
      // defaultFlexManagerProvider.
      this.defaultFlexApiProvider = DefaultFlexApi_Factory.create(serviceTransactionProvider, managerProvider, provideIoDispatcherProvider);
      // inject reads this provider, so repeated inject calls share one underlying DefaultFlexApi
      // for the component's lifetime.
      this.apiProvider = DoubleCheck.provider((Provider) defaultFlexApiProvider);
    }

    @Override
    public void inject(FlexPlugin instance) {
      // Delegates to injectFlexPlugin and drops its return value, since the instance is modified
      // in place.
      injectFlexPlugin(instance);
    }

    private FlexPlugin injectFlexPlugin(FlexPlugin instance) {
      // Each call builds a new rx wrapper, so several injected plugins each get their own rx
      // DefaultFlexApi around the same cached FlexApi.
      FlexPlugin_MembersInjector.injectApi(instance, defaultFlexApi());
      return instance;
    }

    /**
     * Fully qualified because com.jalnovo.sdk.flex.DefaultFlexApi is imported under the same simple
     * name.
     */
    private com.jalnovo.sdk.flex.rx.DefaultFlexApi defaultFlexApi() {
      // The first get() here triggers the whole chain: manager, edge container, EdgeSdk and their
      // inputs are created now, not in initialize.
      return new com.jalnovo.sdk.flex.rx.DefaultFlexApi(apiProvider.get());
    }
  }
}
