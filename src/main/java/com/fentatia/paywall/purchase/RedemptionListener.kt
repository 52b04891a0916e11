package com.fentatia.paywall.purchase

import com.jalvivik.iap.IapResult
import com.jalnovo.iap.BaseIAPPurchase
import com.jalnovo.sdk.purchase.AccessStatus

/**
 * Receives the outcome of the redemption delegate's activations and restores.
 */
interface RedemptionListener {
    fun onRedemptionComplete(accessStatus: AccessStatus, purchase: BaseIAPPurchase)

    fun onRedemptionError(e: Throwable, result: IapResult, purchase: BaseIAPPurchase)

    /**
     * fromTempAccess is true when the restore came from temporary access rather than from
     * device receipts.
     */
    fun onRestoreComplete(accessStatus: AccessStatus?, fromTempAccess: Boolean)

    fun onRestoreError(e: Throwable, fromTempAccess: Boolean)
}
