/*
 * Exposes the Courier from AccountLinkContainerDependencies as a Dagger factory. get() delegates
 * to the static getCourier, which calls the dependencies getter and checks the result for null.
 * Only the dependencies reference is stored.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountLinkContainerDependencies_GetCourierFactory implements Factory<Courier> {

    private final AccountLinkContainerDependencies module;

    private AccountLinkContainerDependencies_GetCourierFactory(AccountLinkContainerDependencies module) {
        this.module = module;
    }

    @Override
    public Courier get() {
        // A fresh lookup runs on each call; reuse of one Courier depends entirely on the
        // dependencies object.
        return getCourier(module);
    }

    public static AccountLinkContainerDependencies_GetCourierFactory create(AccountLinkContainerDependencies module) {
        return new AccountLinkContainerDependencies_GetCourierFactory(module);
    }

    /**
     * The value is fetched from the module and passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static Courier getCourier(AccountLinkContainerDependencies module) {
        Courier courier = module.getCourier();
        Preconditions.checkNotNullFromProvides(courier);
        return courier;
    }
}
