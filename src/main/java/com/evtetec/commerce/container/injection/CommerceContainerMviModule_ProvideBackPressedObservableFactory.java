/*
 * Supplies the back-pressed stream of CommerceContainerIntent. get() resolves a SystemEventRelay
 * and passes it, with the module, to the static provideBackPressedObservable, which asks the
 * module for the stream and rejects a null result.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.view.CommerceContainerIntent;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class CommerceContainerMviModule_ProvideBackPressedObservableFactory implements Factory<Observable<CommerceContainerIntent>> {
    private final CommerceContainerMviModule module;
    private final Provider<SystemEventRelay> relayProvider;

    /**
     * Reached only through create, which passes the module and relay provider in unchanged.
     */
    private CommerceContainerMviModule_ProvideBackPressedObservableFactory(CommerceContainerMviModule module, Provider<SystemEventRelay> relayProvider){
        this.module = module;
        this.relayProvider = relayProvider;
    }

    public static CommerceContainerMviModule_ProvideBackPressedObservableFactory create(CommerceContainerMviModule module, Provider<SystemEventRelay> provider) {
        return new CommerceContainerMviModule_ProvideBackPressedObservableFactory(module, provider);
    }

    public static Observable<CommerceContainerIntent> provideBackPressedObservable(CommerceContainerMviModule module, SystemEventRelay relay) {
        Observable<CommerceContainerIntent> observable = module.provideBackPressedObservable(relay);
        // Throws NullPointerException when the module returns null, so a null stream never reaches
        // a caller.
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<CommerceContainerIntent> get() {
        // Keeps no result, so each call gets whatever the module builds for a freshly resolved
        // relay.
        return provideBackPressedObservable(module, relayProvider.get());
    }
}
