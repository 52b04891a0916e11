/*
 * Builds the account API plugin's object graph from a plugin registry and injects the resulting
 * AccountApi into an AccountPlugin. The builder stores the registry, and build creates fresh
 * module instances and the component. initialize wires the providers in dependency order: the
 * registry first, then the transaction and extension lookups that read it, then the IO dispatcher,
 * and last the API that takes all three.
 */
package com.jalnovo.sdk.internal.account;

import com.jalvivik.core.networking.converters.Converter;
import com.jalnovo.sdk.account.AccountApi;
import com.jalnovo.sdk.account.AccountPlugin;
import com.jalnovo.sdk.account.AccountPlugin_MembersInjector;
import com.jalnovo.sdk.account.DefaultAccountApi;
import com.jalnovo.sdk.account.DefaultAccountApi_Factory;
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

import java.util.Objects;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The account API plugin's component: the AccountApi is a DefaultAccountApi over the
 * AccountExtension registered in the plugin registry, a new transaction per call and the IO
 * dispatcher.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAccountApiPluginComponent {
  private DaggerAccountApiPluginComponent() {
  }

  public static AccountApiPluginComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AccountApiPluginComponent.Builder {
    private PluginRegistry registry;

    private Converter converter;

    @Override
    public Builder registry(PluginRegistry registry) {
      // A null registry fails here at once, so build only has to catch the case where registry()
      // was never called.
      this.registry = Objects.requireNonNull(registry);
      return this;
    }

    @Override
    public Builder converter(Converter converter) {
      this.converter = Objects.requireNonNull(converter);
      return this;
    }

    @Override
    public AccountApiPluginComponent build() {
      // Throws IllegalStateException when registry() was never called, since every provider in the
      // component depends on it.
      Preconditions.checkBuilderRequirement(registry, PluginRegistry.class);
      // Each build makes its own module instances, so two components share no scoped objects.
      return new AccountApiPluginComponentImpl(new DefaultExtensionModule(), new AccountExtensionModule(), new CoroutineDispatcherModule(), registry);
    }
  }

  private static final class AccountApiPluginComponentImpl implements AccountApiPluginComponent {
    private Provider<PluginRegistry> registryProvider;

    private Provider<ServiceTransaction> serviceTransactionProvider;

    private Provider<AccountExtension> accountExtensionProvider;

    private Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    private Provider<AccountApi> apiProvider;

    private AccountApiPluginComponentImpl(DefaultExtensionModule defaultExtensionModuleParam,
        AccountExtensionModule accountExtensionModuleParam,
        CoroutineDispatcherModule coroutineDispatcherModuleParam, PluginRegistry registryParam) {
      initialize(defaultExtensionModuleParam, accountExtensionModuleParam, coroutineDispatcherModuleParam, registryParam);
    }

    private void initialize(final DefaultExtensionModule defaultExtensionModuleParam,
        final AccountExtensionModule accountExtensionModuleParam,
        final CoroutineDispatcherModule coroutineDispatcherModuleParam,
        final PluginRegistry registryParam) {
      // Wraps the given registry so that every provider depending on it receives this same
      // instance.
      this.registryProvider = InstanceFactory.create(registryParam);
      // Left unscoped, so each get() runs the module's lookup again instead of reusing an earlier
      // transaction.
      this.serviceTransactionProvider = DefaultExtensionModule_ServiceTransactionFactory.create(defaultExtensionModuleParam, registryProvider);
      this.accountExtensionProvider = AccountExtensionModule_AccountExtensionFactory.create(accountExtensionModuleParam, registryProvider);
      // DoubleCheck keeps the first dispatcher the module returns, so this component hands out one
      // dispatcher for its whole life.
      this.provideIoDispatcherProvider = DoubleCheck.provider(CoroutineDispatcherModule_ProvideIoDispatcherFactory.create(coroutineDispatcherModuleParam));
      // Cached by DoubleCheck, so every inject on this component gets the same AccountApi; the raw
      // Provider cast only changes the static type of the factory.
      this.apiProvider = DoubleCheck.provider((Provider) DefaultAccountApi_Factory.create(serviceTransactionProvider, accountExtensionProvider, provideIoDispatcherProvider));
    }

    @Override
    public void inject(AccountPlugin plugin) {
      // Hands the plugin its api through the members injector; a second inject on any plugin gives
      // the same cached instance.
      AccountPlugin_MembersInjector.injectApi(plugin, apiProvider.get());
    }
  }
}
