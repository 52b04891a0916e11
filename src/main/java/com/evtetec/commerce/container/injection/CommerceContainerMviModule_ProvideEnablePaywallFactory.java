/*
 * Supplies the enable-paywall stream of CommerceContainerIntent, built by the module from a
 * LifecycleEventRelay. get() resolves the relay and passes it to the static provideEnablePaywall,
 * which returns the stream only when it is not null.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.view.CommerceContainerIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class CommerceContainerMviModule_ProvideEnablePaywallFactory implements Factory<Observable<CommerceContainerIntent>> {
    private final CommerceContainerMviModule module;
    /**
     * The relay is resolved on each get(), so every stream is built from the relay the graph
     * supplies at that moment.
     */
    private final Provider<LifecycleEventRelay> relayProvider;

    private CommerceContainerMviModule_ProvideEnablePaywallFactory(CommerceContainerMviModule module, Provider<LifecycleEventRelay> relayProvider) {
        this.module = module;
        this.relayProvider = relayProvider;
    }

    public static CommerceContainerMviModule_ProvideEnablePaywallFactory create(CommerceContainerMviModule module, Provider<LifecycleEventRelay> provider) {
        return new CommerceContainerMviModule_ProvideEnablePaywallFactory(module, provider);
    }

    public static Observable<CommerceContainerIntent> provideEnablePaywall(CommerceContainerMviModule module, LifecycleEventRelay lifecycleEventRelay) {
        // Depends only on lifecycle events, unlike the account-hold refresh stream, which also
        // takes a repository.
        Observable<CommerceContainerIntent> observable = module.provideEnablePaywall(lifecycleEventRelay);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<CommerceContainerIntent> get() {
        // Keeps no stream; each call asks the module again.
        return provideEnablePaywall(module, relayProvider.get());
    }
}
