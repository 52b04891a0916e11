/*
 * Sets the api field of a UserActivityPlugin from a provider. injectMembers takes a fresh value
 * from the provider on each call. injectApi writes a given value straight into the field, which
 * must therefore be visible within this package.
 */
package com.jalnovo.sdk.useractivity.rx;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivityPlugin_MembersInjector implements MembersInjector<UserActivityPlugin> {
  private final Provider<UserActivityApi> apiProvider;

  public UserActivityPlugin_MembersInjector(Provider<UserActivityApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<UserActivityPlugin> create(Provider<UserActivityApi> apiProvider) {
    return new UserActivityPlugin_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(UserActivityPlugin instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(UserActivityPlugin instance, UserActivityApi api) {
    instance.api = api;
  }
}
