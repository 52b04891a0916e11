/*
 * Dagger factory for the AccountHoldAnalyticsService, which the module builds from
 * AccountHoldDependencies. get fetches the dependencies from its provider and passes them to the
 * static provideAccountHoldAnalyticsService, which delegates to the module and null-checks the
 * result.
 */
package com.evtetec.paywall.accounthold.injection;

import com.evtetec.paywall.accounthold.AccountHoldAnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountHoldViewModelModule_ProvideAccountHoldAnalyticsServiceFactory implements Factory<AccountHoldAnalyticsService> {
    private final AccountHoldViewModelModule module;
    private final Provider<AccountHoldDependencies> dependenciesProvider;
    /**
     * The constructor is private, so instances come only from create.
     */
    private AccountHoldViewModelModule_ProvideAccountHoldAnalyticsServiceFactory(AccountHoldViewModelModule module, Provider<AccountHoldDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public AccountHoldAnalyticsService get() {
        // The dependencies are fetched and the module is called on every get, so each call may
        // yield a different service.
        return provideAccountHoldAnalyticsService(this.module, this.dependenciesProvider.get());
    }
    public static AccountHoldViewModelModule_ProvideAccountHoldAnalyticsServiceFactory create(AccountHoldViewModelModule module, Provider<AccountHoldDependencies> dependenciesProvider) {
        return new AccountHoldViewModelModule_ProvideAccountHoldAnalyticsServiceFactory(module, dependenciesProvider);
    }

    public static AccountHoldAnalyticsService provideAccountHoldAnalyticsService(AccountHoldViewModelModule module, AccountHoldDependencies dependencies) {
        // A null service from the module makes the check below throw NullPointerException.
        AccountHoldAnalyticsService service = module.provideAccountHoldAnalyticsService(dependencies);
        // The service always goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
