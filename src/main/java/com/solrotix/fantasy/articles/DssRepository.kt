/*
 * Adapts the billing entitlement manager to the article viewer's repository interface. Each method
 * forwards to the manager and only reshapes the answer: it joins entitlements into one string,
 * copies each entitlement update into a mutable set, or maps session states onto the viewer's own
 * states. No state is kept here.
 */
package com.solrotix.fantasy.articles

import com.jalnovo.sdk.session.SessionState
import com.evtetec.purchase.PurchaseFlowCompleteEvent
import com.solrotix.articleviewer.data.WatchSessionState
import com.solrotix.billing.BaseUserEntitlementManager
import io.reactivex.Observable
import io.reactivex.Single

class DssRepository constructor(
    private val baseUserEntitlementManager: BaseUserEntitlementManager
) : com.solrotix.articleviewer.repository.DssRepository {

    override fun isUserInSupportedRegion(): Single<Boolean> =
        baseUserEntitlementManager.isAuthorized()

    /**
     * Joins with a bare comma and no spaces, so entitlements a and b give "a,b".
     */
    override fun entitlementsString(): String? =
        baseUserEntitlementManager.entitlements.joinToString(",")

    override fun hasEspnPlus(): Boolean =
        baseUserEntitlementManager.hasEspnEntitlement()

    /**
     * Each emitted collection is copied into a new mutable set, so duplicates collapse and callers
     * can change the set without touching the emitted value.
     */
    override fun observeEntitlementChanges(): Observable<MutableSet<String>> =
        baseUserEntitlementManager.entitlementUpdates.map { it.toMutableSet() }

    override fun purchaseFlowCompleteEvent(userEntitled: Boolean): PurchaseFlowCompleteEvent =
        PurchaseFlowCompleteEvent(userEntitled)

    override fun watchSessionState(): Observable<WatchSessionState> =
        baseUserEntitlementManager.watchSessionState().map {
            // Any state other than the three matched types falls to Unknown.
            when (it) {
                is SessionState.LoggedIn -> WatchSessionState.LOGIN
                is SessionState.LoggedOut -> WatchSessionState.LOGOUT
                is SessionState.Initializing -> WatchSessionState.Initializing
                else -> WatchSessionState.Unknown
            }
        }
}
