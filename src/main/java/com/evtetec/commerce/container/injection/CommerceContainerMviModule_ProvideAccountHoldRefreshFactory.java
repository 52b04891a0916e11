/*
 * Supplies the account-hold refresh stream of CommerceContainerIntent to the Dagger graph. The
 * module's provideAccountHoldRefresh builds the stream from a LifecycleEventRelay and an
 * AccountHoldRepository. create stores the module and two providers, and get() resolves both
 * providers and passes them to the static provideAccountHoldRefresh, which null-checks the result.
 * Nothing is cached, so every get() asks the module for the stream again.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.view.CommerceContainerIntent;
import com.evtetec.entitlement.AccountHoldRepository;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class CommerceContainerMviModule_ProvideAccountHoldRefreshFactory implements Factory<Observable<CommerceContainerIntent>> {
    private final CommerceContainerMviModule module;
    private final Provider<LifecycleEventRelay> relayProvider;
    private final Provider<AccountHoldRepository> accountHoldRepositoryProvider;

    /**
     * Private, so instances come only from create; the providers are kept unresolved until get()
     * runs.
     */
    private CommerceContainerMviModule_ProvideAccountHoldRefreshFactory(CommerceContainerMviModule module, Provider<LifecycleEventRelay> relayProvider, Provider<AccountHoldRepository> accountHoldRepositoryProvider) {
        this.module = module;
        this.relayProvider = relayProvider;
        this.accountHoldRepositoryProvider = accountHoldRepositoryProvider;
    }

    public static CommerceContainerMviModule_ProvideAccountHoldRefreshFactory create(CommerceContainerMviModule module, Provider<LifecycleEventRelay> relayProvider, Provider<AccountHoldRepository> accountHoldRepositoryProvider) {
        return new CommerceContainerMviModule_ProvideAccountHoldRefreshFactory(module, relayProvider, accountHoldRepositoryProvider);
    }

    /**
     * Needs no factory instance, so code that already holds a relay and repository can call the
     * module through the same null-checked path.
     */
    public static Observable<CommerceContainerIntent> provideAccountHoldRefresh(CommerceContainerMviModule module, LifecycleEventRelay relay, AccountHoldRepository accountHoldRepository) {
        Observable<CommerceContainerIntent> observable = module.provideAccountHoldRefresh(relay, accountHoldRepository);
        // The result passes through Preconditions.checkNotNullFromProvides before it is returned,
        // so every caller of this path gets the same handling.
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<CommerceContainerIntent> get() {
        // Arguments are evaluated left to right, so the relay is resolved before the repository,
        // and both before the module is called.
        return provideAccountHoldRefresh(module, relayProvider.get(), accountHoldRepositoryProvider.get());
    }
}
