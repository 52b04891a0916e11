/*
 * Models a Google Play purchase that Moshi can serialize, and builds a receipt JSON from its
 * fields. The receipt is rebuilt on each read, with the signature and original JSON Base64-encoded
 * without line wraps. Pending status is derived from purchaseState.
 */
package com.calvetra.iap.google

import android.util.Base64
import com.calvetra.iap.CalvetraIAPPurchase
import com.calvetra.iap.Market
import com.squareup.moshi.JsonClass
import org.json.JSONObject
import timber.log.Timber
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonClass(generateAdapter = true)
class GoogleIAPPurchase : CalvetraIAPPurchase(Market.MarketType.GOOGLE) {

    override val receiptJSON: JSONObject
        get() {
            val jsonObject = JSONObject()

            // An unset lateinit field throws here, and the outer catch then returns whatever keys
            // were already put.
            try {
                jsonObject.put("packageName", packageName)
                jsonObject.put("productId", sku)
                jsonObject.put("signature", Base64.encodeToString(signature.toByteArray(), Base64.NO_WRAP))
                jsonObject.put("purchaseToken", token)
                jsonObject.put("orderId", orderId)
                try {
                    // A null originalJson fails the !!, which is only logged, so this key is left
                    // out while the earlier keys stay.
                    jsonObject.put("originalJson", Base64.encodeToString(originalJson!!.toByteArray(), Base64.NO_WRAP))
                } catch (e: Exception) {
                    Timber.d(e, "unable to parse original data into json")
                }

            } catch (e: Exception) {
            }

            return jsonObject
        }

    var orderId: String? = null

    var isAcknowledged: Boolean = false
    /**
    * A developer-specified string that contains supplemental information about an order.
    */
    lateinit var developerPayload: String

    lateinit var packageName: String

    /**
     * The default 0 matches none of the State values, so a fresh purchase is not pending.
     */
    var purchaseState: Int = 0

    var purchaseTime: Long = -1

    /**
     * A unique identifier for this purchase.
     */
    lateinit var token: String

    lateinit var signature: String

    override val isPending: Boolean
        get() = purchaseState == State.PENDING

    @Retention(AnnotationRetention.SOURCE)
    annotation class State {
        companion object {
            var UNSPECIFIED = 997
            var PURCHASED = 998
            var PENDING = 999
        }
    }
}
