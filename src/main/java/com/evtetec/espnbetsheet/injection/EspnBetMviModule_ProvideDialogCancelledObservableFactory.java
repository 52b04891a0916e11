/*
 * Supplies the observable of dialog-cancelled intents, which the module builds from the system
 * event relay. get() resolves the relay and hands it to the static method, which makes the module
 * call and rejects a null stream; that method can also be called directly with a relay in hand.
 * Each get() repeats the module call, as no result is kept.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.espnbetsheet.view.EspnBetIntent;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class EspnBetMviModule_ProvideDialogCancelledObservableFactory
        implements Factory<Observable<EspnBetIntent>> {
    private final EspnBetMviModule module;
    private final Provider<SystemEventRelay> relayProvider;

    private EspnBetMviModule_ProvideDialogCancelledObservableFactory(EspnBetMviModule module,
            Provider<SystemEventRelay> relayProvider) {
        this.module = module;
        this.relayProvider = relayProvider;
    }

    public static EspnBetMviModule_ProvideDialogCancelledObservableFactory create(EspnBetMviModule module,
            Provider<SystemEventRelay> relayProvider) {
        return new EspnBetMviModule_ProvideDialogCancelledObservableFactory(module, relayProvider);
    }

    public static Observable<EspnBetIntent> provideDialogCancelledObservable(EspnBetMviModule module,
            SystemEventRelay relay) {
        Observable<EspnBetIntent> observable = module.provideDialogCancelledObservable(relay);
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<EspnBetIntent> get() {
        // A provider failure for the relay stops the call before the module is reached.
        return provideDialogCancelledObservable(module, relayProvider.get());
    }
}
