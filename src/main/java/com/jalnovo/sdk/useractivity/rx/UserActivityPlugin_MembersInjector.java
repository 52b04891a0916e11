package com.jalnovo.sdk.useractivity.rx;

import dagger.MembersInjector;

public final class UserActivityPlugin_MembersInjector implements MembersInjector<UserActivityPlugin> {
  /**
   * Assigns the field directly, so api on UserActivityPlugin must stay non-private and non-final.
   */
  public static void injectApi(UserActivityPlugin instance, UserActivityApi api) {
    instance.api = api;
  }
}
