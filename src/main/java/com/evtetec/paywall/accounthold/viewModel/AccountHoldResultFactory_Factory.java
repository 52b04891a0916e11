/*
 * Dagger factory for AccountHoldResultFactory, which is built from an entitlement manager, an
 * account-hold analytics service and a OneIdService. create() only stores the three providers
 * without resolving them, so no dependency is obtained until get() runs. get() then resolves the
 * providers in field order and passes the values to newInstance, which calls the constructor.
 */
package com.evtetec.paywall.accounthold.viewModel;

import com.evtetec.mydisney.OneIdService;
import com.evtetec.paywall.accounthold.AccountHoldAnalyticsService;
import com.solrotix.billing.UserEntitlementManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountHoldResultFactory_Factory implements Factory<AccountHoldResultFactory> {
    private final Provider<UserEntitlementManager> userEntitlementManagerProvider;
    private final Provider<AccountHoldAnalyticsService> accountHoldAnalyticsServiceProvider;
    private final Provider<OneIdService> oneIdServiceProvider;

    private AccountHoldResultFactory_Factory(Provider<UserEntitlementManager> userEntitlementManagerProvider, Provider<AccountHoldAnalyticsService> accountHoldAnalyticsServiceProvider, Provider<OneIdService> oneIdServiceProvider) {
        this.userEntitlementManagerProvider = userEntitlementManagerProvider;
        this.accountHoldAnalyticsServiceProvider = accountHoldAnalyticsServiceProvider;
        this.oneIdServiceProvider = oneIdServiceProvider;
    }

    @Override
    public AccountHoldResultFactory get() {
        // Constructs a new AccountHoldResultFactory on every call; this factory keeps no instance
        // of its own.
        return newInstance(userEntitlementManagerProvider.get(), accountHoldAnalyticsServiceProvider.get(), oneIdServiceProvider.get());
    }

    public static AccountHoldResultFactory_Factory create(Provider<UserEntitlementManager> userEntitlementManagerProvider, Provider<AccountHoldAnalyticsService> accountHoldAnalyticsServiceProvider, Provider<OneIdService> oneIdServiceProvider) {
        return new AccountHoldResultFactory_Factory(userEntitlementManagerProvider, accountHoldAnalyticsServiceProvider, oneIdServiceProvider);
    }

    /**
     * Static so that component code can build the object without a factory instance when the
     * dependencies are already in hand.
     */
    public static AccountHoldResultFactory newInstance(UserEntitlementManager userEntitlementManager, AccountHoldAnalyticsService accountHoldAnalyticsService, OneIdService oneIdService) {
        return new AccountHoldResultFactory(userEntitlementManager, accountHoldAnalyticsService, oneIdService);
    }
}
