/*
 * Sets FlexPlugin's api field from a Provider<FlexApi>; injectMembers resolves the provider on
 * each call, while the static injectApi assigns an already obtained FlexApi.
 */
package com.jalnovo.sdk.flex;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlexPlugin_MembersInjector implements MembersInjector<FlexPlugin> {
  private final Provider<FlexApi> apiProvider;

  public FlexPlugin_MembersInjector(Provider<FlexApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(FlexPlugin instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(FlexPlugin instance, FlexApi api) {
    instance.api = api;
  }
}
