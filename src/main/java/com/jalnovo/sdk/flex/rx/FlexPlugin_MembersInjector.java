package com.jalnovo.sdk.flex.rx;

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

  /**
   * FlexApi here is the rx package's own type, not com.jalnovo.sdk.flex.FlexApi. The field is written
   * directly.
   */
  public static void injectApi(FlexPlugin instance, FlexApi api) {
    instance.api = api;
  }
}
