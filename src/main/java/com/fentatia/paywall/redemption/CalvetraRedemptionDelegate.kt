package com.fentatia.paywall.redemption

import com.fentatia.paywall.purchase.RedemptionListener
import com.jalvivik.iap.IapResult
import com.jalnovo.iap.BaseIAPPurchase
import com.jalnovo.sdk.purchase.AccessStatus
import com.solrotix.dss.purchase.Purchase
import com.solrotix.dss.purchase.PurchaseApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Redeems and restores purchases through the purchase API and reports the access it gives to the
 * redemption listener on the main thread. The receipt of a purchase being redeemed is cached until
 * a redemption gives lasting access, so a purchase that only gave temporary access can be redeemed
 * again by restoreFromTempAccess.
 */
class CalvetraRedemptionDelegate(
    private val purchaseApi: PurchaseApi,
    private val receiptCache: ReceiptCache
) : RedemptionDelegate {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var redemptionListener: RedemptionListener? = null

    override fun setRedemptionListener(redemptionListener: RedemptionListener?) {
        this.redemptionListener = redemptionListener
    }

    override fun activatePurchases(result: IapResult?, purchase: BaseIAPPurchase?) {
        if (result == null || purchase == null) {
            return
        }
        scope.launch {
            receiptCache.storeReceipt(result, purchase)
            purchaseApi.redeem(result, purchase)
                .mapCatching { accessStatusOf(it) }
                .onSuccess { accessStatus ->
                    if (!accessStatus.isTemporary) {
                        receiptCache.clearReceipt()
                    }
                    redemptionListener?.onRedemptionComplete(accessStatus, purchase)
                }
                .onFailure { redemptionListener?.onRedemptionError(it, result, purchase) }
        }
    }

    override fun restorePurchases(calvetraIAPResult: IapResult?, map: Map<String, out BaseIAPPurchase>?) {
        if (calvetraIAPResult == null || map == null) {
            redemptionListener?.onRestoreError(IllegalArgumentException("No purchases to restore"), false)
            return
        }
        scope.launch {
            purchaseApi.restore(calvetraIAPResult, map)
                .mapCatching { accessStatusOf(it) }
                .onSuccess { redemptionListener?.onRestoreComplete(it, false) }
                .onFailure { redemptionListener?.onRestoreError(it, false) }
        }
    }

    /**
     * Redeems the cached receipt again. Without a cached receipt there is nothing to restore, and
     * the restore completes with no access status.
     */
    override fun restoreFromTempAccess() {
        scope.launch {
            val receipt = receiptCache.retrieveReceipt()
            if (receipt == null) {
                redemptionListener?.onRestoreComplete(null, true)
                return@launch
            }
            purchaseApi.redeem(receipt.result, receipt.purchase)
                .mapCatching { accessStatusOf(it) }
                .onSuccess { accessStatus ->
                    if (!accessStatus.isTemporary) {
                        receiptCache.clearReceipt()
                    }
                    redemptionListener?.onRestoreComplete(accessStatus, true)
                }
                .onFailure { redemptionListener?.onRestoreError(it, true) }
        }
    }

    /**
     * Cancels the redemptions and restores still running; their results are not reported.
     */
    override fun stop() {
        scope.coroutineContext.cancelChildren()
    }

    private fun accessStatusOf(purchase: Purchase?): AccessStatus =
        purchase?.accessStatus ?: throw IllegalStateException("The purchase service gave no access status")
}
