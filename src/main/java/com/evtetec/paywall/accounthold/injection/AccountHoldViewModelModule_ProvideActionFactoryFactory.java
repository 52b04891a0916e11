/*
 * Dagger factory that supplies an AccountHoldActionFactory by calling provideActionFactory on the
 * AccountHoldViewModelModule it holds. create wraps a module, get forwards to the static
 * provideActionFactory, and that static method can also be called directly with no factory object.
 */
package com.evtetec.paywall.accounthold.injection;

import com.evtetec.paywall.accounthold.viewModel.AccountHoldActionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountHoldViewModelModule_ProvideActionFactoryFactory implements Factory<AccountHoldActionFactory> {
  /**
   * Module asked on every get(); nothing is cached here, so reuse depends on the module itself.
   */
  public final AccountHoldViewModelModule module;

  public AccountHoldViewModelModule_ProvideActionFactoryFactory(AccountHoldViewModelModule module) {
    this.module = module;
  }

  @Override
  public AccountHoldActionFactory get() {
    return provideActionFactory(module);
  }

  public static AccountHoldViewModelModule_ProvideActionFactoryFactory create(
      AccountHoldViewModelModule module) {
    return new AccountHoldViewModelModule_ProvideActionFactoryFactory(module);
  }

  /**
   * Static so callers holding only a module can get the action factory without building this
   * wrapper.
   */
  public static AccountHoldActionFactory provideActionFactory(AccountHoldViewModelModule instance) {
    // Preconditions.checkNotNull is handed the Dagger null message, so a null from the module's
    // @Provides method is rejected rather than passed on.
    return (AccountHoldActionFactory) Preconditions.checkNotNull(instance.provideActionFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
