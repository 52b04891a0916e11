package com.evtetec.paywall.accounthold.injection

import com.evtetec.courier.Courier
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mydisney.OneIdService
import com.evtetec.navigation.HomeNavigator
import com.solrotix.billing.UserEntitlementManager

/**
 * A data class to pack the necessary top level dependencies for the account hold component.
 */
data class AccountHoldDependencies(
        val courier: Courier,
        val accountHoldSubcomponent: AccountHoldSubcomponent,
        val breadCrumber: BreadCrumber,
        val homeNavigator: HomeNavigator,
        val oneIdService: OneIdService,
        val baseUserEntitlementManager: UserEntitlementManager
)
