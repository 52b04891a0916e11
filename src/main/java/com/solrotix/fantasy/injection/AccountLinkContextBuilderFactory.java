/*
 * Dagger provider that returns a new AccountLinkContextBuilder on every get call; the module it
 * holds takes no part in building the result.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.paywall.AccountLinkContextBuilder;

import dagger.internal.Factory;

public final class AccountLinkContextBuilderFactory implements Factory<AccountLinkContextBuilder> {
    public final AccountLinkModule accountLinkModule;

    public AccountLinkContextBuilderFactory(AccountLinkModule accountLinkModule) {
        this.accountLinkModule = accountLinkModule;
    }

    @Override // javax.inject.Provider
    public final AccountLinkContextBuilder get() {
        // Calling getClass throws NullPointerException if the module is null, so a missing module
        // fails here.
        accountLinkModule.getClass();
        return new AccountLinkContextBuilder();
    }
}
