/*
 * Dagger factory for the initial AccountHoldIntent, which the module derives from an
 * AccountHoldItem. get takes the item from its provider and passes it to the static
 * provideInitialIntent, which delegates to the module and null-checks the result.
 */
package com.evtetec.paywall.accounthold.injection;

import com.evtetec.paywall.accounthold.view.AccountHoldIntent;
import com.solrotix.billing.accounthold.AccountHoldItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountHoldMviModule_ProvideInitialIntentFactory implements Factory<AccountHoldIntent> {
    private final AccountHoldMviModule module;
    private final Provider<AccountHoldItem> accountHoldItemProvider;
    private AccountHoldMviModule_ProvideInitialIntentFactory(AccountHoldMviModule module, Provider<AccountHoldItem> accountHoldItemProvider) {
        this.module = module;
        this.accountHoldItemProvider = accountHoldItemProvider;
    }

    public static AccountHoldMviModule_ProvideInitialIntentFactory create(AccountHoldMviModule module, Provider<AccountHoldItem> accountHoldItemProvider) {
        return new AccountHoldMviModule_ProvideInitialIntentFactory(module, accountHoldItemProvider);
    }

    @Override
    public AccountHoldIntent get() {
        // The item provider is queried on each call, so the intent built each time depends on
        // whatever that provider returns.
        return provideInitialIntent(this.module, this.accountHoldItemProvider.get());
    }
    public static AccountHoldIntent provideInitialIntent(AccountHoldMviModule module, AccountHoldItem accountHoldItem) {
        // A null intent from the module makes the check below throw NullPointerException.
        AccountHoldIntent intent = module.provideInitialIntent(accountHoldItem);
        // The intent always goes through Preconditions.checkNotNullFromProvides before it reaches
        // the graph.
        Preconditions.checkNotNullFromProvides(intent);
        return intent;
    }
}
