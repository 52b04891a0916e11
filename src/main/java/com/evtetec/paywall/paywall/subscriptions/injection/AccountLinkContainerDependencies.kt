package com.evtetec.paywall.paywall.subscriptions.injection

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviParentCourier
import com.evtetec.mydisney.OneIdService
import com.evtetec.paywall.AccountLinkContextBuilder
import com.solrotix.billing.UserEntitlementManager

/**
 * Dependencies needed by the account link container
 */
class AccountLinkContainerDependencies(
        @get:MviParentCourier val courier: Courier,
        val oneIdService: OneIdService,
        val baseUserEntitlementManager: UserEntitlementManager,
        val accountLinkContextBuilder: AccountLinkContextBuilder
)
