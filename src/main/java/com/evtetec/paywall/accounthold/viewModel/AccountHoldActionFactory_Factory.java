/*
 * Dagger factory for AccountHoldActionFactory with no dependencies: get() and newInstance() each
 * construct a fresh AccountHoldActionFactory.
 */
package com.evtetec.paywall.accounthold.viewModel;

import dagger.internal.Factory;

public final class AccountHoldActionFactory_Factory implements Factory<AccountHoldActionFactory> {
  @Override
  public AccountHoldActionFactory get() {
    return newInstance();
  }

  public static AccountHoldActionFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountHoldActionFactory newInstance() {
    return new AccountHoldActionFactory();
  }

  /**
   * Holder class, so the one shared INSTANCE is created on first use by create().
   */
  public static final class InstanceHolder {
    public static final AccountHoldActionFactory_Factory INSTANCE = new AccountHoldActionFactory_Factory();
  }
}
