/*
 * Supplies MediaUrlProvider to Dagger by resolving the AccountLinkActivity from its provider and
 * passing it to the module method. get() delegates to the static provideMediaUrlProvider, which
 * checks the module's result for null. create is the only public way to build the factory. The
 * activity is fetched again on each get(), so the activity provider decides which instance is
 * used.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.paywall.paywall.nudge.AccountLinkActivity;
import com.evtetec.paywall.paywall.nudge.MediaUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountLinkActivityModule_ProvideMediaUrlProviderFactory implements Factory<MediaUrlProvider> {

    private final AccountLinkActivityModule module;
    /**
     * Resolved on every get(), never stored, so this factory keeps no reference to an activity
     * between calls.
     */
    private final Provider<AccountLinkActivity> activityProvider;

    private AccountLinkActivityModule_ProvideMediaUrlProviderFactory(
            AccountLinkActivityModule module,
            Provider<AccountLinkActivity> activityProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public MediaUrlProvider get() {
        return provideMediaUrlProvider(module, activityProvider.get());
    }

    public static AccountLinkActivityModule_ProvideMediaUrlProviderFactory create(
            AccountLinkActivityModule module,
            Provider<AccountLinkActivity> activityProvider
    ) {
        return new AccountLinkActivityModule_ProvideMediaUrlProviderFactory(module, activityProvider);
    }

    /**
     * The module result passes through Preconditions.checkNotNullFromProvides before being handed
     * to callers.
     */
    public static MediaUrlProvider provideMediaUrlProvider(AccountLinkActivityModule module, AccountLinkActivity activity) {
        MediaUrlProvider mediaUrlProvider = module.provideMediaUrlProvider(activity);
        // A null from the module throws NullPointerException here, so the module method must
        // always return a provider.
        Preconditions.checkNotNullFromProvides(mediaUrlProvider);
        return mediaUrlProvider;
    }
}
