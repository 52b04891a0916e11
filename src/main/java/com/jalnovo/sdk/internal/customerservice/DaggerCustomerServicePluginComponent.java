/*
 * Assembles the object graph behind CustomerServicePlugin with Dagger. The Builder takes a
 * PluginRegistry, then build() creates the component, whose constructor wires all providers once
 * in initialize. Most bindings are derived from the registry through DefaultExtensionModule. The
 * token, endpoint, headers, HTTP client and SDK factory bindings combine into an EdgeSdk, which is
 * wrapped in a container. That container, the access-token provider and the converters feed a
 * customer-service manager, and the manager feeds the CustomerServiceApi. inject() hands the
 * finished api to a plugin.
 */
package com.jalnovo.sdk.internal.customerservice;

import com.jalvivik.core.networking.converters.Converter;
import com.jalnovo.sdk.customerservice.CustomerServiceApi;
import com.jalnovo.sdk.customerservice.CustomerServicePlugin;
import com.jalnovo.sdk.customerservice.CustomerServicePlugin_MembersInjector;
import com.jalnovo.sdk.customerservice.DefaultCustomerServiceApi;
import com.jalnovo.sdk.customerservice.DefaultCustomerServiceApi_Factory;
import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer;
import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer_Factory;
import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.edge.EdgeSdkContainer;
import com.jalnovo.sdk.edge.EdgeSdkFactory;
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCustomerServicePluginComponent {
  // Each call returns a fresh Builder with no registry set.
  public static CustomerServicePluginComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements CustomerServicePluginComponent.Builder {
    /**
     * Required: build() fails while this is still null.
     */
    private PluginRegistry registry;

    private Converter converter;

    @Override
    public Builder registry(PluginRegistry registry) {
      // A null registry is rejected here with a NullPointerException instead of being deferred to
      // build().
      Objects.requireNonNull(registry);
      this.registry = registry;
      return this;
    }

    @Override
    public CustomerServicePluginComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming PluginRegistry if
      // registry() was never called.
      Preconditions.checkBuilderRequirement(registry, PluginRegistry.class);
      // New module instances are created on every build, so two components built from one builder
      // share the registry object but not their modules or cached singletons.
      return new CustomerServicePluginComponentImpl(new CoroutineDispatcherModule(), new EdgeSdkModule(), new AccessContextUpdaterModule(), new DefaultExtensionModule(), new AccessTokenProviderModule(), registry, converter);
    }
  }

  // Holds one provider per binding. Providers wrapped in DoubleCheck keep their first value for
  // the life of this component, while the others produce a value on each get().
  public static final class CustomerServicePluginComponentImpl implements CustomerServicePluginComponent {
    private final CustomerServicePluginComponentImpl customerServicePluginComponentImpl = this;

    private Provider<PluginRegistry> registryProvider;

    /**
     * Unscoped: each get() asks DefaultExtensionModule again for a transaction. The manager
     * factory receives this provider itself, not a resolved transaction.
     */
    private Provider<ServiceTransaction> serviceTransactionProvider;

    private Provider<String> getSdkInstanceIdProvider;

    private Provider<AccessContextUpdater> accessContextUpdaterProvider;

    private Provider<AccessTokenProvider> accessTokenProvider;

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

    private Provider<ConverterProvider> converterProvider;

    private Provider<DefaultCustomerServiceManager> defaultCustomerServiceManagerProvider;

    private Provider<CustomerServiceManager> managerProvider;

    private Provider<DefaultCustomerServiceApi> defaultCustomerServiceApiProvider;

    private Provider<CustomerServiceApi> apiProvider;

    /**
     * Only delegates to initialize, so every provider field is assigned before build() returns the
     * component.
     */
    private CustomerServicePluginComponentImpl(CoroutineDispatcherModule coroutineDispatcherModule,
        EdgeSdkModule edgeSdkModule, AccessContextUpdaterModule accessContextUpdaterModule,
        DefaultExtensionModule defaultExtensionModule,
        AccessTokenProviderModule accessTokenProviderModule, PluginRegistry registryParam,
        Converter converterParam) {

      initialize(coroutineDispatcherModule, edgeSdkModule, accessContextUpdaterModule, defaultExtensionModule, accessTokenProviderModule, registryParam, converterParam);

    }

    /**
     * Order matters because each factory captures the provider references it is given when it is
     * created. A provider must be assigned before a later line passes it on, or the factory would
     * hold null. For example, the token provider needs the access-context updater and access-token
     * providers that are assigned just before it.
     */
    private void initialize(final CoroutineDispatcherModule coroutineDispatcherModule,
        final EdgeSdkModule edgeSdkModule, final AccessContextUpdaterModule accessContextUpdaterModule,
        final DefaultExtensionModule defaultExtensionModule,
        final AccessTokenProviderModule accessTokenProviderModule, final PluginRegistry registryParam,
        final Converter converterParam) {

      // InstanceFactory returns the same registry object on every get(), and nearly every other
      // binding reads the registry through this provider.
      this.registryProvider = InstanceFactory.create(registryParam);
      this.serviceTransactionProvider = DefaultExtensionModule_ServiceTransactionFactory.create(defaultExtensionModule, registryProvider);
      this.getSdkInstanceIdProvider = DefaultExtensionModule_GetSdkInstanceIdFactory.create(defaultExtensionModule, registryProvider);
      // DoubleCheck makes the updater a per-component singleton, created lazily on the first get()
      // with thread-safe double-checked locking.
      this.accessContextUpdaterProvider = DoubleCheck.provider(AccessContextUpdaterModule_AccessContextUpdaterFactory.create(accessContextUpdaterModule, registryProvider));
      this.accessTokenProvider = DoubleCheck.provider(AccessTokenProviderModule_AccessTokenProviderFactory.create(accessTokenProviderModule, registryProvider));
      // The token provider combines the updater, the access token and the transaction provider.
      // Because it is scoped, the combination resolved first is reused.
      this.provideTokenProvider = DoubleCheck.provider(EdgeSdkModule_ProvideTokenProviderFactory.create(edgeSdkModule, accessContextUpdaterProvider, accessTokenProvider, serviceTransactionProvider));
      this.configurationProvider = DoubleCheck.provider(DefaultExtensionModule_ConfigurationFactory.create(defaultExtensionModule, registryProvider));
      // One scoped IO dispatcher is shared by the endpoint provider, the common-headers provider
      // and DefaultCustomerServiceApi.
      this.provideIoDispatcherProvider = DoubleCheck.provider(CoroutineDispatcherModule_ProvideIoDispatcherFactory.create(coroutineDispatcherModule));
      this.provideEndpointProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEndpointProviderFactory.create(edgeSdkModule, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
      this.provideCommonHeadersProvider = DoubleCheck.provider(EdgeSdkModule_ProvideCommonHeadersProviderFactory.create(edgeSdkModule, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
      // Unscoped, but in this graph it is read only by the scoped EdgeSdkFactory provider, so an
      // OkHttpClient is requested only when that factory is first built.
      this.okHttpBuilderEdgeSdkProvider = DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory.create(defaultExtensionModule, registryProvider);
      this.provideEdgeSdkFactoryProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactoryFactory.create(edgeSdkModule, okHttpBuilderEdgeSdkProvider));
      // The EdgeSdk needs five inputs. Resolving it first creates the token, endpoint, headers and
      // factory singletons if they do not exist yet.
      this.provideEdgeSdkProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactory.create(edgeSdkModule, getSdkInstanceIdProvider, provideTokenProvider, provideEndpointProvider, provideCommonHeadersProvider, provideEdgeSdkFactoryProvider));
      this.defaultEdgeSdkContainerProvider = DefaultEdgeSdkContainer_Factory.create(provideEdgeSdkProvider);
      // The raw cast lets the DefaultEdgeSdkContainer factory be stored as an EdgeSdkContainer
      // provider. The factory underneath builds a new container per call, and DoubleCheck keeps
      // the first one.
      this.bindEdgeSdkContainerProvider = DoubleCheck.provider((Provider) defaultEdgeSdkContainerProvider);
      this.converterProvider = DoubleCheck.provider(DefaultExtensionModule_ConverterProviderFactory.create(defaultExtensionModule, registryProvider));
      // The manager receives the transaction provider unresolved, together with the scoped edge
      // container, the access-token provider and the converter provider.
      this.defaultCustomerServiceManagerProvider = DefaultCustomerServiceManager_Factory.create(serviceTransactionProvider, bindEdgeSdkContainerProvider, accessTokenProvider, converterProvider);
      this.managerProvider = DoubleCheck.provider((Provider) defaultCustomerServiceManagerProvider);
      this.defaultCustomerServiceApiProvider = DefaultCustomerServiceApi_Factory.create(serviceTransactionProvider, managerProvider, provideIoDispatcherProvider);
      // apiProvider is the root of the chain. Its first get() builds the whole graph, and later
      // calls return the same api.
      this.apiProvider = DoubleCheck.provider((Provider) defaultCustomerServiceApiProvider);
    }

    @Override
    public void inject(CustomerServicePlugin customerServicePlugin) {
      injectCustomerServicePlugin(customerServicePlugin);
    }

    /**
     * Sets the plugin's api through its members injector. Every plugin injected by one component
     * receives the same scoped api instance.
     */
    private CustomerServicePlugin injectCustomerServicePlugin(CustomerServicePlugin instance) {
      CustomerServicePlugin_MembersInjector.injectApi(instance, apiProvider.get());
      return instance;
    }
  }
}
