/*
 * Wraps one Play BillingClient in an AndroidViewModel and reports every outcome through the
 * PurchaseListener. setListener connects, and failed setups or lost connections reconnect through
 * RetryHandler until it gives up. Product and purchase queries chain a SUBS request and then an
 * INAPP request, and report the merged result. queryProducts fills skuDetailsMap, which
 * launchPurchase needs and which supplies the purchase product types, so queries should run before
 * purchases. clear, release and onCleared tear the connection down; a later setListener builds a
 * fresh client.
 */
package com.jalvivik.iap.google.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.jalnovo.iap.BaseIAPPurchase
import com.jalnovo.iap.ProductType2
import com.jalvivik.iap.IapProduct
import com.jalvivik.iap.IapResult
import com.jalvivik.iap.PurchaseListener
import com.jalvivik.iap.RetryOptions
import com.jalvivik.iap.google.GoogleIAPPurchase
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.UUID

/**
 * Keeps the connection to the Play billing library for one activity and reports every result to
 * the listener set on it.
 */
class GoogleBillingViewModel(
    private val options: RetryOptions,
    application: Application
) : AndroidViewModel(application), PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Every callback reaches the listener through a safe call, so results that arrive after
     * release are dropped.
     */
    private var listener: PurchaseListener? = null
    /**
     * Replaced on each startConnection and null before setListener and after clear; while it is
     * null, the public operations return without notifying the listener.
     */
    private var billingClient: BillingClient? = null
    private val retryHandler = RetryHandler()
    /**
     * Holds the pending reconnect subscriptions, so clear can cancel them and no new client is
     * built after teardown.
     */
    private val disposables = CompositeDisposable()

    /**
     * Products returned by queryProducts, by SKU; only these can be bought.
     */
    private val skuDetailsMap = mutableMapOf<String, SkuDetails>()

    /**
     * Sets the listener and connects; a client that is already connected is reused, and the
     * listener is told that setup ran before.
     */
    fun setListener(listener: PurchaseListener) {
        // The listener is stored before connecting so that the setup result of this connection
        // reaches it.
        this.listener = listener
        // The comparison with true also sends a null client down the connect path.
        if (billingClient?.isReady == true) {
            // Code 11 counts as success in IapResult, so the listener sees a successful setup
            // without a new connection.
            listener.onIabSetupFinished(IapResult(RESULT_SETUP_PREVIOUSLY, "set up previously complete"))
        } else {
            startConnection()
        }
    }

    private fun startConnection() {
        // Ends any earlier client first, so that only this view model's newest client stays
        // connected.
        billingClient?.endConnection()
        // The billing library requires enablePendingPurchases to be called before build.
        val client = BillingClient.newBuilder(getApplication<Application>())
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient = client
        // This object is the state listener, so the result comes back through
        // onBillingSetupFinished or onBillingServiceDisconnected.
        client.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            retryHandler.reset()
            listener?.onIabSetupFinished(IapResult(RESULT_OK, "set up complete"))
        } else {
            Timber.w("Billing setup failed: ${GoogleResponseCodes.describe(billingResult.responseCode)}")
            // A failed setup is not reported right away; the listener hears SETUP_FAILED (1) only
            // once retryConnection gives up.
            retryConnection()
        }
    }

    override fun onBillingServiceDisconnected() {
        listener?.onIabDisconnected()
        // The disconnect is reported first, then a reconnect is attempted in the same way as after
        // a failed setup.
        retryConnection()
    }

    /**
     * Reconnects after the handler's delay until it gives up; then the setup is reported as failed.
     */
    private fun retryConnection() {
        // Each retry builds a new client whose setup result returns to onBillingSetupFinished,
        // which may retry again; this loop ends with an OK setup or with the handler's final
        // answer.
        disposables.add(
            retryHandler.retryWithDelay(options)
                .subscribe({ result ->
                    if (result == RetryHandler.RetryResult.RETRY) {
                        startConnection()
                    } else {
                        listener?.onIabSetupFinished(IapResult(SETUP_FAILED, "retrying setup failed"))
                    }
                }, { error ->
                    Timber.w(error, "Error retrying the billing connection")
                })
        )
    }

    /**
     * Queries subscriptions and one-time products for the SKUs and reports them together.
     */
    fun queryProducts(skus: List<String>) {
        val client = billingClient ?: return
        // Only the success report carries this id; a failed step reports a fresh random id
        // instead.
        val requestId = UUID.randomUUID().toString()
        // The INAPP query starts only after the SUBS query succeeds; if either query fails,
        // querySkuDetails reports the failure and the merged report is never sent.
        querySkuDetails(client, SkuType.SUBS, skus) { subs ->
            querySkuDetails(client, SkuType.INAPP, skus) { inApp ->
                val all = subs + inApp
                // Subscriptions come first in the list, so an INAPP entry with the same SKU
                // overwrites the subscription entry, both here and in the map below.
                all.forEach { skuDetailsMap[it.sku] = it }
                val products = all.associate { it.sku to it.toIapProduct() }
                listener?.onQueryProductsFinished(IapResult(RESULT_OK, ""), products, requestId)
            }
        }
    }

    /**
     * Queries the owned subscriptions and one-time products and reports them together, by SKU.
     */
    fun queryPurchases() {
        // As in queryProducts, a missing client returns without any report.
        val client = billingClient ?: return
        queryOwned(client, SkuType.SUBS) { subs ->
            queryOwned(client, SkuType.INAPP) { inApp ->
                val owned = (subs + inApp).flatMap { purchase -> purchase.skus.map { it to purchase.toGoogleIAPPurchase() } }
                listener?.onQueryPurchasesFinished(IapResult(RESULT_OK, ""), owned.toMap())
            }
        }
    }

    private fun queryOwned(client: BillingClient, skuType: String, onSuccess: (List<Purchase>) -> Unit) {
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(skuType).build()) { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                onSuccess(purchases)
            } else {
                // Reported with a null map; after a SUBS failure, the INAPP query never runs.
                listener?.onQueryPurchasesFinished(IapResult(QUERY_PURCHASE_FAILED, billingResult.debugMessage), null)
            }
        }
    }

    private fun querySkuDetails(
        client: BillingClient,
        skuType: String,
        skus: List<String>,
        onSuccess: (List<SkuDetails>) -> Unit
    ) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build()
        client.querySkuDetailsAsync(params) { billingResult, skuDetails ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                // A null list is treated as no products, so the success path still runs.
                onSuccess(skuDetails.orEmpty())
            } else {
                val error = GoogleProductException(billingResult.responseCode, skuType, billingResult.debugMessage)
                Timber.w(error, "Error fetching products")
                listener?.onQueryProductsFinished(
                    IapResult(QUERY_PRODUCT_FAILED, error.message),
                    null,
                    UUID.randomUUID().toString()
                )
            }
        }
    }

    /**
     * Opens the store's purchase flow for a product found by queryProducts; with a purchase token
     * the new product replaces the one bought with it.
     */
    fun launchPurchase(activity: Activity, sku: String, purchaseToken: PurchaseToken?, obfuscatedAccountId: String?) {
        // The product must have been cached by an earlier queryProducts; otherwise
        // ITEM_UNAVAILABLE (5) is reported without contacting the store, and this also happens
        // after clear.
        val skuDetails = skuDetailsMap[sku]
        if (skuDetails == null) {
            listener?.onPurchasesCompleted(
                IapResult(RESULT_ITEM_UNAVAILABLE, "SKU does not have an associated product."),
                null
            )
            return
        }
        val client = billingClient ?: return
        val builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
        if (obfuscatedAccountId != null) {
            builder.setObfuscatedAccountId(obfuscatedAccountId)
        }
        // With a token, the flow replaces the purchase that the token belongs to; no proration
        // mode is set here.
        if (purchaseToken != null) {
            builder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldSkuPurchaseToken(purchaseToken.value)
                    .build()
            )
        }
        // This result only tells whether the flow could start; the purchase outcome arrives later
        // in onPurchasesUpdated.
        val result = client.launchBillingFlow(activity, builder.build())
        if (result.responseCode != BillingResponseCode.OK) {
            // For example, USER_CANCELED becomes 9 before it reaches the listener.
            listener?.onPurchasesCompleted(IapResult(mapResponseCode(result.responseCode), result.debugMessage), null)
        }
    }

    /**
     * The billing client calls this for purchase updates because startConnection registered this
     * object through setListener.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            // A null purchase list with OK is reported as an empty list.
            val mapped = purchases.orEmpty().map { it.toGoogleIAPPurchase() }
            listener?.onPurchasesCompleted(IapResult(RESULT_OK, "Purchase success."), mapped)
        } else {
            // For example, ITEM_ALREADY_OWNED is reported as 7, and an unmapped code such as
            // SERVICE_TIMEOUT as PURCHASE_FAILED (6).
            listener?.onPurchasesCompleted(IapResult(mapResponseCode(billingResult.responseCode), "Purchase failed."), null)
        }
    }

    fun acknowledge(purchase: BaseIAPPurchase) {
        // Precondition: the purchase must be a GoogleIAPPurchase, or the cast throws
        // ClassCastException; the cast also makes token and originalJson readable.
        purchase as GoogleIAPPurchase
        val client = billingClient ?: return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.token).build()
        client.acknowledgePurchase(params) { billingResult ->
            val result = if (billingResult.responseCode == BillingResponseCode.OK) {
                IapResult(PURCHASE_ACKNOWLEDGE_SUCCESS, "")
            } else {
                val error = GoogleAcknowledgementException(billingResult.responseCode, billingResult.debugMessage)
                Timber.e(error, "Error acknowledging purchase: ${purchase.originalJson}")
                IapResult(PURCHASE_ACKNOWLEDGE_FAILED, error.message)
            }
            // The purchase is handed back in both cases, so the listener can match the result to
            // it.
            listener?.onPurchaseAcknowledgeFinished(result, purchase)
        }
    }

    fun consume(purchase: BaseIAPPurchase) {
        // The same precondition as acknowledge: anything other than a GoogleIAPPurchase throws
        // here.
        purchase as GoogleIAPPurchase
        val client = billingClient ?: return
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.token).build()
        // The token that the callback returns is ignored, because the captured purchase already
        // identifies it.
        client.consumeAsync(params) { billingResult, _ ->
            val result = if (billingResult.responseCode == BillingResponseCode.OK) {
                IapResult(PURCHASE_CONSUME_SUCCESS, "")
            } else {
                Timber.e("Error consuming purchase: ${purchase.originalJson}")
                IapResult(PURCHASE_CONSUME_FAILED, billingResult.debugMessage)
            }
            listener?.onPurchaseConsumeFinished(result, purchase)
        }
    }

    /**
     * Ends the connection and drops the cached products and any pending reconnection.
     */
    fun clear() {
        // Without cached products, launchPurchase reports ITEM_UNAVAILABLE until queryProducts
        // runs again.
        skuDetailsMap.clear()
        // Cancels any reconnect that is still pending, so the client does not come back after it
        // is cleared.
        disposables.clear()
        billingClient?.endConnection()
        // The listener is kept, so a later setListener call reconnects with a new client.
        billingClient = null
    }

    /**
     * Clears the connection and lets go of the listener.
     */
    fun release() {
        clear()
        listener = null
    }

    /**
     * Runs when the owning ViewModelStore is cleared, and releases both the connection and the
     * listener.
     */
    override fun onCleared() {
        super.onCleared()
        release()
    }

    private fun SkuDetails.toIapProduct(): IapProduct = IapProduct(
        sku = sku,
        title = title,
        description = description,
        localisedPrice = price,
        productType = productType(type),
        priceAmountMicros = priceAmountMicros,
        priceCurrencyCode = priceCurrencyCode
    )

    /**
     * The product type comes from the cached SkuDetails of the first SKU, so purchases queried
     * before queryProducts cached that SKU get ProductType2.UNKNOWN.
     */
    private fun Purchase.toGoogleIAPPurchase(): GoogleIAPPurchase = GoogleIAPPurchase(
        skus = skus,
        originalJson = originalJson,
        developerPayload = developerPayload,
        signature = signature,
        token = purchaseToken,
        packageName = packageName,
        isAcknowledged = isAcknowledged,
        purchaseTime = purchaseTime,
        orderId = orderId,
        purchaseState = purchaseState,
        productType = skus.firstOrNull()?.let { skuDetailsMap[it] }?.let { productType(it.type) } ?: ProductType2.UNKNOWN
    )

    /**
     * SUBS maps to SUBSCRIPTION and INAPP to ENTITLED; any other type string maps to UNKNOWN.
     */
    private fun productType(skuType: String): ProductType2 = when (skuType) {
        SkuType.SUBS -> ProductType2.SUBSCRIPTION
        SkuType.INAPP -> ProductType2.ENTITLED
        else -> ProductType2.UNKNOWN
    }

    /**
     * Turns a billing library response code into the market's result code.
     */
    private fun mapResponseCode(responseCode: Int): Int = when (responseCode) {
        // ERROR and DEVELOPER_ERROR both become 8; any code that is not listed, such as
        // NETWORK_ERROR, falls to PURCHASE_FAILED (6).
        BillingResponseCode.USER_CANCELED -> RESULT_USER_CANCELED
        BillingResponseCode.ITEM_ALREADY_OWNED -> RESULT_ITEM_ALREADY_OWNED
        BillingResponseCode.ITEM_UNAVAILABLE -> RESULT_ITEM_UNAVAILABLE
        BillingResponseCode.BILLING_UNAVAILABLE -> RESULT_BILLING_UNAVAILABLE
        BillingResponseCode.FEATURE_NOT_SUPPORTED -> RESULT_FEATURE_NOT_SUPPORTED
        BillingResponseCode.ERROR, BillingResponseCode.DEVELOPER_ERROR -> RESULT_ERROR
        else -> PURCHASE_FAILED
    }

    /**
     * These numbers match IapResult.isSuccess: only 0, 11, 12 and 14 count as success.
     */
    private companion object {
        // The market's result codes, as IapResult reads them.
        const val RESULT_OK = 0
        const val SETUP_FAILED = 1
        const val QUERY_PRODUCT_FAILED = 2
        const val QUERY_PURCHASE_FAILED = 3
        const val RESULT_BILLING_UNAVAILABLE = 4
        const val RESULT_ITEM_UNAVAILABLE = 5
        const val PURCHASE_FAILED = 6
        const val RESULT_ITEM_ALREADY_OWNED = 7
        const val RESULT_ERROR = 8
        const val RESULT_USER_CANCELED = 9
        const val RESULT_FEATURE_NOT_SUPPORTED = 10
        const val RESULT_SETUP_PREVIOUSLY = 11
        const val PURCHASE_ACKNOWLEDGE_SUCCESS = 12
        const val PURCHASE_ACKNOWLEDGE_FAILED = 13
        const val PURCHASE_CONSUME_SUCCESS = 14
        const val PURCHASE_CONSUME_FAILED = 15
    }
}
