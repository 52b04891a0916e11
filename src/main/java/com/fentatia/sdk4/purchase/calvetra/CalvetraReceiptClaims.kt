package com.fentatia.sdk4.purchase.calvetra

import com.calvetra.iap.CalvetraIAPPurchase
import com.calvetra.iap.CalvetraIAPResult
import com.calvetra.iap.Market
import com.jalnovo.sdk.purchase.ReceiptClaim
import com.jalnovo.sdk.purchase.ReceiptClaimBody
import com.jalnovo.sdk.purchase.dss.models.GoogleReceipt
import com.jalnovo.sdk.purchase.dss.models.GoogleReceiptClaimBody

/**
 * A claim to redeem one store purchase, with the store's result of that purchase.
 */
class CalvetraRedeemClaim(
    val result: CalvetraIAPResult,
    val fromPurchase: CalvetraIAPPurchase
) : ReceiptClaim {
    override val store: String
        get() = listOf(fromPurchase).storeName()

    override val claimBody: ReceiptClaimBody
        get() = listOf(fromPurchase).claimBody()
}

/**
 * A claim to restore the store purchases, by sku, with the store's result of the query that found them.
 */
class CalvetraRestoreClaim(
    val result: CalvetraIAPResult,
    val fromPurchases: Map<String, CalvetraIAPPurchase>
) : ReceiptClaim {
    override val store: String
        get() = fromPurchases.values.storeName()

    override val claimBody: ReceiptClaimBody
        get() = fromPurchases.values.claimBody()
}

/**
 * The market the purchases come from, which names the store of the claim. Throws
 * IllegalArgumentException when there are no purchases or they come from more than one market.
 */
private fun Collection<CalvetraIAPPurchase>.storeName(): String {
    require(isNotEmpty()) { "A receipt claim needs at least one purchase" }
    val market = first().marketType
    require(all { it.marketType == market }) { "The purchases of one claim must come from one market" }
    return market.name
}

/**
 * The receipts of the purchases as the purchase service reads them, from each purchase's receipt
 * JSON. Only Google Play receipts are sent.
 */
private fun Collection<CalvetraIAPPurchase>.claimBody(): ReceiptClaimBody {
    val market = storeName()
    require(market == Market.MarketType.GOOGLE.name) { "No receipt claim is made for the $market market" }
    return GoogleReceiptClaimBody(
        map { purchase ->
            val receipt = requireNotNull(purchase.receiptJSON) { "The purchase of ${purchase.sku} has no receipt" }
            GoogleReceipt(
                productId = receipt.getString("productId"),
                packageName = receipt.getString("packageName"),
                signature = receipt.getString("signature"),
                purchaseToken = receipt.getString("purchaseToken"),
                originalJson = receipt.getString("originalJson")
            )
        }
    )
}
