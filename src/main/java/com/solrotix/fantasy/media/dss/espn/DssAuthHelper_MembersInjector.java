/*
 * Fills the accountLinkNudger, userEntitlementManager and authFlowAnalyticsHelper fields of a
 * DssAuthHelper from three providers. injectMembers fetches one value from each provider and
 * writes it straight into the field, so those fields must stay visible within this package. The
 * static inject methods set a single field from a value already obtained.
 */
package com.solrotix.fantasy.media.dss.espn;

import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.media.dss.espn.watch.AuthFlowAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DssAuthHelper_MembersInjector implements MembersInjector<DssAuthHelper> {
    private final Provider<AccountLinkNudger> accountLinkNudgerProvider;
    private final Provider<UserEntitlementManager> userEntitlementManagerProvider;
    private final Provider<AuthFlowAnalyticsHelper> authFlowAnalyticsHelperProvider;

    public DssAuthHelper_MembersInjector(Provider<AccountLinkNudger> accountLinkNudgerProvider,
                                         Provider<UserEntitlementManager> userEntitlementManagerProvider, Provider<AuthFlowAnalyticsHelper> authFlowAnalyticsHelperProvider) {
        this.accountLinkNudgerProvider = accountLinkNudgerProvider;
        this.userEntitlementManagerProvider = userEntitlementManagerProvider;
        this.authFlowAnalyticsHelperProvider = authFlowAnalyticsHelperProvider;
    }

    /**
     * Returns a new injector on each call, built around the same three providers.
     */
    public static MembersInjector<DssAuthHelper> create(Provider<AccountLinkNudger> accountLinkNudgerProvider,
                                                        Provider<UserEntitlementManager> userEntitlementManagerProvider, Provider<AuthFlowAnalyticsHelper> authFlowAnalyticsHelperProvider) {
        return new DssAuthHelper_MembersInjector( accountLinkNudgerProvider, userEntitlementManagerProvider, authFlowAnalyticsHelperProvider);
    }

    /**
     * Each call asks every provider again, so whether instances are shared depends on how the
     * providers are scoped.
     */
    @Override
    public void injectMembers(DssAuthHelper instance) {
        // Fields are written in this fixed order; a provider that throws leaves the later fields
        // unset.
        injectAccountLinkNudger(instance, this.accountLinkNudgerProvider.get());
        injectUserEntitlementManager(instance, this.userEntitlementManagerProvider.get());
        injectAuthFlowAnalyticsHelper(instance, this.authFlowAnalyticsHelperProvider.get());
    }

    public static void injectAccountLinkNudger(DssAuthHelper instance, AccountLinkNudger accountLinkNudger) {
        instance.accountLinkNudger = accountLinkNudger;
    }

    public static void injectUserEntitlementManager(DssAuthHelper instance, UserEntitlementManager userEntitlementManager) {
        instance.userEntitlementManager = userEntitlementManager;
    }

    public static void injectAuthFlowAnalyticsHelper(DssAuthHelper instance, AuthFlowAnalyticsHelper authFlowAnalyticsHelper) {
        instance.authFlowAnalyticsHelper = authFlowAnalyticsHelper;
    }
}
