/*
 * Supplies AccountExtension to the account plugin's graph by calling
 * AccountExtensionModule.accountExtension with the registry its provider returns. The static
 * accountExtension method holds that call so a component can use it without a factory instance,
 * while create and the constructor only store the module and the provider.
 */
package com.jalnovo.sdk.extension.account;

import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AccountExtensionModule.accountExtension: each get() looks the extension up in
 * the registry anew.
 */
public final class AccountExtensionModule_AccountExtensionFactory implements Factory<AccountExtension> {
  private final AccountExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public AccountExtensionModule_AccountExtensionFactory(AccountExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public AccountExtension get() {
    // The registry provider is asked again on every get(), and its result goes straight to the
    // module.
    return accountExtension(module, registryProvider.get());
  }

  public static AccountExtensionModule_AccountExtensionFactory create(AccountExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    return new AccountExtensionModule_AccountExtensionFactory(module, registryProvider);
  }

  public static AccountExtension accountExtension(AccountExtensionModule instance,
      PluginRegistry registry) {
    // A null from the module throws here instead of reaching the injected field, because the
    // binding is declared non-null.
    return Preconditions.checkNotNullFromProvides(instance.accountExtension(registry));
  }
}
