/*
 * Declares a store for one receipt pairing an IapResult with a BaseIAPPurchase, with suspending
 * store, retrieve and clear calls next to deprecated blocking counterparts; Receipt is marked for
 * Moshi adapter generation.
 */
package com.fentatia.paywall.redemption

import com.jalvivik.iap.IapResult
import com.jalnovo.iap.BaseIAPPurchase
import com.squareup.moshi.JsonClass

/**

 * Caches a purchase receipt

 */

interface ReceiptCache {

    @Deprecated("Use clearReceipt")
    fun clearCache()

    suspend fun clearReceipt()
    suspend fun retrieveReceipt(): Receipt?

    @Deprecated("Use storeReceipt")
    fun saveReceipt(result: IapResult?, purchase: BaseIAPPurchase?)
    /**
     * Both arguments are nullable while Receipt requires both.
     */
    suspend fun storeReceipt(result: IapResult?, purchase: BaseIAPPurchase?)

    @Deprecated("Use retrieveReceipt")
    fun getReceipt(): Receipt?

    @JsonClass(generateAdapter = true)
    class Receipt(
        val result: IapResult,
        val purchase: BaseIAPPurchase
    )
}
