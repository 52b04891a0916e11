/*
 * Builds DefaultAccountApi instances for a Dagger graph from three providers. get() resolves the
 * extension and dispatcher providers on every call and returns a new DefaultAccountApi each time.
 * The transaction provider is handed over unresolved.
 */
package com.jalnovo.sdk.account;

import com.jalnovo.sdk.extension.account.AccountExtension;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultAccountApi_Factory implements Factory<DefaultAccountApi> {
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<AccountExtension> accountExtensionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultAccountApi_Factory(Provider<ServiceTransaction> transactionProvider,
      Provider<AccountExtension> accountExtensionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.transactionProvider = transactionProvider;
    this.accountExtensionProvider = accountExtensionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultAccountApi get() {
    // The transaction provider goes in as is rather than as a resolved value, so any
    // ServiceTransaction lookup happens inside DefaultAccountApi, not here.
    return newInstance(transactionProvider, accountExtensionProvider.get(), dispatcherProvider.get());
  }

  public static DefaultAccountApi_Factory create(Provider<ServiceTransaction> transactionProvider,
      Provider<AccountExtension> accountExtensionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultAccountApi_Factory(transactionProvider, accountExtensionProvider, dispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold a resolved extension and dispatcher; it still
   * needs the transaction provider itself.
   */
  public static DefaultAccountApi newInstance(Provider<ServiceTransaction> transactionProvider,
      AccountExtension accountExtension, CoroutineDispatcher dispatcher) {
    return new DefaultAccountApi(transactionProvider, accountExtension, dispatcher);
  }
}
