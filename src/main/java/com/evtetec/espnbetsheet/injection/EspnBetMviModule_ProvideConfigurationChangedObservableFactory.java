/*
 * Supplies the observable of configuration-change intents by handing the system event relay to the
 * module. get() resolves the relay and runs the static method, which makes the module call and its
 * null check; callers with a relay in hand can use that method directly. Nothing is cached here,
 * so every get() asks the module for the stream again.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.espnbetsheet.view.EspnBetIntent;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class EspnBetMviModule_ProvideConfigurationChangedObservableFactory
        implements Factory<Observable<EspnBetIntent>> {
    private final EspnBetMviModule module;
    private final Provider<SystemEventRelay> relayProvider;

    private EspnBetMviModule_ProvideConfigurationChangedObservableFactory(EspnBetMviModule module,
            Provider<SystemEventRelay> relayProvider) {
        this.module = module;
        this.relayProvider = relayProvider;
    }

    public static EspnBetMviModule_ProvideConfigurationChangedObservableFactory create(EspnBetMviModule module,
            Provider<SystemEventRelay> relayProvider) {
        return new EspnBetMviModule_ProvideConfigurationChangedObservableFactory(module, relayProvider);
    }

    public static Observable<EspnBetIntent> provideConfigurationChangedObservable(EspnBetMviModule module,
            SystemEventRelay relay) {
        Observable<EspnBetIntent> observable = module.provideConfigurationChangedObservable(relay);
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<EspnBetIntent> get() {
        // The relay is taken from its provider on each call and is never stored by this factory.
        return provideConfigurationChangedObservable(module, relayProvider.get());
    }
}
