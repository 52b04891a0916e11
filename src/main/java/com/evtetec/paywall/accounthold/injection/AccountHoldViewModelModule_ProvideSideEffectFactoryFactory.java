/*
 * Dagger factory for the AccountHoldSideEffectFactory, which the module builds with no inputs. get
 * simply calls the static provideSideEffectFactory, which delegates to the module and null-checks
 * the result.
 */
package com.evtetec.paywall.accounthold.injection;

import com.evtetec.paywall.accounthold.viewModel.AccountHoldSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountHoldViewModelModule_ProvideSideEffectFactoryFactory implements Factory<AccountHoldSideEffectFactory> {
    private final AccountHoldViewModelModule module;
    private AccountHoldViewModelModule_ProvideSideEffectFactoryFactory(AccountHoldViewModelModule module) {
        this.module = module;
    }

    public static AccountHoldViewModelModule_ProvideSideEffectFactoryFactory create(AccountHoldViewModelModule module) {
        return new AccountHoldViewModelModule_ProvideSideEffectFactoryFactory(module);
    }

    @Override
    public AccountHoldSideEffectFactory get() {
        // No providers are involved, so each call asks the module again, and nothing is cached
        // here.
        return provideSideEffectFactory(this.module);
    }
    public static AccountHoldSideEffectFactory provideSideEffectFactory(AccountHoldViewModelModule module) {
        // If the module returns null, the check below throws NullPointerException.
        AccountHoldSideEffectFactory factory = module.provideSideEffectFactory();
        // The factory always goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
