/*
 * Builds AccountLinkNudger instances for dependency injection by pulling a UserEntitlementManager
 * and a PaywallManager from their providers. get makes a new nudger on every call, so any sharing
 * of instances has to come from outside this factory.
 */
package com.solrotix.fantasy.media.dss.espn;

import com.solrotix.fantasy.inapppurchase.PaywallManager;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountLinkNudger_Factory implements Factory<AccountLinkNudger> {
    private final Provider<UserEntitlementManager> userEntitlementManagerProvider;
    private final Provider<PaywallManager> paywallManagerProvider;

    public AccountLinkNudger_Factory(Provider<UserEntitlementManager> userEntitlementManagerProvider, Provider<PaywallManager> paywallManagerProvider) {
        this.userEntitlementManagerProvider = userEntitlementManagerProvider;
        this.paywallManagerProvider = paywallManagerProvider;
    }

    @Override
    public AccountLinkNudger get() {
        return provideInstance(this.userEntitlementManagerProvider, this.paywallManagerProvider);
    }

    /**
     * Calls each provider's get at creation time, so the nudger's constructor reads the nudge
     * config from the paywall manager at that moment.
     */
    public static AccountLinkNudger provideInstance(Provider<UserEntitlementManager> userEntitlementManagerProvider, Provider<PaywallManager> paywallManagerProvider) {
        return new AccountLinkNudger(userEntitlementManagerProvider.get(), paywallManagerProvider.get());
    }

    /**
     * Only wraps the providers; nothing is fetched until get is called.
     */
    public static AccountLinkNudger_Factory create(Provider<UserEntitlementManager> userEntitlementManagerProvider, Provider<PaywallManager> paywallManagerProvider) {
        return new AccountLinkNudger_Factory(userEntitlementManagerProvider, paywallManagerProvider);
    }

    /**
     * Builds a nudger straight from ready dependencies, bypassing the providers.
     */
    public static AccountLinkNudger newAccountLinkNudger(UserEntitlementManager userEntitlementManager, PaywallManager paywallManager) {
        return new AccountLinkNudger(userEntitlementManager, paywallManager);
    }
}
