/*
 * Represents one Google Play purchase as a market-neutral BaseIAPPurchase whose market is always
 * GOOGLE. Each read of receiptJSON builds a new receipt object from the stored fields. Moshi reads
 * and writes it through the generated adapter that the JsonClass annotation requests.
 */
package com.jalvivik.iap.google

import android.util.Base64
import com.jalnovo.iap.BaseIAPPurchase
import com.jalnovo.iap.MarketType
import com.jalnovo.iap.ProductType
import com.squareup.moshi.JsonClass
import org.json.JSONObject
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class GoogleIAPPurchase(
        override val skus: List<String>,
        override val originalJson: String,
        val developerPayload: String,
        val signature: String,
        val token: String,
        val packageName: String,
        val isAcknowledged: Boolean,
        val purchaseTime: Long = -1,
        val orderId: String,
        val purchaseState: Int,
        override val productType: ProductType
) : BaseIAPPurchase {
    override val marketType: MarketType
        get() = MarketType.GOOGLE

    /**
     * Takes the first entry of skus, so an empty list makes first() throw NoSuchElementException.
     */
    override val sku: String
        get() = skus.first()

    override val receiptJSON: JSONObject
        get() {
            val json = JSONObject()
            try {
                json.put("packageName", packageName)
                json.put("productId", sku)
                // NO_WRAP keeps the Base64 text on one line; signature and originalJson are
                // encoded from their UTF-8 bytes.
                json.put("signature", Base64.encodeToString(signature.toByteArray(), Base64.NO_WRAP))
                json.put("purchaseToken", token)
                json.put("orderId", orderId)
                try {
                    json.put("originalJson", Base64.encodeToString(originalJson.toByteArray(), Base64.NO_WRAP))
                } catch (e: Exception) {
                    Timber.e(e, "unable to parse original data into json")
                }
            } catch (e: Exception) {
            }
            return json
        }
}
