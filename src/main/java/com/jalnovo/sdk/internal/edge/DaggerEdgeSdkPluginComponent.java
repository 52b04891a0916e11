/*
 * Wires the edge SDK plugin's object graph with Dagger and injects it into an EdgeSdkPlugin. The
 * Builder takes a PluginRegistry, and build() creates five modules and passes them to
 * EdgeSdkPluginComponentImpl. Its initialize() links providers so that registry-backed values feed
 * the token, endpoint, header and SDK-factory providers, which feed the EdgeSdk and its container.
 * Nothing is built until inject() asks for the container, and the cached providers then return the
 * same objects for the life of the component.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer;
import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer_Factory;
import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.edge.EdgeSdkContainer;
import com.jalnovo.sdk.edge.EdgeSdkFactory;
import com.jalnovo.sdk.edge.EdgeSdkPlugin;
import com.jalnovo.sdk.edge.EdgeSdkPlugin_MembersInjector;
import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider;
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule_ProvideIoDispatcherFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ConfigurationFactory;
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

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * The raw cast in initialize() turns a DefaultEdgeSdkContainer provider into an EdgeSdkContainer
 * one, which is why unchecked and rawtypes warnings are suppressed for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEdgeSdkPluginComponent {
    public static EdgeSdkPluginComponent.Builder builder() {
        return new Builder();
    }

    // The registry is the only input, since build() always creates the modules itself.
    public static final class Builder implements EdgeSdkPluginComponent.Builder {
        private PluginRegistry registry;

        private Builder() {}

        @Override
        public Builder registry(PluginRegistry registry) {
            // null check
            registry.getClass();
            // The getClass() call above throws NullPointerException for a null registry, so a null
            // is rejected here rather than at build().
            this.registry = registry;
            return this;
        }

        @Override
        public EdgeSdkPluginComponent build() {
            // Throws IllegalStateException when registry(...) was never called, so a component
            // cannot exist without a registry.
            Preconditions.checkBuilderRequirement(registry, PluginRegistry.class);
            return new EdgeSdkPluginComponentImpl(new EdgeSdkModule(), new AccessContextUpdaterModule(), new DefaultExtensionModule(), new AccessTokenProviderModule(), new CoroutineDispatcherModule(), registry);
        }
    }

    public static final class EdgeSdkPluginComponentImpl implements EdgeSdkPluginComponent {
        private final EdgeSdkPluginComponentImpl edgeSdkPluginComponentImpl = this;

        private Provider<EdgeSdkContainer> bindEdgeSdkContainerProvider;

        private Provider<DefaultEdgeSdkContainer> defaultEdgeSdkContainerProvider;

        private Provider<EdgeSdk> provideEdgeSdkProvider;

        private Provider<String> getSdkInstanceIdProvider;

        private Provider<DefaultTokenProvider> provideTokenProvider;

        private Provider<EndpointProvider> provideEndpointProvider;

        private Provider<ICommonHeadersProvider> provideCommonHeadersProvider;

        private Provider<EdgeSdkFactory> provideEdgeSdkFactoryProvider;

        private Provider<OkHttpClient> okHttpBuilderEdgeSdkProvider;

        private Provider<AccessContextUpdater> accessContextUpdaterProvider;

        private Provider<AccessTokenProvider> accessTokenProvider;

        private Provider<PluginRegistry> registryProvider;

        private Provider<ConfigurationProvider> configurationProvider;

        private Provider<ServiceTransaction> serviceTransactionProvider;

        private Provider<CoroutineDispatcher> provideIoDispatcherProvider;

        private EdgeSdkPluginComponentImpl(EdgeSdkModule edgeSdkModule,
                AccessContextUpdaterModule accessContextUpdaterModule,
                DefaultExtensionModule defaultExtensionModule,
                AccessTokenProviderModule accessTokenProviderModule,
                CoroutineDispatcherModule coroutineDispatcherModule, PluginRegistry registryParam) {
            initialize(edgeSdkModule, accessContextUpdaterModule, defaultExtensionModule, accessTokenProviderModule, coroutineDispatcherModule, registryParam);
        }

        private void initialize(final EdgeSdkModule edgeSdkModule,
                final AccessContextUpdaterModule accessContextUpdaterModule,
                final DefaultExtensionModule defaultExtensionModule,
                final AccessTokenProviderModule accessTokenProviderModule,
                final CoroutineDispatcherModule coroutineDispatcherModule,
                final PluginRegistry registryParam) {
            // Order matters: each provider must be assigned before a later line passes it as an
            // argument, because create() captures the field's current value. Moving the
            // token-provider line above the access-context and access-token lines, for example,
            // would hand it null providers.
            this.registryProvider = InstanceFactory.create(registryParam);
            // This provider is not cached, but its only consumer is the cached EdgeSdk provider,
            // so the instance id is requested once per component.
            this.getSdkInstanceIdProvider = DefaultExtensionModule_GetSdkInstanceIdFactory.create(defaultExtensionModule, registryProvider);
            // DoubleCheck.provider caches the first result and returns it on every later call,
            // locking so that concurrent first calls still yield one object.
            this.accessContextUpdaterProvider = DoubleCheck.provider(AccessContextUpdaterModule_AccessContextUpdaterFactory.create(accessContextUpdaterModule, registryProvider));
            this.accessTokenProvider = DoubleCheck.provider(AccessTokenProviderModule_AccessTokenProviderFactory.create(accessTokenProviderModule, registryProvider));
            // This provider is not cached. The endpoint and header factories receive the Provider
            // itself rather than a value, so each request they make calls the module method again.
            this.serviceTransactionProvider = DefaultExtensionModule_ServiceTransactionFactory.create(defaultExtensionModule, registryProvider);
            this.provideTokenProvider = DoubleCheck.provider(EdgeSdkModule_ProvideTokenProviderFactory.create(edgeSdkModule, accessContextUpdaterProvider, accessTokenProvider, serviceTransactionProvider));
            this.configurationProvider = DoubleCheck.provider(DefaultExtensionModule_ConfigurationFactory.create(defaultExtensionModule, registryProvider));
            this.provideIoDispatcherProvider = DoubleCheck.provider(CoroutineDispatcherModule_ProvideIoDispatcherFactory.create(coroutineDispatcherModule));
            this.provideEndpointProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEndpointProviderFactory.create(edgeSdkModule, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
            this.provideCommonHeadersProvider = DoubleCheck.provider(EdgeSdkModule_ProvideCommonHeadersProviderFactory.create(edgeSdkModule, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
            // This provider is not cached either, but only the cached EdgeSdkFactory provider uses
            // it, so the OkHttpClient is requested once per component.
            this.okHttpBuilderEdgeSdkProvider = DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory.create(defaultExtensionModule, registryProvider);
            this.provideEdgeSdkFactoryProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactoryFactory.create(edgeSdkModule, okHttpBuilderEdgeSdkProvider));
            this.provideEdgeSdkProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactory.create(edgeSdkModule, getSdkInstanceIdProvider, provideTokenProvider, provideEndpointProvider, provideCommonHeadersProvider, provideEdgeSdkFactoryProvider));
            this.defaultEdgeSdkContainerProvider = DefaultEdgeSdkContainer_Factory.create(provideEdgeSdkProvider);
            // The container factory builds a new container on every call. Wrapping it in
            // DoubleCheck gives every injected plugin the same container, and the raw cast lets it
            // serve as a Provider<EdgeSdkContainer>.
            this.bindEdgeSdkContainerProvider = DoubleCheck.provider((Provider) defaultEdgeSdkContainerProvider);
        }

        @Override
        public void inject(EdgeSdkPlugin edgeSdkPlugin) {
            injectEdgeSdkPlugin(edgeSdkPlugin);
        }

        private EdgeSdkPlugin injectEdgeSdkPlugin(EdgeSdkPlugin instance) {
            // The first get() here builds the whole chain: the EdgeSdk and its token, endpoint,
            // header and factory providers. Later injections on the same component reuse the
            // cached container.
            EdgeSdkPlugin_MembersInjector.injectEdgeEdgeSdkContainer(instance, bindEdgeSdkContainerProvider.get());
            return instance;
        }
    }
}
