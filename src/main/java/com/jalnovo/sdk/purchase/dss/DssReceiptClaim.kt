package com.jalnovo.sdk.purchase.dss

import com.jalnovo.iap.BaseIAPPurchase
import com.jalnovo.iap.MarketType
import com.jalnovo.sdk.purchase.ReceiptClaim
import com.jalnovo.sdk.purchase.ReceiptClaimBody
import com.jalnovo.sdk.purchase.dss.models.GoogleReceipt
import com.jalnovo.sdk.purchase.dss.models.GoogleReceiptClaimBody

/**
 * A claim of store receipts: the store they come from and their body.
 */
data class DssReceiptClaim(
    override val store: String,
    override val claimBody: ReceiptClaimBody
) : ReceiptClaim

/**
 * One claim for [purchases] of one market, the store named as the market. A Google Play purchase's
 * receipt is read from its receipt JSON, which carries the fields the purchase service reads.
 * Throws IllegalArgumentException when there are no purchases, when they come from more than one
 * market, or for a market whose receipts the purchase service is not sent here.
 */
fun receiptClaimOf(purchases: List<BaseIAPPurchase>): ReceiptClaim {
    require(purchases.isNotEmpty()) { "A receipt claim needs at least one purchase" }
    val market = purchases.first().marketType
    require(purchases.all { it.marketType == market }) { "The purchases of one claim must come from one market" }
    val body = when (market) {
        MarketType.GOOGLE -> GoogleReceiptClaimBody(
            purchases.map { purchase ->
                val receipt = purchase.receiptJSON
                GoogleReceipt(
                    productId = receipt.getString("productId"),
                    packageName = receipt.getString("packageName"),
                    signature = receipt.getString("signature"),
                    purchaseToken = receipt.getString("purchaseToken"),
                    originalJson = receipt.getString("originalJson")
                )
            }
        )
        else -> throw IllegalArgumentException("No receipt claim is made for the $market market")
    }
    return DssReceiptClaim(market.name, body)
}
