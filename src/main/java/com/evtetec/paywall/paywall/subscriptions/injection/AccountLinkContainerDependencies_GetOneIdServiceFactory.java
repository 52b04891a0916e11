package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.mydisney.OneIdService;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Dagger factory exposing the OneIdService from the account-link container dependencies.
 */
public final class AccountLinkContainerDependencies_GetOneIdServiceFactory implements Factory<OneIdService> {

    private final AccountLinkContainerDependencies module;

    private AccountLinkContainerDependencies_GetOneIdServiceFactory(AccountLinkContainerDependencies module) {
        this.module = module;
    }

    @Override
    public OneIdService get() {
        return getOneIdService(module);
    }

    public static AccountLinkContainerDependencies_GetOneIdServiceFactory create(
            AccountLinkContainerDependencies module) {
        return new AccountLinkContainerDependencies_GetOneIdServiceFactory(module);
    }

    /**
     * Each call delegates to the module getter. The result goes through cz0.e before it reaches
     * the presenter.
     */
    public static OneIdService getOneIdService(AccountLinkContainerDependencies module) {
        OneIdService oneIdService = module.getOneIdService();
        cz0.e(oneIdService);
        return oneIdService;
    }
}
