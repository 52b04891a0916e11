/*
 * Exposes account-hold status as the entitlement manager's subscription flag.
 */
package com.solrotix.fantasy.injection

import com.evtetec.entitlement.AccountHoldRepository
import com.solrotix.billing.UserEntitlementManager
import io.reactivex.Observable

class BillingAccountHoldRepository(
    private val userEntitlementManager: UserEntitlementManager
) : AccountHoldRepository {
    /**
     * hide() masks the source's identity, and distinctUntilChanged drops repeats, so true, true,
     * false emits true, false.
     */
    override fun onHold(): Observable<Boolean> {
        return userEntitlementManager.hasSubscriptions.hide().distinctUntilChanged()
    }
}
