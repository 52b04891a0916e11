/*
 * Dagger factory for the Observable of AccountHoldIntent values that the module builds from an
 * AccountHoldItem and a SystemEventRelay. get fetches both values from their providers and passes
 * them to the static provideActivityResultObservable, which delegates to the module and
 * null-checks the result.
 */
package com.evtetec.paywall.accounthold.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.paywall.accounthold.view.AccountHoldIntent;
import com.solrotix.billing.accounthold.AccountHoldItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class AccountHoldMviModule_ProvideActivityResultObservableFactory implements Factory<Observable<AccountHoldIntent>> {
    private final AccountHoldMviModule module;
    private final Provider<AccountHoldItem> accountHoldItemProvider;
    private final Provider<SystemEventRelay> relayProvider;
    private AccountHoldMviModule_ProvideActivityResultObservableFactory(AccountHoldMviModule module, Provider<AccountHoldItem> accountHoldItemProvider, Provider<SystemEventRelay> relayProvider) {
        this.module = module;
        this.accountHoldItemProvider = accountHoldItemProvider;
        this.relayProvider = relayProvider;
    }

    @Override
    public Observable<AccountHoldIntent> get() {
        // Each call fetches fresh values from both providers and asks the module for a new
        // Observable; nothing is cached here.
        return provideActivityResultObservable(this.module, this.accountHoldItemProvider.get(), this.relayProvider.get());
    }
    /**
     * provider must supply the AccountHoldItem and provider2 the SystemEventRelay; swapping them
     * fails to compile because their generic types differ.
     */
    public static AccountHoldMviModule_ProvideActivityResultObservableFactory create(AccountHoldMviModule module, Provider<AccountHoldItem> provider, Provider<SystemEventRelay> provider2) {
        return new AccountHoldMviModule_ProvideActivityResultObservableFactory(module, provider, provider2);
    }

    public static Observable<AccountHoldIntent> provideActivityResultObservable(AccountHoldMviModule module, AccountHoldItem accountHoldItem, SystemEventRelay systemEventRelay) {
        // A null Observable from the module makes the check below throw NullPointerException
        // rather than return null to the caller.
        Observable<AccountHoldIntent> observable = module.provideActivityResultObservable(accountHoldItem, systemEventRelay);
        // The Observable is passed through Preconditions.checkNotNullFromProvides before it is
        // handed out, as every provider in this module does.
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

}
