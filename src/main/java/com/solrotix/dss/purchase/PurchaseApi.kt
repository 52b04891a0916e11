/*
 * Declares suspend calls that restore or redeem a purchase given an IapResult status, each
 * returning a Result holding a nullable Purchase.
 */
package com.solrotix.dss.purchase

import com.jalnovo.iap.BaseIAPPurchase
import com.jalvivik.iap.IapResult

interface PurchaseApi {
    suspend fun restore(
        iapErrorStatus: IapResult,
        purchases: Map<String, BaseIAPPurchase>,
    ): Result<Purchase?>

    suspend fun redeem(
        iapErrorStatus: IapResult,
        purchase: BaseIAPPurchase,
    ): Result<Purchase?>
}
