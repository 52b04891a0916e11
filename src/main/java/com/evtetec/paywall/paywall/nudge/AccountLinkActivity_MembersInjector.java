/*
 * Fills the presenter and string-helper fields of an AccountLinkActivity that already exists,
 * using Dagger providers given at creation. injectMembers takes one instance from each provider
 * and writes it straight into the activity's fields, presenter first, so those fields stay unset
 * until it runs. The static inject methods let each field be set on its own.
 */
package com.evtetec.paywall.paywall.nudge;

import com.evtetec.helper.app.StringHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountLinkActivity_MembersInjector implements MembersInjector<AccountLinkActivity> {
    private final Provider<AccountLinkPresenter> accountLinkPresenterProvider;

    private final Provider<StringHelper> stringHelperProvider;

    private AccountLinkActivity_MembersInjector(Provider<AccountLinkPresenter> accountLinkPresenterProvider,
            Provider<StringHelper> stringHelperProvider) {
        this.accountLinkPresenterProvider = accountLinkPresenterProvider;
        this.stringHelperProvider = stringHelperProvider;
    }

    public static MembersInjector<AccountLinkActivity> create(
            Provider<AccountLinkPresenter> accountLinkPresenterProvider, Provider<StringHelper> stringHelperProvider) {
        return new AccountLinkActivity_MembersInjector(accountLinkPresenterProvider, stringHelperProvider);
    }

    public static void injectAccountLinkPresenter(AccountLinkActivity instance,
            AccountLinkPresenter accountLinkPresenter) {
        instance.accountLinkPresenter = accountLinkPresenter;
    }

    public static void injectStringHelper(AccountLinkActivity instance, StringHelper stringHelper) {
        instance.stringHelper = stringHelper;
    }

    @Override
    public void injectMembers(AccountLinkActivity instance) {
        // Each call asks the providers again, so whether one presenter is shared across injections
        // depends on the provider behind this field, not on this class.
        injectAccountLinkPresenter(instance, this.accountLinkPresenterProvider.get());
        injectStringHelper(instance, this.stringHelperProvider.get());
    }
}
