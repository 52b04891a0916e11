/*
 * Builds the rx DefaultAccountApi on top of the coroutine-based AccountApi. get() resolves that
 * provider and wraps the result, creating a new instance on every call.
 */
package com.jalnovo.sdk.account.rx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAccountApi_Factory implements Factory<DefaultAccountApi> {
  /**
   * Holds the coroutine AccountApi from the parent package, not this package's rx AccountApi,
   * hence the fully qualified name.
   */
  private final Provider<com.jalnovo.sdk.account.AccountApi> coroutineAccountApiProvider;

  public DefaultAccountApi_Factory(Provider<com.jalnovo.sdk.account.AccountApi> coroutineAccountApiProvider) {
    this.coroutineAccountApiProvider = coroutineAccountApiProvider;
  }

  @Override
  public DefaultAccountApi get() {
    return newInstance(coroutineAccountApiProvider.get());
  }

  public static DefaultAccountApi_Factory create(
      Provider<com.jalnovo.sdk.account.AccountApi> coroutineAccountApiProvider) {
    return new DefaultAccountApi_Factory(coroutineAccountApiProvider);
  }

  public static DefaultAccountApi newInstance(com.jalnovo.sdk.account.AccountApi api) {
    return new DefaultAccountApi(api);
  }
}
