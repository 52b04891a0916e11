/*
 * Dagger factory that yields an AccountHoldItem from a Bundle. get pulls a Bundle from its
 * provider and passes it, with the module, to the static provideAccountHoldItem, which asks the
 * module for the item and rejects null. The static method can also be called directly with a
 * Bundle already in hand.
 */
package com.evtetec.paywall.accounthold.injection;

import android.os.Bundle;

import com.solrotix.billing.accounthold.AccountHoldItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountHoldMviModule_ProvideAccountHoldItemFactory implements Factory<AccountHoldItem> {
    private final AccountHoldMviModule module;
    private final Provider<Bundle> bundleProvider;
    private AccountHoldMviModule_ProvideAccountHoldItemFactory(AccountHoldMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static AccountHoldMviModule_ProvideAccountHoldItemFactory create(AccountHoldMviModule module, Provider<Bundle> bundleProvider) {
        return new AccountHoldMviModule_ProvideAccountHoldItemFactory(module, bundleProvider);
    }

    @Override
    public AccountHoldItem get() {
        // The Bundle provider is queried, and the module asked again, on every call; this class
        // keeps no item.
        return provideAccountHoldItem(this.module, this.bundleProvider.get());
    }
    public static AccountHoldItem provideAccountHoldItem(AccountHoldMviModule module, Bundle bundle) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException, so
        // callers never receive null.
        AccountHoldItem accountHoldItem = module.provideAccountHoldItem(bundle);
        // Preconditions.checkNotNullFromProvides runs on the result before it is returned, so the
        // module's value is always checked before it reaches the graph.
        Preconditions.checkNotNullFromProvides(accountHoldItem);
        return accountHoldItem;
    }
}
