package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.paywall.AccountLinkContextBuilder;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Dagger factory exposing the AccountLinkContextBuilder held by the container dependencies.
 */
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
        return getAccountLinkContextBuilder(module);
    }

    public static AccountLinkContainerDependencies_GetAccountLinkContextBuilderFactory create(AccountLinkContainerDependencies module) {
        return new AccountLinkContainerDependencies_GetAccountLinkContextBuilderFactory(module);
    }

    /**
     * The builder comes from the dependencies object on every call. It is passed through cz0.e
     * before being returned.
     */
    public static AccountLinkContextBuilder getAccountLinkContextBuilder(AccountLinkContainerDependencies module) {
        AccountLinkContextBuilder builder = module.getAccountLinkContextBuilder();
        cz0.e(builder);
        return builder;
    }
}
