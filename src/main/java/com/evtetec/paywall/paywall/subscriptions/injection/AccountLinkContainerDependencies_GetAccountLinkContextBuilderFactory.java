/*
 * Exposes the AccountLinkContextBuilder held by AccountLinkContainerDependencies as a Dagger
 * factory. get() and the static getter both end in the dependencies object's getter, and the
 * result is checked for null on the way out. The factory stores only the dependencies reference
 * passed to create, never the builder.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.paywall.AccountLinkContextBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountLinkContainerDependencies_GetAccountLinkContextBuilderFactory
        implements Factory<AccountLinkContextBuilder> {

    private final AccountLinkContainerDependencies module;

    private AccountLinkContainerDependencies_GetAccountLinkContextBuilderFactory(
            AccountLinkContainerDependencies module
    ) {
        this.module = module;
    }

    @Override
    public AccountLinkContextBuilder get() {
        // No caching is done here, so repeated calls return whatever the dependencies getter
        // returns each time.
        return getAccountLinkContextBuilder(module);
    }

    public static AccountLinkContainerDependencies_GetAccountLinkContextBuilderFactory create(AccountLinkContainerDependencies module) {
        return new AccountLinkContainerDependencies_GetAccountLinkContextBuilderFactory(module);
    }

    /**
     * The builder comes from the dependencies object on every call. It is passed through
     * Preconditions.checkNotNullFromProvides before being returned.
     */
    public static AccountLinkContextBuilder getAccountLinkContextBuilder(AccountLinkContainerDependencies module) {
        AccountLinkContextBuilder builder = module.getAccountLinkContextBuilder();
        // A null builder fails here with NullPointerException instead of failing later, where it
        // is first used.
        Preconditions.checkNotNullFromProvides(builder);
        return builder;
    }
}
