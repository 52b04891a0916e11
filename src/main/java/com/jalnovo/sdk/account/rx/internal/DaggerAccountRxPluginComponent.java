/*
 * Wires the rx account plugin. A Builder collects a required PluginRegistry and an optional
 * Converter, and build() creates a component that lays out a chain of providers. The chain runs
 * from the registry to a ServiceTransaction and an AccountExtension, then to the coroutine
 * DefaultAccountApi with the IO dispatcher, and finally to the rx DefaultAccountApi that wraps it.
 * inject() sets that rx API on an AccountPlugin. Because the dispatcher and both APIs are wrapped
 * in DoubleCheck, one component hands the same instances to every plugin it injects.
 */
package com.jalnovo.sdk.account.rx.internal;

import com.jalvivik.core.networking.converters.Converter;
import com.jalnovo.sdk.account.AccountApi;
import com.jalnovo.sdk.account.DefaultAccountApi;
import com.jalnovo.sdk.account.DefaultAccountApi_Factory;
import com.jalnovo.sdk.account.rx.AccountPlugin;
import com.jalnovo.sdk.account.rx.AccountPlugin_MembersInjector;
import com.jalnovo.sdk.extension.account.AccountExtension;
import com.jalnovo.sdk.extension.account.AccountExtensionModule;
import com.jalnovo.sdk.extension.account.AccountExtensionModule_AccountExtensionFactory;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule_ProvideIoDispatcherFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ServiceTransactionFactory;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerAccountRxPluginComponent {
  /**
   * Callers must set registry before build(); converter may be left unset.
   */
  public static AccountRxPluginComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements AccountRxPluginComponent.Builder {
    /**
     * May stay null: converter() stores whatever it is given without a check, and build() does not
     * require it.
     */
    private Converter converter;

    private PluginRegistry registry;

    private Builder() {
    }

    @Override
    public Builder converter(Converter converter) {
      this.converter = converter;
      return this;
    }

    @Override
    public Builder registry(PluginRegistry instance) {
      // A null registry throws NullPointerException at this call rather than later at build().
      this.registry = Objects.requireNonNull(instance);
      return this;
    }

    @Override
    public AccountRxPluginComponent build() {
      // Fails if registry() was never called.
      Preconditions.checkBuilderRequirement(registry, PluginRegistry.class);
      // The module objects are created fresh for each component; only the registry and converter
      // come from the builder.
      return new AccountRxPluginComponentImpl(new DefaultExtensionModule(), new AccountExtensionModule(), new CoroutineDispatcherModule(), registry, converter);
    }
  }

  public static final class AccountRxPluginComponentImpl implements AccountRxPluginComponent {
    private final AccountRxPluginComponentImpl accountRxPluginComponentImpl = this;

    private Provider<PluginRegistry> registryProvider;

    private Provider<ServiceTransaction> serviceTransactionProvider;

    private Provider<AccountExtension> accountExtensionProvider;

    private Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    private Provider<DefaultAccountApi> defaultAccountApiProvider;

    /**
     * Memoized: the first get() builds one coroutine DefaultAccountApi, and every later call
     * returns that same object.
     */
    private Provider<AccountApi> apiProvider;

    /**
     * Unscoped, so each get() would make a new rx DefaultAccountApi; bindAccountApiProvider caches
     * the first one.
     */
    private Provider<com.jalnovo.sdk.account.rx.DefaultAccountApi> defaultAccountApiProvider2;

    private Provider<com.jalnovo.sdk.account.rx.AccountApi> bindAccountApiProvider;

    private AccountRxPluginComponentImpl(DefaultExtensionModule defaultExtensionModuleParam,
        AccountExtensionModule accountExtensionModuleParam,
        CoroutineDispatcherModule coroutineDispatcherModuleParam, PluginRegistry registryParam,
        Converter converterParam) {

      initialize(defaultExtensionModuleParam, accountExtensionModuleParam, coroutineDispatcherModuleParam, registryParam, converterParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DefaultExtensionModule defaultExtensionModuleParam,
        final AccountExtensionModule accountExtensionModuleParam,
        final CoroutineDispatcherModule coroutineDispatcherModuleParam,
        final PluginRegistry registryParam, final Converter converterParam) {
      // Order matters. Each factory receives the provider fields as they stand at the moment of
      // the call, so a field must be assigned before any later line passes it.
      this.registryProvider = InstanceFactory.create(registryParam);
      // Not cached, so every get() asks the module again; DefaultAccountApi receives this provider
      // itself rather than a value.
      this.serviceTransactionProvider = DefaultExtensionModule_ServiceTransactionFactory.create(defaultExtensionModuleParam, registryProvider);
      // The account work is the AccountExtension that the SDK registered in the plugin registry;
      // the converter from the builder is bound but nothing in this graph asks for it.
      this.accountExtensionProvider = AccountExtensionModule_AccountExtensionFactory.create(accountExtensionModuleParam, registryProvider);
      // Cached, so one dispatcher instance serves the whole component.
      this.provideIoDispatcherProvider = DoubleCheck.provider(CoroutineDispatcherModule_ProvideIoDispatcherFactory.create(coroutineDispatcherModuleParam));
      // The coroutine DefaultAccountApi is built from the extension above, exposed as AccountApi,
      // and then wrapped by the rx API below.
      this.defaultAccountApiProvider = DefaultAccountApi_Factory.create(serviceTransactionProvider, accountExtensionProvider, provideIoDispatcherProvider);
      // The raw cast lets the DefaultAccountApi provider stand as a provider of its AccountApi
      // type. Without DoubleCheck, each get() would create a new API and resolve the extension
      // again.
      this.apiProvider = DoubleCheck.provider((Provider) defaultAccountApiProvider);
      this.defaultAccountApiProvider2 = com.jalnovo.sdk.account.rx.DefaultAccountApi_Factory.create(apiProvider);
      // Same pattern for the rx layer: the rx DefaultAccountApi is created once and then reused as
      // the rx AccountApi.
      this.bindAccountApiProvider = DoubleCheck.provider((Provider) defaultAccountApiProvider2);
    }

    @Override
    public void inject(AccountPlugin plugin) {
      injectAccountPlugin(plugin);
    }

    private AccountPlugin injectAccountPlugin(AccountPlugin instance) {
      // Each injection reads the cached rx API, so plugins injected by the same component share
      // one instance.
      AccountPlugin_MembersInjector.injectApi(instance, bindAccountApiProvider.get());
      return instance;
    }
  }
}
