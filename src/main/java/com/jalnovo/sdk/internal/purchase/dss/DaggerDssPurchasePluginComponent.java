/*
 * Assembles the DSS purchase plugin's object graph from a single PluginRegistry. The builder
 * checks that a registry was supplied and creates the five modules. initialize then wires the
 * providers in dependency order, so each factory receives providers that already exist. Core
 * objects come from the registry through the extension and session modules, the edge SDK stack is
 * built on top of them, and the purchase client, manager and API come last. Each object is created
 * lazily on its first get(), and bindings wrapped in DoubleCheck are kept for the component's
 * lifetime.
 */
package com.jalnovo.sdk.internal.purchase.dss;

import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer_Factory;
import com.jalnovo.sdk.edge.EdgeSdkContainer;
import com.jalnovo.sdk.edge.EdgeSdkFactory;
import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider;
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
import com.jalnovo.sdk.internal.purchase.DefaultPurchaseClient;
import com.jalnovo.sdk.internal.purchase.DefaultPurchaseManager;
import com.jalnovo.sdk.internal.purchase.PurchaseClient;
import com.jalnovo.sdk.internal.purchase.PurchaseManager;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.jalnovo.sdk.purchase.DefaultPurchaseExtension;
import com.jalnovo.sdk.purchase.dss.DssPurchaseApi;
import com.jalnovo.sdk.purchase.dss.DssPurchasePlugin;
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
 * Builds a DssPurchasePluginComponent from a PluginRegistry, the only input the caller supplies.
 */
public final class DaggerDssPurchasePluginComponent {
  public static DssPurchasePluginComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements DssPurchasePluginComponent.Builder {
    private PluginRegistry registry;

    private Builder() {
    }

    @Override
    public Builder registry(PluginRegistry registry) {
      // requireNonNull rejects a null registry right at this call, so the check in build() only
      // catches a registry that was never set.
      this.registry = Objects.requireNonNull(registry);
      return this;
    }

    @Override
    public DssPurchasePluginComponent build() {
      // Throws IllegalStateException naming PluginRegistry if build() runs before registry().
      // Nothing else is required, because the modules have no-argument constructors and are
      // created here.
      Preconditions.checkBuilderRequirement(registry, PluginRegistry.class);
      return new DssPurchasePluginComponentImpl(new CoroutineDispatcherModule(),
          new EdgeSdkModule(),
          new AccessContextUpdaterModule(),
          new DefaultExtensionModule(),
          new AccessTokenProviderModule(),
          registry);
    }
  }

  /**
   * Holds one provider per binding. The fields are assigned only in initialize, which the
   * constructor runs once, so every field is set before inject can be called.
   */
  public static final class DssPurchasePluginComponentImpl implements DssPurchasePluginComponent {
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

    private Provider<EdgeSdkContainer> bindEdgeSdkContainerProvider;

    private Provider<PurchaseClient> purchaseClientProvider;

    private Provider<PurchaseManager> purchaseManagerProvider;

    private Provider<DssPurchaseApi> apiProvider;

    private DssPurchasePluginComponentImpl(CoroutineDispatcherModule coroutineDispatcherModuleParam,
        EdgeSdkModule edgeSdkModuleParam,
        AccessContextUpdaterModule accessContextUpdaterModuleParam,
        DefaultExtensionModule defaultExtensionModuleParam,
        AccessTokenProviderModule accessTokenProviderModuleParam,
        PluginRegistry registryParam) {
      initialize(coroutineDispatcherModuleParam, edgeSdkModuleParam, accessContextUpdaterModuleParam, defaultExtensionModuleParam, accessTokenProviderModuleParam, registryParam);
    }

    private void initialize(final CoroutineDispatcherModule coroutineDispatcherModuleParam,
        final EdgeSdkModule edgeSdkModuleParam,
        final AccessContextUpdaterModule accessContextUpdaterModuleParam,
        final DefaultExtensionModule defaultExtensionModuleParam,
        final AccessTokenProviderModule accessTokenProviderModuleParam,
        final PluginRegistry registryParam) {
      // InstanceFactory always returns the registry it was given, so every lookup in this
      // component reads the same registry.
      this.registryProvider = InstanceFactory.create(registryParam);
      // Left without DoubleCheck, so each get() goes back to the registered transaction provider.
      // The token provider, the endpoint and header providers and the purchase API all receive
      // this provider rather than a single transaction.
      this.serviceTransactionProvider = DefaultExtensionModule_ServiceTransactionFactory.create(defaultExtensionModuleParam, registryProvider);
      // DoubleCheck keeps the first result, so every consumer shares one AccessTokenProvider for
      // the component's lifetime. The same holds for each other binding wrapped this way below.
      this.accessTokenProvider = DoubleCheck.provider(AccessTokenProviderModule_AccessTokenProviderFactory.create(accessTokenProviderModuleParam, registryProvider));
      this.accessContextUpdaterProvider = DoubleCheck.provider(AccessContextUpdaterModule_AccessContextUpdaterFactory.create(accessContextUpdaterModuleParam, registryProvider));
      this.converterProvider = DoubleCheck.provider(DefaultExtensionModule_ConverterProviderFactory.create(defaultExtensionModuleParam, registryProvider));
      // Not cached here, but its only consumer, the EdgeSdk binding, is cached, so in practice the
      // id is read once.
      this.getSdkInstanceIdProvider = DefaultExtensionModule_GetSdkInstanceIdFactory.create(defaultExtensionModuleParam, registryProvider);
      // Assigned after the access token, context updater and transaction providers because this
      // factory takes them as arguments; reading a field before it is assigned would hand the
      // factory null.
      this.provideTokenProvider = DoubleCheck.provider(EdgeSdkModule_ProvideTokenProviderFactory.create(edgeSdkModuleParam, accessContextUpdaterProvider, accessTokenProvider, serviceTransactionProvider));
      this.configurationProvider = DoubleCheck.provider(DefaultExtensionModule_ConfigurationFactory.create(defaultExtensionModuleParam, registryProvider));
      this.provideIoDispatcherProvider = DoubleCheck.provider(CoroutineDispatcherModule_ProvideIoDispatcherFactory.create(coroutineDispatcherModuleParam));
      // The endpoint and header providers receive the same cached configuration and IO dispatcher,
      // so both work from one configuration source on one dispatcher instance.
      this.provideEndpointProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEndpointProviderFactory.create(edgeSdkModuleParam, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
      this.provideCommonHeadersProvider = DoubleCheck.provider(EdgeSdkModule_ProvideCommonHeadersProviderFactory.create(edgeSdkModuleParam, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
      // This lookup is uncached, but its only consumer is the cached edge SDK factory below, so
      // the client is fetched once.
      this.okHttpBuilderEdgeSdkProvider = DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory.create(defaultExtensionModuleParam, registryProvider);
      this.provideEdgeSdkFactoryProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactoryFactory.create(edgeSdkModuleParam, okHttpBuilderEdgeSdkProvider));
      // Combines the instance id, token, endpoint, header and factory providers. Because this
      // binding is cached, the EdgeSdk is created once on first use, and the container and the
      // purchase client reuse it.
      this.provideEdgeSdkProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactory.create(edgeSdkModuleParam, getSdkInstanceIdProvider, provideTokenProvider, provideEndpointProvider, provideCommonHeadersProvider, provideEdgeSdkFactoryProvider));
      // Exposes the cached EdgeSdk through one DefaultEdgeSdkContainer, which is the container the
      // purchase client receives.
      this.bindEdgeSdkContainerProvider = DoubleCheck.provider((Provider) DefaultEdgeSdkContainer_Factory.create(provideEdgeSdkProvider));
      // The purchase classes have no generated factories; each binding is made here, one instance
      // per component.
      this.purchaseClientProvider = DoubleCheck.provider(() -> new DefaultPurchaseClient(configurationProvider.get(), converterProvider.get(), bindEdgeSdkContainerProvider.get()));
      // The manager takes the cached client, token provider, context updater and IO dispatcher, so
      // all its redeem and restore calls share them.
      this.purchaseManagerProvider = DoubleCheck.provider(() -> new DefaultPurchaseManager(purchaseClientProvider.get(), accessTokenProvider.get(), accessContextUpdaterProvider.get(), provideIoDispatcherProvider.get()));
      // The API receives the transaction provider itself, not a transaction, so it can draw a
      // transaction whenever it needs one, while the manager and dispatcher stay fixed for the
      // component.
      this.apiProvider = DoubleCheck.provider(() -> new DefaultPurchaseExtension(serviceTransactionProvider, purchaseManagerProvider.get(), provideIoDispatcherProvider.get()));
    }

    @Override
    public void inject(DssPurchasePlugin plugin) {
      // The first inject builds the whole purchase chain on demand; later inject calls on the same
      // component assign the same cached API.
      plugin.api = apiProvider.get();
    }
  }
}
