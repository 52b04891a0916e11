package com.jalnovo.sdk.account.rx.internal;

import com.jalvivik.core.networking.converters.Converter;
import com.jalnovo.sdk.account.AccountApi;
import com.jalnovo.sdk.account.DefaultAccountApi;
import com.jalnovo.sdk.account.DefaultAccountApi_Factory;
import com.jalnovo.sdk.account.rx.AccountPlugin;
import com.jalnovo.sdk.account.rx.AccountPlugin_MembersInjector;
import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer;
import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer_Factory;
import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.edge.EdgeSdkContainer;
import com.jalnovo.sdk.edge.EdgeSdkFactory;
import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider;
import com.jalnovo.sdk.extension.account.AccountExtension;
import com.jalnovo.sdk.extension.account.AccountManagerModule;
import com.jalnovo.sdk.extension.account.AccountManagerModule_ManagerFactory;
import com.jalnovo.sdk.extension.account.TokenExchangeModule;
import com.jalnovo.sdk.extension.account.TokenExchangeModule_AccountTokenExchangeProviderFactory;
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
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_GetSessionExchangerStoreFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ServiceTransactionFactory;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.internal.token.AccountTokenExchangeProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.jalnovo.sdk.session.AccessContextUpdaterModule;
import com.jalnovo.sdk.session.AccessContextUpdaterModule_AccessContextUpdaterFactory;
import com.jalnovo.sdk.session.AccessTokenProviderModule;
import com.jalnovo.sdk.session.AccessTokenProviderModule_AccessTokenProviderFactory;
import com.jalnovo.sdk.session.ReauthorizationHandlerRegistry;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Provider;
import dagger.internal.c;
import dagger.internal.e;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * Entry point for the account rx plugin graph. Call builder(), set registry (required) and
 * optionally converter, then call build().
 */
public final class DaggerAccountRxPluginComponent {
  public static AccountRxPluginComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements AccountRxPluginComponent.Builder {
    private Converter converter;

    private PluginRegistry registry;

    private Builder() {
    }

    @Override
    public Builder converter(Converter converter) {
      // There is no null check here, so converter may stay null and is passed to the component as
      // it is.
      this.converter = converter;
      return this;
    }

    @Override
    public Builder registry(PluginRegistry instance) {
      // A null registry is rejected as soon as it is set.
      this.registry = Objects.requireNonNull(instance);
      return this;
    }

    @Override
    public AccountRxPluginComponent build() {
      // Reached with a null registry when registry() was never called.
      cz0.a(registry, PluginRegistry.class);
      // Every build creates fresh module instances, so two builds share no modules.
      return new AccountRxPluginComponentImpl(new DefaultExtensionModule(), new AccessTokenProviderModule(), new AccessContextUpdaterModule(), new AccountManagerModule(), new EdgeSdkModule(), new CoroutineDispatcherModule(), new TokenExchangeModule(), registry, converter);
    }
  }

  public static final class AccountRxPluginComponentImpl implements AccountRxPluginComponent {
    private final AccountRxPluginComponentImpl accountRxPluginComponentImpl = this;

    private Provider<PluginRegistry> registryProvider;

    private Provider<ServiceTransaction> serviceTransactionProvider;

    private Provider<AccessTokenProvider> accessTokenProvider;

    private Provider<AccountTokenExchangeProvider> accountTokenExchangeProvider;

    private Provider<ReauthorizationHandlerRegistry> getSessionExchangerStoreProvider;

    private Provider<ConverterProvider> converterProvider;

    private Provider<String> getSdkInstanceIdProvider;

    private Provider<AccessContextUpdater> accessContextUpdaterProvider;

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

    private Provider<Converter> converterProvider2;

    private Provider<AccountExtension> managerProvider;

    private Provider<DefaultAccountApi> defaultAccountApiProvider;

    private Provider<AccountApi> apiProvider;

    private Provider<com.jalnovo.sdk.account.rx.DefaultAccountApi> defaultAccountApiProvider2;

    private Provider<com.jalnovo.sdk.account.rx.AccountApi> bindAccountApiProvider;

    private AccountRxPluginComponentImpl(DefaultExtensionModule defaultExtensionModuleParam,
        AccessTokenProviderModule accessTokenProviderModuleParam,
        AccessContextUpdaterModule accessContextUpdaterModuleParam,
        AccountManagerModule accountManagerModuleParam, EdgeSdkModule edgeSdkModuleParam,
        CoroutineDispatcherModule coroutineDispatcherModuleParam,
        TokenExchangeModule tokenExchangeModuleParam, PluginRegistry registryParam,
        Converter converterParam) {

      // All providers are wired once here, and the component keeps no other state.
      initialize(defaultExtensionModuleParam, accessTokenProviderModuleParam, accessContextUpdaterModuleParam, accountManagerModuleParam, edgeSdkModuleParam, coroutineDispatcherModuleParam, tokenExchangeModuleParam, registryParam, converterParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DefaultExtensionModule defaultExtensionModuleParam,
        final AccessTokenProviderModule accessTokenProviderModuleParam,
        final AccessContextUpdaterModule accessContextUpdaterModuleParam,
        final AccountManagerModule accountManagerModuleParam, final EdgeSdkModule edgeSdkModuleParam,
        final CoroutineDispatcherModule coroutineDispatcherModuleParam,
        final TokenExchangeModule tokenExchangeModuleParam, final PluginRegistry registryParam,
        final Converter converterParam) {
      // Order matters. Each factory receives the provider fields as they stand at the moment of
      // the call, so a field must be assigned before any later line passes it. Moving a line above
      // its inputs would pass null.
      this.registryProvider = e.a(registryParam);
      // These extension-module providers are all built from the same registry provider.
      this.serviceTransactionProvider = DefaultExtensionModule_ServiceTransactionFactory.create(defaultExtensionModuleParam, registryProvider);
      this.accessTokenProvider = c.d(AccessTokenProviderModule_AccessTokenProviderFactory.create(accessTokenProviderModuleParam, registryProvider));
      this.accountTokenExchangeProvider = c.d(TokenExchangeModule_AccountTokenExchangeProviderFactory.create(tokenExchangeModuleParam, registryProvider));
      this.getSessionExchangerStoreProvider = DefaultExtensionModule_GetSessionExchangerStoreFactory.create(defaultExtensionModuleParam, registryProvider);
      this.converterProvider = c.d(DefaultExtensionModule_ConverterProviderFactory.create(defaultExtensionModuleParam, registryProvider));
      this.getSdkInstanceIdProvider = DefaultExtensionModule_GetSdkInstanceIdFactory.create(defaultExtensionModuleParam, registryProvider);
      this.accessContextUpdaterProvider = c.d(AccessContextUpdaterModule_AccessContextUpdaterFactory.create(accessContextUpdaterModuleParam, registryProvider));
      // Depends on the access context updater, access token and service transaction providers
      // assigned above.
      this.provideTokenProvider = c.d(EdgeSdkModule_ProvideTokenProviderFactory.create(edgeSdkModuleParam, accessContextUpdaterProvider, accessTokenProvider, serviceTransactionProvider));
      this.configurationProvider = c.d(DefaultExtensionModule_ConfigurationFactory.create(defaultExtensionModuleParam, registryProvider));
      this.provideIoDispatcherProvider = c.d(CoroutineDispatcherModule_ProvideIoDispatcherFactory.create(coroutineDispatcherModuleParam));
      // The endpoint and common-header providers take the same configuration, transaction and IO
      // dispatcher inputs.
      this.provideEndpointProvider = c.d(EdgeSdkModule_ProvideEndpointProviderFactory.create(edgeSdkModuleParam, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
      this.provideCommonHeadersProvider = c.d(EdgeSdkModule_ProvideCommonHeadersProviderFactory.create(edgeSdkModuleParam, configurationProvider, serviceTransactionProvider, provideIoDispatcherProvider));
      this.okHttpBuilderEdgeSdkProvider = DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory.create(defaultExtensionModuleParam, registryProvider);
      this.provideEdgeSdkFactoryProvider = c.d(EdgeSdkModule_ProvideEdgeSdkFactoryFactory.create(edgeSdkModuleParam, okHttpBuilderEdgeSdkProvider));
      // Needs the instance id, token, endpoint, headers and edge SDK factory providers, all of
      // which are assigned above.
      this.provideEdgeSdkProvider = c.d(EdgeSdkModule_ProvideEdgeSdkFactory.create(edgeSdkModuleParam, getSdkInstanceIdProvider, provideTokenProvider, provideEndpointProvider, provideCommonHeadersProvider, provideEdgeSdkFactoryProvider));
      this.defaultEdgeSdkContainerProvider = DefaultEdgeSdkContainer_Factory.create(provideEdgeSdkProvider);
      // The raw cast lets the DefaultEdgeSdkContainer provider fill the EdgeSdkContainer field. It
      // compiles only as unchecked, which is why initialize suppresses that warning.
      this.bindEdgeSdkContainerProvider = c.d((Provider) defaultEdgeSdkContainerProvider);
      // converterParam may be null here, because the builder does not check it.
      this.converterProvider2 = e.b(converterParam);
      // Takes both converterProvider, built from the registry, and converterProvider2, taken from
      // the builder. They come from different sources and are not interchangeable.
      this.managerProvider = c.d(AccountManagerModule_ManagerFactory.create(accountManagerModuleParam, accessTokenProvider, accountTokenExchangeProvider, getSessionExchangerStoreProvider, converterProvider, bindEdgeSdkContainerProvider, converterProvider2));
      // The coroutine DefaultAccountApi is built from the manager above, exposed as AccountApi,
      // and then wrapped by the rx API below.
      this.defaultAccountApiProvider = DefaultAccountApi_Factory.create(serviceTransactionProvider, managerProvider, provideIoDispatcherProvider);
      this.apiProvider = c.d((Provider) defaultAccountApiProvider);
      // The rx API wraps the AccountApi provider, not the concrete coroutine DefaultAccountApi
      // provider.
      this.defaultAccountApiProvider2 = com.jalnovo.sdk.account.rx.DefaultAccountApi_Factory.create(apiProvider);
      this.bindAccountApiProvider = c.d((Provider) defaultAccountApiProvider2);
    }

    @Override
    public void inject(AccountPlugin plugin) {
      injectAccountPlugin(plugin);
    }

    private AccountPlugin injectAccountPlugin(AccountPlugin instance) {
      // The plugin's api is taken from the provider at injection time, so injecting again calls
      // get() again.
      AccountPlugin_MembersInjector.injectApi(instance, bindAccountApiProvider.get());
      return instance;
    }
  }
}
