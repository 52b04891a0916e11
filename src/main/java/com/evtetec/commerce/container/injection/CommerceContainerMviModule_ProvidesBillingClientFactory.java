/*
 * Creates a Play Billing BillingClient from the Application through the module's
 * providesBillingClient method. create stores the module and the application provider. Each get
 * resolves the Application, calls the module and checks that the result is non-null. The module
 * runs again on every get, so any sharing of one client must come from scoping outside this class.
 */
package com.evtetec.commerce.container.injection;

import android.app.Application;

import com.android.billingclient.api.BillingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceContainerMviModule_ProvidesBillingClientFactory implements Factory<BillingClient> {
    /**
     * Only the Application is taken from the graph, so the module receives an application-wide
     * context rather than an activity.
     */
    private final Provider<Application> appContextProvider;
    private final CommerceContainerMviModule module;

    private CommerceContainerMviModule_ProvidesBillingClientFactory(CommerceContainerMviModule commerceContainerMviModule, Provider<Application> appContextProvider) {
        this.module = commerceContainerMviModule;
        this.appContextProvider = appContextProvider;
    }

    public static CommerceContainerMviModule_ProvidesBillingClientFactory create(CommerceContainerMviModule commerceContainerMviModule, Provider<Application> appContextProvider) {
        return new CommerceContainerMviModule_ProvidesBillingClientFactory(commerceContainerMviModule, appContextProvider);
    }

    public static BillingClient providesBillingClient(CommerceContainerMviModule commerceContainerMviModule, Application application) {
        BillingClient providesBillingClient = commerceContainerMviModule.providesBillingClient(application);
        // The created client goes through Preconditions.checkNotNullFromProvides before it is
        // handed out.
        Preconditions.checkNotNullFromProvides(providesBillingClient);
        return providesBillingClient;
    }

    @Override
    public BillingClient get() {
        return providesBillingClient(this.module, this.appContextProvider.get());
    }
}
