/*
 * Builds a new PaywallNavigatorImpl on each get() call. It resolves the activity, the user
 * entitlement manager and the courier from their providers in that order and passes them straight
 * to the constructor. Nothing is cached, so every call yields a separate navigator.
 */
package com.solrotix.fantasy.activity.main.injection

import android.app.Activity
import com.evtetec.courier.Courier
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.fantasy.injection.PaywallNavigatorImpl
import dagger.internal.Factory
import dagger.internal.Provider

class EntitlementedActivityFactory(
    val module: PresenterModule,
    val activityProvider: Provider<Activity>,
    val entitlementManagerProvider: Provider<UserEntitlementManager>,
    val courierProvider: Provider<Courier>,
) : Factory<PaywallNavigatorImpl> {

    override fun get(): PaywallNavigatorImpl {
        val activity = activityProvider.get()
        val baseUserEntitlementManager = entitlementManagerProvider.get()
        val courier = courierProvider.get()
        return PaywallNavigatorImpl(activity, baseUserEntitlementManager, courier)
    }
}
