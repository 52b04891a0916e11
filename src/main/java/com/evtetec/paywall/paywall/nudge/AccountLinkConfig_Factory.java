/*
 * Dagger factory that builds an AccountLinkConfig from a MediaUrlProvider. get takes an instance
 * from the provider and passes it to newInstance, which calls the constructor directly. Nothing is
 * cached, so every get returns a new config.
 */
package com.evtetec.paywall.paywall.nudge;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountLinkConfig_Factory implements Factory<AccountLinkConfig> {
    private final Provider<MediaUrlProvider> mediaUrlProvider;

    private AccountLinkConfig_Factory(Provider<MediaUrlProvider> mediaUrlProvider) {
        this.mediaUrlProvider = mediaUrlProvider;
    }

    public static AccountLinkConfig_Factory create(Provider<MediaUrlProvider> mediaUrlProvider) {
        return new AccountLinkConfig_Factory(mediaUrlProvider);
    }

    public static AccountLinkConfig newInstance(MediaUrlProvider mediaUrlProvider) {
        return new AccountLinkConfig(mediaUrlProvider);
    }

    @Override
    public AccountLinkConfig get() {
        return newInstance(this.mediaUrlProvider.get());
    }
}
