/*
 * Exposes the OneIdService from AccountLinkContainerDependencies as a Dagger factory. get()
 * forwards to the static getOneIdService, which reads the getter and checks the result for null
 * before returning it. The factory keeps only the dependencies reference it was given.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.mydisney.OneIdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountLinkContainerDependencies_GetOneIdServiceFactory implements Factory<OneIdService> {

    private final AccountLinkContainerDependencies module;

    private AccountLinkContainerDependencies_GetOneIdServiceFactory(AccountLinkContainerDependencies module) {
        this.module = module;
    }

    @Override
    public OneIdService get() {
        // Nothing is stored between calls, so this returns whatever the dependencies object hands
        // out at that moment.
        return getOneIdService(module);
    }

    public static AccountLinkContainerDependencies_GetOneIdServiceFactory create(
            AccountLinkContainerDependencies module) {
        return new AccountLinkContainerDependencies_GetOneIdServiceFactory(module);
    }

    /**
     * Each call delegates to the module getter. The result goes through
     * Preconditions.checkNotNullFromProvides before it reaches the presenter.
     */
    public static OneIdService getOneIdService(AccountLinkContainerDependencies module) {
        OneIdService oneIdService = module.getOneIdService();
        // A null service throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(oneIdService);
        return oneIdService;
    }
}
