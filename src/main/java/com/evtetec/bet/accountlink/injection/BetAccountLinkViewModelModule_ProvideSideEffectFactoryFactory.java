package com.evtetec.bet.accountlink.injection;

import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkSideEffectFactory;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Dagger factory for the side effect factory; it needs nothing but the module, so get takes no
 * providers.
 */
public final class BetAccountLinkViewModelModule_ProvideSideEffectFactoryFactory implements Factory<BetAccountLinkSideEffectFactory> {
    private final BetAccountLinkViewModelModule module;

    private BetAccountLinkViewModelModule_ProvideSideEffectFactoryFactory(BetAccountLinkViewModelModule betAccountLinkViewModelModule) {
        this.module = betAccountLinkViewModelModule;
    }

    public static BetAccountLinkViewModelModule_ProvideSideEffectFactoryFactory create(BetAccountLinkViewModelModule betAccountLinkViewModelModule) {
        return new BetAccountLinkViewModelModule_ProvideSideEffectFactoryFactory(betAccountLinkViewModelModule);
    }

    /**
     * Calls the module with no arguments; the result passes through cz0.e before returning.
     */
    public static BetAccountLinkSideEffectFactory provideSideEffectFactory(BetAccountLinkViewModelModule betAccountLinkViewModelModule) {
        BetAccountLinkSideEffectFactory provideSideEffectFactory = betAccountLinkViewModelModule.provideSideEffectFactory();
        cz0.e(provideSideEffectFactory);
        return provideSideEffectFactory;
    }

    @Override
    public BetAccountLinkSideEffectFactory get() {
        return provideSideEffectFactory(this.module);
    }
}
