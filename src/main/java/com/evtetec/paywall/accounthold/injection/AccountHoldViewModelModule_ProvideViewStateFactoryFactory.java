/*
 * Dagger factory for the AccountHoldViewStateFactory, which the module builds with no inputs. get
 * simply calls the static provideViewStateFactory, which delegates to the module and null-checks
 * the result.
 */
package com.evtetec.paywall.accounthold.injection;

import com.evtetec.paywall.accounthold.viewModel.AccountHoldViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountHoldViewModelModule_ProvideViewStateFactoryFactory implements Factory<AccountHoldViewStateFactory> {
    private final AccountHoldViewModelModule module;
    private AccountHoldViewModelModule_ProvideViewStateFactoryFactory(AccountHoldViewModelModule module) {
        this.module = module;
    }

    public static AccountHoldViewModelModule_ProvideViewStateFactoryFactory create(AccountHoldViewModelModule module) {
        return new AccountHoldViewModelModule_ProvideViewStateFactoryFactory(module);
    }

    @Override
    public AccountHoldViewStateFactory get() {
        // No providers are involved, so each call asks the module again, and nothing is cached
        // here.
        return provideViewStateFactory(this.module);
    }
    public static AccountHoldViewStateFactory provideViewStateFactory(AccountHoldViewModelModule module) {
        // If the module returns null, the check below throws NullPointerException.
        AccountHoldViewStateFactory factory = module.provideViewStateFactory();
        // The factory always goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
