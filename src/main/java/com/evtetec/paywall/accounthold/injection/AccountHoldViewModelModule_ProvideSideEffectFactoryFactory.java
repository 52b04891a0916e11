package com.evtetec.paywall.accounthold.injection;

import com.evtetec.paywall.accounthold.viewModel.AccountHoldSideEffectFactory;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * This provider has no inputs and builds the side effect factory from the module alone.
 */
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
        // The module is asked on every call, and nothing is cached here.
        return provideSideEffectFactory(this.module);
    }
    public static AccountHoldSideEffectFactory provideSideEffectFactory(AccountHoldViewModelModule module) {
        AccountHoldSideEffectFactory factory = module.provideSideEffectFactory();
        // The factory always goes through cz0.e before it is returned.
        cz0.e(factory);
        return factory;
    }
}
