/*
 * Dagger factory that gets a BreadCrumber from the module, using the AccountHoldDependencies its
 * provider supplies. get fetches the dependencies and calls the static provideBreadCrumber, which
 * delegates to the module and null-checks the result.
 */
package com.evtetec.paywall.accounthold.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountHoldMviModule_ProvideBreadCrumberFactory implements Factory<BreadCrumber> {
    private final AccountHoldMviModule module;
    private final Provider<AccountHoldDependencies> dependenciesProvider;
    private AccountHoldMviModule_ProvideBreadCrumberFactory(AccountHoldMviModule module, Provider<AccountHoldDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static AccountHoldMviModule_ProvideBreadCrumberFactory create(AccountHoldMviModule module, Provider<AccountHoldDependencies> dependenciesProvider) {
        return new AccountHoldMviModule_ProvideBreadCrumberFactory(module, dependenciesProvider);
    }

    @Override
    public BreadCrumber get() {
        // The dependencies are fetched and the module is called on every get; no instance is held.
        return provideBreadCrumber(this.module, this.dependenciesProvider.get());
    }
    public static BreadCrumber provideBreadCrumber(AccountHoldMviModule module, AccountHoldDependencies dependencies) {
        // A null BreadCrumber makes the check below throw NullPointerException.
        BreadCrumber breadCrumber = module.provideBreadCrumber(dependencies);
        // The module's result always goes through Preconditions.checkNotNullFromProvides before it
        // is returned.
        Preconditions.checkNotNullFromProvides(breadCrumber);
        return breadCrumber;
    }
}
