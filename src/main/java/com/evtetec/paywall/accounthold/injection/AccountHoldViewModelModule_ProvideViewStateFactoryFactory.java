package com.evtetec.paywall.accounthold.injection;

import com.evtetec.paywall.accounthold.viewModel.AccountHoldViewStateFactory;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * This provider has no inputs and builds the view state factory from the module alone.
 */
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
        // The module is asked on every call, and nothing is cached here.
        return provideViewStateFactory(this.module);
    }
    public static AccountHoldViewStateFactory provideViewStateFactory(AccountHoldViewModelModule module) {
        AccountHoldViewStateFactory factory = module.provideViewStateFactory();
        // The factory always goes through cz0.e before it is returned.
        cz0.e(factory);
        return factory;
    }
}
