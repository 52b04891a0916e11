/*
 * Holds the courier and entitlement manager that the support code dialog's dependency graph
 * receives from its parent container.
 */
package com.evtetec.paywall.paywall.subscriptions.injection

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviParentCourier
import com.solrotix.billing.UserEntitlementManager

class SupportCodeDialogContainerDependencies(
    @get:MviParentCourier val courier: Courier,
    val baseUserEntitlementManager: UserEntitlementManager
)
