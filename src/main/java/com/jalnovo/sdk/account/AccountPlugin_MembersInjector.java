package com.jalnovo.sdk.account;

import dagger.MembersInjector;

public final class AccountPlugin_MembersInjector implements MembersInjector<AccountPlugin> {
  /**
   * Assigns the field directly, so api must stay accessible from this package.
   */
  public static void injectApi(AccountPlugin instance, AccountApi api) {
    instance.api = api;
  }
}
