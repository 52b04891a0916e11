/*
 * Dagger factory for a BetAccountLinkSideEffectFactory with no dependencies beyond the module. get
 * goes straight to the static helper, which calls the module's no-argument method and rejects
 * null, so each call asks the module again.
 */
package com.evtetec.bet.accountlink.injection;

import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BetAccountLinkViewModelModule_ProvideSideEffectFactoryFactory implements Factory<BetAccountLinkSideEffectFactory> {
    /**
     * The factory's only state; it is set once in the constructor.
     */
    private final BetAccountLinkViewModelModule module;

    private BetAccountLinkViewModelModule_ProvideSideEffectFactoryFactory(BetAccountLinkViewModelModule betAccountLinkViewModelModule) {
        this.module = betAccountLinkViewModelModule;
    }

    public static BetAccountLinkViewModelModule_ProvideSideEffectFactoryFactory create(BetAccountLinkViewModelModule betAccountLinkViewModelModule) {
        return new BetAccountLinkViewModelModule_ProvideSideEffectFactoryFactory(betAccountLinkViewModelModule);
    }

    /**
     * Calls the module with no arguments; the result passes through
     * Preconditions.checkNotNullFromProvides before returning.
     */
    public static BetAccountLinkSideEffectFactory provideSideEffectFactory(BetAccountLinkViewModelModule betAccountLinkViewModelModule) {
        BetAccountLinkSideEffectFactory provideSideEffectFactory = betAccountLinkViewModelModule.provideSideEffectFactory();
        Preconditions.checkNotNullFromProvides(provideSideEffectFactory);
        return provideSideEffectFactory;
    }

    @Override
    public BetAccountLinkSideEffectFactory get() {
        // No providers are read, so the result depends only on the module.
        return provideSideEffectFactory(this.module);
    }
}
