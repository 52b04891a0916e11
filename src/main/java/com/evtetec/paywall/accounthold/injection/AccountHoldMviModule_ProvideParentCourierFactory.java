/*
 * Dagger factory for the parent Courier, which the module builds from AccountHoldDependencies. get
 * fetches the dependencies from its provider and passes them to the static provideParentCourier,
 * which delegates to the module and null-checks the result.
 */
package com.evtetec.paywall.accounthold.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountHoldMviModule_ProvideParentCourierFactory implements Factory<Courier> {
    private final AccountHoldMviModule module;
    private final Provider<AccountHoldDependencies> dependenciesProvider;
    private AccountHoldMviModule_ProvideParentCourierFactory(AccountHoldMviModule module, Provider<AccountHoldDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static AccountHoldMviModule_ProvideParentCourierFactory create(AccountHoldMviModule module, Provider<AccountHoldDependencies> dependenciesProvider) {
        return new AccountHoldMviModule_ProvideParentCourierFactory(module, dependenciesProvider);
    }

    @Override
    public Courier get() {
        // The dependencies are fetched and the module is asked again on every call; nothing is
        // cached here.
        return provideParentCourier(this.module, this.dependenciesProvider.get());
    }
    public static Courier provideParentCourier(AccountHoldMviModule module, AccountHoldDependencies dependencies) {
        // If the module returns null, the check below throws NullPointerException.
        Courier courier = module.provideParentCourier(dependencies);
        // The Courier always goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(courier);
        return courier;
    }
}
