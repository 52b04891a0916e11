package com.calvetra.iap

import android.app.Activity
import android.content.Intent

import androidx.annotation.IntDef
import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * Adapter interface from CalvetraIAP to marketplace implementation, this interface allows our
 * CalvetraIAP to talk to various marketplace SDKs in a generic way
 */
interface Market {
    /**
     * Enumeration of all supported types of markets
     */
    @Keep
    @JsonClass(generateAdapter = false)
    enum class MarketType {
        /**
         * These names are written to JSON by the purchase adapter. Renaming a constant stops
         * stored purchases with the old name from parsing.
         */
        GOOGLE, AMAZON, MOCK
    }

    companion object {
        /**
         * UNKNOWN is -1 so it lies outside the 0..15 range of known outcomes.
         */
        const val BILLING_RESPONSE_UNKNOWN = -1
        /**
         * The codes are sequential from 0, and only RESULT_OK at 0 denotes plain success.
         * ACKNOWLEDGE_SUCCESS (12) and CONSUME_SUCCESS (14) are separate success codes for those
         * operations, so checking only for 0 misreads them as failures.
         */
        const val BILLING_RESPONSE_RESULT_OK = 0
        const val BILLING_RESPONSE_SETUP_FAILED = 1
        const val BILLING_RESPONSE_QUERY_PRODUCT_FAILED = 2
        const val BILLING_RESPONSE_QUERY_PURCHASE_FAILED = 3
        const val BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 4
        const val BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 5
        const val BILLING_RESPONSE_PURCHASE_FAILED = 6
        const val BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7
        const val BILLING_RESPONSE_RESULT_ERROR = 8
        const val BILLING_RESPONSE_RESULT_USER_CANCELED = 9
        const val BILLING_RESPONSE_RESULT_FEATURE_NOT_SUPPORTED = 10
        /**
         * SETUP_PREVIOUSLY marks a setup call made when setup has already run. Listeners may treat
         * it as usable rather than as a failure.
         */
        const val BILLING_RESPONSE_RESULT_SETUP_PREVIOUSLY = 11
        const val BILLING_RESPONSE_RESULT_PURCHASE_ACKNOWLEDGE_SUCCESS = 12
        const val BILLING_RESPONSE_RESULT_PURCHASE_ACKNOWLEDGE_FAILED = 13
        const val BILLING_RESPONSE_RESULT_PURCHASE_CONSUME_SUCCESS = 14
        const val BILLING_RESPONSE_RESULT_PURCHASE_CONSUME_FAILED = 15
    }

    /**
     * The annotation is kept only in source. It gives lint checks on int parameters and has no
     * effect at runtime, so any int still passes through.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        BILLING_RESPONSE_RESULT_OK,
        BILLING_RESPONSE_SETUP_FAILED,
        BILLING_RESPONSE_QUERY_PRODUCT_FAILED,
        BILLING_RESPONSE_QUERY_PURCHASE_FAILED,
        BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
        BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE,
        BILLING_RESPONSE_PURCHASE_FAILED,
        BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED,
        BILLING_RESPONSE_RESULT_ERROR,
        BILLING_RESPONSE_RESULT_USER_CANCELED,
        BILLING_RESPONSE_RESULT_FEATURE_NOT_SUPPORTED,
        BILLING_RESPONSE_RESULT_SETUP_PREVIOUSLY,
        BILLING_RESPONSE_RESULT_PURCHASE_ACKNOWLEDGE_SUCCESS,
        BILLING_RESPONSE_RESULT_PURCHASE_ACKNOWLEDGE_FAILED,
        BILLING_RESPONSE_RESULT_PURCHASE_CONSUME_SUCCESS,
        BILLING_RESPONSE_RESULT_PURCHASE_CONSUME_FAILED,
        BILLING_RESPONSE_UNKNOWN
    )
    /**
     * Adding a constant to the companion without also listing it in IntDef makes lint flag that
     * value wherever MarketResponseCode is applied.
     */
    annotation class MarketResponseCode

    /**
     * Returns true if the market is ready for operations, false otherwise
     */
    fun isReady(): Boolean

    /**
     * Setup method used to verify in app billing is ready to go.
     *
     * @param activity activity in which to perform IAB setup
     * @param listener setup finished listener
     */
    @Throws(IllegalStateException::class)
    fun setup(activity: Activity, listener: CalvetraIAPListener)

    /**
     * Setup method used to verify in app billing is ready to go.
     *
     * @param activity activity in which to perform IAB setup
     * @param base64Key base64 encoded key
     * @param listener setup finished listener
     */
    fun setup(activity: Activity, base64Key: String, listener: CalvetraIAPListener)

    /**
     * Will query the marketplace for a list of all inventory items you have purchased
     *
     * @param skuList list of item skus that should be searching for
     */
    fun queryInventory(skuList: List<String>)

    /**
     * Will query the marketplace for the given products
     *
     * @param skus list of item skus that should be searching for
     */
    fun queryProducts(skus: List<String>)

    /**
     * Queries for any pending purchases found on the device
     */
    fun queryPurchases()

    /**
     * Queries for all previous purchases found on the device
     */
    fun queryPurchaseHistory()

    /**
     * Allows you to consume an item, in most cases this will allow the user to repurchase the item
     * in the store.
     *
     * @param calvetraPurchase purchase object that should be consumed
     */
    fun consumePurchase(calvetraPurchase: CalvetraIAPPurchase)

    /**
     * Allows you to acknowledge an item, in most cases this will allow you to give the user access to the item
     * in the store.
     *
     * @param calvetraPurchase purchase object that should be acknowledged
     */
    fun acknowledgePurchase(calvetraPurchase: CalvetraIAPPurchase)

    /**
     * Purchases a subscription item. Only available if this item supports subscription type
     *
     * @param activity activity in which to perform the purchase
     * @param sku new item to replace old one
     * @param oldSku item that should be updated
     * @param purchaseToken token that should be updated
     */
    fun upgradePurchase(activity: Activity, sku: String, oldSku: String, purchaseToken: String)

    /**
     * Perform a purchase of a new item through the open store UI, events returned through [CalvetraIAPListener]
     *
     * @param activity activity in which to perform the purchase
     * @param sku item to purchase
     */
    fun purchase(activity: Activity, sku: String)

    /**
     * Perform a purchase of a new item through the open store UI
     *
     * @param sku item to purchase
     * @param itemType type of the item to purchase
     * @param requestCode incoming code used to process activity results
     * @param extraData extra data for the purchase
     */
    fun purchase(
        sku: String,
        itemType: CalvetraIAPProduct.CalvetraIAPProductType, requestCode: Int, extraData: String
    )

    /**
     * Handles activity results and updates as required
     *
     * @param requestCode request code
     * @param resultCode result code
     * @param data intent used as a return location for this activity's result
     * @return true if the result is consumed
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Clean up services once we are done with them
     */
    fun cleanup()
}
