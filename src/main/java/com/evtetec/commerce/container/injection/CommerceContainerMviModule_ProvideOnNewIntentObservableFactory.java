/*
 * Supplies the Observable of CommerceContainerIntent that the module derives from a
 * SystemEventRelay. create captures the module and a relay provider, and each get call pulls a
 * relay and runs the static provide method. The module method therefore runs again on every get,
 * and nothing is cached in this class.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.view.CommerceContainerIntent;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class CommerceContainerMviModule_ProvideOnNewIntentObservableFactory implements Factory<Observable<CommerceContainerIntent>> {
    private final CommerceContainerMviModule module;
    private final Provider<SystemEventRelay> relayProvider;

    private CommerceContainerMviModule_ProvideOnNewIntentObservableFactory(CommerceContainerMviModule commerceContainerMviModule, Provider<SystemEventRelay> relayProvider) {
        this.module = commerceContainerMviModule;
        this.relayProvider = relayProvider;
    }

    public static CommerceContainerMviModule_ProvideOnNewIntentObservableFactory create(CommerceContainerMviModule commerceContainerMviModule, Provider<SystemEventRelay> relayProvider) {
        return new CommerceContainerMviModule_ProvideOnNewIntentObservableFactory(commerceContainerMviModule, relayProvider);
    }

    public static Observable<CommerceContainerIntent> provideOnNewIntentObservable(CommerceContainerMviModule commerceContainerMviModule, SystemEventRelay systemEventRelay) {
        Observable<CommerceContainerIntent> provideOnNewIntentObservable = commerceContainerMviModule.provideOnNewIntentObservable(systemEventRelay);
        // A null from the module fails here through Dagger's Preconditions check, which throws a
        // NullPointerException, so a null never reaches the places that inject the stream.
        Preconditions.checkNotNullFromProvides(provideOnNewIntentObservable);
        return provideOnNewIntentObservable;
    }

    @Override
    public Observable<CommerceContainerIntent> get() {
        return provideOnNewIntentObservable(this.module, this.relayProvider.get());
    }
}
