/*
 * Provides the BetAccountLinkHandler by passing each get() to the wrapped
 * BetAccountLinkHandlerFactory and casting its result; the PresenterModule owner is stored but
 * never read here.
 */
package com.solrotix.fantasy.activity.main.injection;

import com.solrotix.fantasy.injection.espnbet.BetAccountLinkHandler;

import dagger.internal.Factory;

public final class EspnBetProviderFactory implements Factory<BetAccountLinkHandler> {
    public final BetAccountLinkHandlerFactory espnBetProvider;
    public final PresenterModule owner;

    public EspnBetProviderFactory(PresenterModule presenterModule, BetAccountLinkHandlerFactory provider) {
        this.owner = presenterModule;
        this.espnBetProvider = provider;
    }

    @Override
    public final BetAccountLinkHandler get() {
        // The cast throws ClassCastException if the delegate yields another type.
        return (BetAccountLinkHandler) this.espnBetProvider.get();
    }
}
