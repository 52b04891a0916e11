/*
 * Dagger factory that builds the Observable of initial intents from a ViewModelStoreOwner and one
 * BetAccountLinkIntent. Both come from providers read at get time: the owner first, then the
 * intent. Both go to the module through the static helper, which rejects null. Because the intent
 * is itself a provided value, each get call here also calls get on the intent provider.
 */
package com.evtetec.bet.accountlink.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.bet.accountlink.view.BetAccountLinkIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class BetAccountLinkMviModule_ProvideInitialIntentSourceFactory implements Factory<Observable<BetAccountLinkIntent>> {
    /**
     * Provides the single intent the module wraps into the source stream.
     */
    private final Provider<BetAccountLinkIntent> initialIntentProvider;
    private final BetAccountLinkMviModule module;
    /**
     * Provides the owner passed as the module's first argument.
     */
    private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    private BetAccountLinkMviModule_ProvideInitialIntentSourceFactory(BetAccountLinkMviModule betAccountLinkMviModule, Provider<ViewModelStoreOwner> provider, Provider<BetAccountLinkIntent> provider2) {
        this.module = betAccountLinkMviModule;
        this.viewModelStoreOwnerProvider = provider;
        this.initialIntentProvider = provider2;
    }

    public static BetAccountLinkMviModule_ProvideInitialIntentSourceFactory create(BetAccountLinkMviModule betAccountLinkMviModule, Provider<ViewModelStoreOwner> provider, Provider<BetAccountLinkIntent> provider2) {
        return new BetAccountLinkMviModule_ProvideInitialIntentSourceFactory(betAccountLinkMviModule, provider, provider2);
    }

    /**
     * The constructor takes the owner provider before the intent provider, and get passes them in
     * that order; swapping the generic types would compile-break here. The result passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static Observable<BetAccountLinkIntent> provideInitialIntentSource(BetAccountLinkMviModule betAccountLinkMviModule, ViewModelStoreOwner viewModelStoreOwner, BetAccountLinkIntent betAccountLinkIntent) {
        Observable<BetAccountLinkIntent> provideInitialIntentSource = betAccountLinkMviModule.provideInitialIntentSource(viewModelStoreOwner, betAccountLinkIntent);
        Preconditions.checkNotNullFromProvides(provideInitialIntentSource);
        return provideInitialIntentSource;
    }

    @Override
    public Observable<BetAccountLinkIntent> get() {
        // The owner is read before the intent; an exception from the owner provider stops the call
        // before the intent is produced.
        return provideInitialIntentSource(this.module, this.viewModelStoreOwnerProvider.get(), this.initialIntentProvider.get());
    }
}
