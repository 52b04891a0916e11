/*
 * Dagger factory that exposes an Observable of BetAccountLinkIntent, built by the module from a
 * SystemEventRelay. The relay is taken from its provider only when get runs and is passed to the
 * static helper, which calls the module and rejects null. The private constructor leaves create as
 * the only way to build the factory.
 */
package com.evtetec.bet.accountlink.injection;

import com.evtetec.bet.accountlink.view.BetAccountLinkIntent;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class BetAccountLinkMviModule_ProvideConfigurationChangedObservableFactory implements Factory<Observable<BetAccountLinkIntent>> {
    private final BetAccountLinkMviModule module;
    /**
     * Supplies the relay the module turns into a stream; it is read once per get call.
     */
    private final Provider<SystemEventRelay> relayProvider;

    private BetAccountLinkMviModule_ProvideConfigurationChangedObservableFactory(BetAccountLinkMviModule betAccountLinkMviModule, Provider<SystemEventRelay> provider) {
        this.module = betAccountLinkMviModule;
        this.relayProvider = provider;
    }

    public static BetAccountLinkMviModule_ProvideConfigurationChangedObservableFactory create(BetAccountLinkMviModule betAccountLinkMviModule, Provider<SystemEventRelay> provider) {
        return new BetAccountLinkMviModule_ProvideConfigurationChangedObservableFactory(betAccountLinkMviModule, provider);
    }

    /**
     * The module turns the relay into an intent stream. The stream is passed to
     * Preconditions.checkNotNullFromProvides and the same instance is returned, so each get call
     * yields a new observable.
     */
    public static Observable<BetAccountLinkIntent> provideConfigurationChangedObservable(BetAccountLinkMviModule betAccountLinkMviModule, SystemEventRelay systemEventRelay) {
        Observable<BetAccountLinkIntent> provideConfigurationChangedObservable = betAccountLinkMviModule.provideConfigurationChangedObservable(systemEventRelay);
        Preconditions.checkNotNullFromProvides(provideConfigurationChangedObservable);
        return provideConfigurationChangedObservable;
    }

    @Override
    public Observable<BetAccountLinkIntent> get() {
        // Reads the relay and builds the stream in one step, so each observable is tied to the
        // relay returned by that read.
        return provideConfigurationChangedObservable(this.module, this.relayProvider.get());
    }
}
