/*
 * Bridges the UserEntitlementManager from AccountLinkContainerDependencies into the injection
 * graph. get() forwards to the static getBaseUserEntitlementManager, which reads the dependencies
 * getter and fails fast on null. The factory holds only the dependencies reference given to
 * create.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.solrotix.billing.UserEntitlementManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountLinkContainerDependencies_GetBaseUserEntitlementManagerFactory
        implements Factory<UserEntitlementManager> {

    /**
     * Set once through create, so the same dependencies object answers every get() for the
     * factory's lifetime.
     */
    private final AccountLinkContainerDependencies module;

    private AccountLinkContainerDependencies_GetBaseUserEntitlementManagerFactory(
            AccountLinkContainerDependencies module
    ) {
        this.module = module;
    }

    @Override
    public UserEntitlementManager get() {
        return getBaseUserEntitlementManager(module);
    }

    public static AccountLinkContainerDependencies_GetBaseUserEntitlementManagerFactory create(
            AccountLinkContainerDependencies module
    ) {
        return new AccountLinkContainerDependencies_GetBaseUserEntitlementManagerFactory(module);
    }

    /**
     * The module getter is called each time, so any caching depends on the dependencies object.
     * The result is passed through Preconditions.checkNotNullFromProvides.
     */
    public static UserEntitlementManager getBaseUserEntitlementManager(AccountLinkContainerDependencies module) {
        UserEntitlementManager userEntitlementManager = module.getBaseUserEntitlementManager();
        // A null manager throws NullPointerException here instead of reaching the presenter
        // factory as a null argument.
        Preconditions.checkNotNullFromProvides(userEntitlementManager);
        return userEntitlementManager;
    }
}
