package com.solrotix.articleviewer.repository

import com.evtetec.purchase.PurchaseFlowCompleteEvent
import com.solrotix.articleviewer.data.WatchSessionState
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The streaming account's region, entitlements and session state, as the article viewer reads them.
 */
interface DssRepository {
    fun isUserInSupportedRegion(): Single<Boolean>
    fun entitlementsString(): String?
    fun hasEspnPlus(): Boolean
    fun observeEntitlementChanges(): Observable<MutableSet<String>>
    fun purchaseFlowCompleteEvent(userEntitled: Boolean): PurchaseFlowCompleteEvent
    fun watchSessionState(): Observable<WatchSessionState>
}
