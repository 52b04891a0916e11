/*
 * Assembles the flex plugin's object graph from one required PluginRegistry and uses it to inject
 * a FlexApi into a FlexPlugin. Builder collects the registry and constructs
 * FlexPluginComponentImpl with fresh instances of five modules. initialize then chains the
 * providers: registry-backed pieces feed the token, endpoint and header providers, those feed the
 * EdgeSdk, the EdgeSdk feeds the container, the container feeds DefaultFlexManager, and the
 * manager feeds DefaultFlexApi. Most links are wrapped in DoubleCheck, so a component keeps one
 * instance of each of those types for its whole lifetime.
 */
package com.jalnovo.sdk.internal.flex;

import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer;
import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer_Factory;
import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.edge.EdgeSdkContainer;
import com.jalnovo.sdk.edge.EdgeSdkFactory;
import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider;
import com.jalnovo.sdk.flex.DefaultFlexApi;
import com.jalnovo.sdk.flex.DefaultFlexApi_Factory;
import com.jalnovo.sdk.flex.FlexApi;
import com.jalnovo.sdk.flex.FlexPlugin;
import com.jalnovo.sdk.flex.FlexPlugin_MembersInjector;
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

public final class DaggerFlexPluginComponent {
  /**
   * This is the only way to get a builder, because the Builder constructor is private, and
   * registry(...) must be called on it before build().
   */
  public static FlexPluginComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements FlexPluginComponent.Builder {
    /**
     * Only registry() sets this field, and it rejects null; build() checks the field again, so a
     * builder whose registry was never set fails instead of building.
     */
    private PluginRegistry registry;

    private Builder() {
    }

    @Override
    public Builder registry(PluginRegistry registry) {
      this.registry = Objects.requireNonNull(registry);
      return this;
    }

    @Override
    public FlexPluginComponent build() {
      // Fails fast when registry() was never called, before any module object or provider has been
      // created.
      Preconditions.checkBuilderRequirement(registry, PluginRegistry.class);
      // Every build() creates new module objects, so two components built from the same builder
      // share the registry but none of the cached instances.
      return new FlexPluginComponentImpl(new CoroutineDispatcherModule(),
          new EdgeSdkModule(),
          new AccessContextUpdaterModule(),
          new DefaultExtensionModule(),
          new AccessTokenProviderModule(),
          registry);
    }
  }

  /**
   * Holds one provider per binding; initialize fills these fields once during construction and
   * inject reads them, and nothing assigns them afterwards.
   */
  public static final class FlexPluginComponentImpl implements FlexPluginComponent {
    private final FlexPluginComponentImpl flexPluginComponentImpl = this;

    /**
     * Wraps the builder's registry; most of the module-backed providers below read from it.
     */
    private Provider<PluginRegistry> registryProvider;

    /**
     * This provider is not wrapped in DoubleCheck, so every get() made by the token, endpoint,
     * header and flex API providers reaches the underlying factory directly.
     */
    private Provider<ServiceTransaction> serviceTransactionProvider;

    private Provider<AccessTokenProvider> accessTokenProvider;

    private Provider<AccessContextUpdater> accessContextUpdaterProvider;

    private Provider<ConverterProvider> converterProvider;

    /**
     * Unwrapped, and read only by the EdgeSdk provider.
     */
    private Provider<String> getSdkInstanceIdProvider;

    private Provider<DefaultTokenProvider> provideTokenProvider;

    private Provider<ConfigurationProvider> configurationProvider;

    private Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    private Provider<EndpointProvider> provideEndpointProvider;

    private Provider<ICommonHeadersProvider> provideCommonHeadersProvider;

    /**
     * Unwrapped, and consumed only by the cached EdgeSdkFactory provider.
     */
    private Provider<OkHttpClient> okHttpBuilderEdgeSdkProvider;

    private Provider<EdgeSdkFactory> provideEdgeSdkFactoryProvider;

    private Provider<EdgeSdk> provideEdgeSdkProvider;

    /**
     * Raw factory for the concrete container; consumers receive bindEdgeSdkContainerProvider,
     * which caches it.
     */
    private Provider<DefaultEdgeSdkContainer> defaultEdgeSdkContainerProvider;

    private Provider<EdgeSdkContainer> bindEdgeSdkContainerProvider;

    /**
     * Raw factory; DefaultFlexApi receives the cached managerProvider instead.
     */
    private Provider<DefaultFlexManager> defaultFlexManagerProvider;

    private Provider<FlexManager> managerProvider;

    private Provider<DefaultFlexApi> defaultFlexApiProvider;

    private Provider<FlexApi> apiProvider;

    private FlexPluginComponentImpl(CoroutineDispatcherModule coroutineDispatcherModuleParam,
        EdgeSdkModule edgeSdkModuleParam,
        AccessContextUpdaterModule accessContextUpdaterModuleParam,
        DefaultExtensionModule defaultExtensionModuleParam,
        AccessTokenProviderModule accessTokenProviderModuleParam,
        PluginRegistry registryParam) {

      // All wiring is done here at construction, but no dependency is produced until some
      // provider's get() is called.
      initialize(coroutineDispatcherModuleParam, edgeSdkModuleParam, accessContextUpdaterModuleParam, defaultExtensionModuleParam, accessTokenProviderModuleParam, registryParam);

    }

    private void initialize(final CoroutineDispatcherModule coroutineDispatcherModuleParam,
        final EdgeSdkModule edgeSdkModuleParam,
        final AccessContextUpdaterModule accessContextUpdaterModuleParam,
        final DefaultExtensionModule defaultExtensionModuleParam,
        final AccessTokenProviderModule accessTokenProviderModuleParam,
        final PluginRegistry registryParam) {
      // Order matters because each create call captures the current value of the provider fields
      // passed to it, so every field must be assigned before any later step hands it on. For
      // example, the token provider step needs accessContextUpdaterProvider, accessTokenProvider
      // and serviceTransactionProvider, and all three are set just before it.
      this.registryProvider = InstanceFactory.create(registryParam);
      this.serviceTransactionProvider = DefaultExtensionModule_ServiceTransactionFactory.create(defaultExtensionModuleParam, registryProvider);
      // With DoubleCheck, the first result of get() is the one that every later caller receives,
      // including the token provider and DefaultFlexManager.
      this.accessTokenProvider = DoubleCheck.provider(AccessTokenProviderModule_AccessTokenProviderFactory.create(accessTokenProviderModuleParam, registryProvider));
      this.accessContextUpdaterProvider = DoubleCheck.provider(AccessContextUpdaterModule_AccessContextUpdaterFactory.create(accessContextUpdaterModuleParam, registryProvider));
      this.converterProvider = DoubleCheck.provider(DefaultExtensionModule_ConverterProviderFactory.create(defaultExtensionModuleParam, registryProvider));
      this.getSdkInstanceIdProvider = DefaultExtensionModule_GetSdkInstanceIdFactory.create(defaultExtensionModuleParam, registryProvider);
      // Combines the context updater, the access token provider and the service transaction into
      // one cached DefaultTokenProvider, which the EdgeSdk consumes.
      this.provideTokenProvider = DoubleCheck.provider(EdgeSdkModule_ProvideTokenProviderFactory.create(edgeSdkModuleParam, accessContextUpdaterProvider, accessTokenProvider, serviceTransactionProvider));
      this.configurationProvider = DoubleCheck.provider(DefaultExtensionModule_ConfigurationFactory.create(defaultExtensionModuleParam, registryProvider));
      // Shared IO dispatcher: the endpoint, header and flex API providers all receive this same
      // cached provider.
      this.provideIoDispatcherProvider = DoubleCheck.provider(CoroutineDispatcherModule_ProvideIoDispatcherFactory.create(coroutineDispatcherModuleParam));
      this.provideEndpointProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEndpointProviderFactory.create(edgeSdkModuleParam, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
      this.provideCommonHeadersProvider = DoubleCheck.provider(EdgeSdkModule_ProvideCommonHeadersProviderFactory.create(edgeSdkModuleParam, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
      this.okHttpBuilderEdgeSdkProvider = DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory.create(defaultExtensionModuleParam, registryProvider);
      // The EdgeSdkFactory depends only on the OkHttpClient provider from DefaultExtensionModule.
      this.provideEdgeSdkFactoryProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactoryFactory.create(edgeSdkModuleParam, okHttpBuilderEdgeSdkProvider));
      // Gathers the instance ID, token, endpoint, header and factory inputs; because of
      // DoubleCheck, the container and the manager in this component see a single EdgeSdk.
      this.provideEdgeSdkProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactory.create(edgeSdkModuleParam, getSdkInstanceIdProvider, provideTokenProvider, provideEndpointProvider, provideCommonHeadersProvider, provideEdgeSdkFactoryProvider));
      this.defaultEdgeSdkContainerProvider = DefaultEdgeSdkContainer_Factory.create(provideEdgeSdkProvider);
      // The raw cast lets the DefaultEdgeSdkContainer factory serve as the EdgeSdkContainer
      // provider, and wrapping it here makes the container one shared instance.
      this.bindEdgeSdkContainerProvider = DoubleCheck.provider((Provider) defaultEdgeSdkContainerProvider);
      this.defaultFlexManagerProvider = DefaultFlexManager_Factory.create(accessTokenProvider, accessContextUpdaterProvider, converterProvider, bindEdgeSdkContainerProvider);
      // Follows the same pattern for FlexManager: DefaultFlexManager receives the cached token
      // provider, context updater, converter and container, and the result is cached for the
      // FlexManager binding.
      this.managerProvider = DoubleCheck.provider((Provider) defaultFlexManagerProvider);
      this.defaultFlexApiProvider = DefaultFlexApi_Factory.create(serviceTransactionProvider, managerProvider, provideIoDispatcherProvider);
      // FlexApi is cached as well, so every FlexPlugin that this component injects receives the
      // same DefaultFlexApi.
      this.apiProvider = DoubleCheck.provider((Provider) defaultFlexApiProvider);
    }

    @Override
    public void inject(FlexPlugin flexPlugin) {
      injectFlexPlugin(flexPlugin);
    }

    private FlexPlugin injectFlexPlugin(FlexPlugin instance) {
      // The first call here resolves the whole chain from the API down to the registry; every
      // later injection gets the cached FlexApi back.
      FlexPlugin_MembersInjector.injectApi(instance, apiProvider.get());
      return instance;
    }
  }
}
