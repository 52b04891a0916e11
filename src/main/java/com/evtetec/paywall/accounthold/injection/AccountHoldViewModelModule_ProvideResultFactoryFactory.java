/*
 * Dagger factory for the AccountHoldResultFactory, which the module builds from
 * AccountHoldDependencies and an AccountHoldAnalyticsService. get pulls both values from their
 * providers and passes them to the static provideResultFactory, which delegates to the module and
 * null-checks the result.
 */
package com.evtetec.paywall.accounthold.injection;

import com.evtetec.paywall.accounthold.AccountHoldAnalyticsService;
import com.evtetec.paywall.accounthold.viewModel.AccountHoldResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountHoldViewModelModule_ProvideResultFactoryFactory implements Factory<AccountHoldResultFactory> {
    private final AccountHoldViewModelModule module;
    private final Provider<AccountHoldDependencies> dependenciesProvider;
    private final Provider<AccountHoldAnalyticsService> accountHoldAnalyticsServiceProvider;
    /**
     * The providers are stored as given; the constructor is private, so instances come only from
     * create.
     */
    private AccountHoldViewModelModule_ProvideResultFactoryFactory(AccountHoldViewModelModule module, Provider<AccountHoldDependencies> dependenciesProvider, Provider<AccountHoldAnalyticsService> accountHoldAnalyticsServiceProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
        this.accountHoldAnalyticsServiceProvider = accountHoldAnalyticsServiceProvider;
    }

    @Override
    public AccountHoldResultFactory get() {
        // The dependencies provider is queried before the analytics provider, and both are queried
        // on every call; no result is kept between calls.
        return provideResultFactory(this.module, this.dependenciesProvider.get(), this.accountHoldAnalyticsServiceProvider.get());
    }
    public static AccountHoldViewModelModule_ProvideResultFactoryFactory create(AccountHoldViewModelModule module, Provider<AccountHoldDependencies> dependenciesProvider, Provider<AccountHoldAnalyticsService> accountHoldAnalyticsServiceProvider) {
        // Passing the two providers in the wrong order fails to compile, because their generic
        // types differ.
        return new AccountHoldViewModelModule_ProvideResultFactoryFactory(module, dependenciesProvider, accountHoldAnalyticsServiceProvider);
    }

    public static AccountHoldResultFactory provideResultFactory(AccountHoldViewModelModule module, AccountHoldDependencies dependencies, AccountHoldAnalyticsService accountHoldAnalyticsService) {
        // A null factory from the module makes the check below throw NullPointerException.
        AccountHoldResultFactory factory = module.provideResultFactory(dependencies, accountHoldAnalyticsService);
        // The factory always goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
