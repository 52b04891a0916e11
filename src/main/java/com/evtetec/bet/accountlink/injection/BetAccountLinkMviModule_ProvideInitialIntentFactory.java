/*
 * Dagger factory that yields the initial BetAccountLinkIntent from BetAccountLinkContent by way of
 * the module. create stores the module and the content provider. get reads the content when called
 * and runs the static helper, which calls the module and rejects a null intent. No intent is kept
 * between calls.
 */
package com.evtetec.bet.accountlink.injection;

import com.evtetec.bet.accountlink.model.BetAccountLinkContent;
import com.evtetec.bet.accountlink.view.BetAccountLinkIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BetAccountLinkMviModule_ProvideInitialIntentFactory implements Factory<BetAccountLinkIntent> {
    /**
     * The only dependency; it is read once for each intent produced.
     */
    private final Provider<BetAccountLinkContent> betContentProvider;
    private final BetAccountLinkMviModule module;

    private BetAccountLinkMviModule_ProvideInitialIntentFactory(BetAccountLinkMviModule betAccountLinkMviModule, Provider<BetAccountLinkContent> provider) {
        this.module = betAccountLinkMviModule;
        this.betContentProvider = provider;
    }

    public static BetAccountLinkMviModule_ProvideInitialIntentFactory create(BetAccountLinkMviModule betAccountLinkMviModule, Provider<BetAccountLinkContent> provider) {
        return new BetAccountLinkMviModule_ProvideInitialIntentFactory(betAccountLinkMviModule, provider);
    }

    /**
     * Delegates to the module; the intent is handed to Preconditions.checkNotNullFromProvides and
     * the same object is returned.
     */
    public static BetAccountLinkIntent provideInitialIntent(BetAccountLinkMviModule betAccountLinkMviModule, BetAccountLinkContent betAccountLinkContent) {
        BetAccountLinkIntent provideInitialIntent = betAccountLinkMviModule.provideInitialIntent(betAccountLinkContent);
        Preconditions.checkNotNullFromProvides(provideInitialIntent);
        return provideInitialIntent;
    }

    @Override
    public BetAccountLinkIntent get() {
        // The content is fetched fresh, so each intent comes from whatever the provider returns at
        // that moment.
        return provideInitialIntent(this.module, this.betContentProvider.get());
    }
}
