/*
 * Sets the api field of the rx AccountPlugin to this package's AccountApi, taken from a provider.
 * injectMembers fetches one value per call and passes it to the static injectApi, which the rx
 * component calls directly.
 */
package com.jalnovo.sdk.account.rx;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPlugin_MembersInjector implements MembersInjector<AccountPlugin> {
  private final Provider<AccountApi> apiProvider;

  public AccountPlugin_MembersInjector(Provider<AccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<AccountPlugin> create(Provider<AccountApi> apiProvider) {
    return new AccountPlugin_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(AccountPlugin instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(AccountPlugin instance, AccountApi api) {
    instance.api = api;
  }
}
