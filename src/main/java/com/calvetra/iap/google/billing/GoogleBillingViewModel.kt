/*
 * Bridges the Play BillingClient to a CalvetraIAPListener inside an AndroidViewModel.
 * startBillingClient builds and connects the client, and setup and disconnect callbacks arrive on
 * this object. A failed or lost connection goes to RetryHandler, which decides whether
 * initializeBillingClient runs again. Query, acknowledge and consume calls go through observe,
 * which wraps the client in ObservableBillingClient streams and keeps their subscriptions in one
 * CompositeDisposable; outcomes reach the listener as a CalvetraIAPResult with a numeric code.
 * queryProducts fills a SKU cache that launchBillingFlow and purchase-type mapping read, and
 * clear, also run from onCleared, ends the connection and drops the listener and cache.
 */
package com.calvetra.iap.google.billing

import android.app.Activity
import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.calvetra.iap.CalvetraIAPListener
import com.calvetra.iap.CalvetraIAPProduct
import com.calvetra.iap.CalvetraIAPPurchase
import com.calvetra.iap.CalvetraIAPResult
import com.calvetra.iap.MarketOptions
import com.calvetra.iap.google.GoogleIAPPurchase

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

internal class GoogleBillingViewModel(application: Application) : AndroidViewModel(application), PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * True while a connection attempt was started by the retry path; onBillingSetupFinished uses
     * it to keep retrying after a failure instead of reporting, and only a successful setup resets
     * it.
     */
    private var fromRetry = false
    private var listener: CalvetraIAPListener? = null

    /**
     * Holds every subscription made through observe. clear disposes it and it is never replaced,
     * so under RxJava any subscription added afterwards is disposed as soon as it is added.
     */
    private var disposables = CompositeDisposable()
    /**
     * SKU to SkuDetails cache filled by queryProducts; empty until then and emptied by clear.
     */
    private val skuDetailMap = mutableMapOf<String, SkuDetails>()

    private val billingMapper = BillingMapper(application)
    private val backgroundScheduler = Schedulers.io()
    private val retryHandler = RetryHandler()

    /**
     * Passed to RetryHandler.shouldRetry each time a reconnect is considered.
     */
    internal var options: MarketOptions = MarketOptions.default

    private var billingClient: BillingClient? = null
    /**
     * Null until the first initializeBillingClient, and while it is null observe skips the
     * requested work without any listener callback.
     */
    private var observableBillingClient: ObservableBillingClient? = null

    override fun onCleared() {
        super.onCleared()

        clear()
    }

    /**
     * Starts the BillingClient.
     *
     * The [listener] will be notified when the billing connection is set up or fails.
     */
    internal fun startBillingClient(listener: CalvetraIAPListener) {
        // Replaces any earlier listener, so only the latest caller receives later callbacks,
        // including those for requests already in flight.
        this.listener = listener

        // An already connected client is reused and the listener is answered at once with code 11
        // instead of reconnecting.
        if (!isReady()) {
            initializeBillingClient()
        } else {
            listener.onIabSetupFinished(resultOk(11, "set up previously complete"))
        }
    }

    /**
     * False before the first start and after clear has nulled the client.
     */
    internal fun isReady(): Boolean = billingClient?.isReady ?: false

    /**
     * Launches the purchase flow for [sku]. If the
     * user purchases the content, a [CalvetraIAPPurchase] will be delivered
     * through a call to [onPurchasesCompleted].
     * If the purchase cannot be completed for any reason the listener is notified via
     * [onPurchasesCompleted] with a [CalvetraIAPResult].
     *
     * @param activity The calling activity.
     * @param sku The ID of the product to purchase.
     * @param skuChangeData The purchase being replaced, if any.
     */
    internal fun launchBillingFlow(activity: Activity, sku: String, skuChangeData: ChangeSkuData? = null) {
        // Look up the SkuDetails cached by queryProducts.
        val selectedSkuDetails = skuDetailMap.getOrElse(sku) {
            // The return inside getOrElse's inline lambda leaves launchBillingFlow itself, so a
            // SKU not cached by queryProducts reports code 5 and starts no flow.
            val result = CalvetraIAPResult(5, "SKU does not have an associated product.")
            listener?.onPurchasesCompleted(result, null)
            return
        }

        val skuDetailList = mutableListOf<SkuDetails>()
        skuDetailList.add(selectedSkuDetails)

        // build params
        val oldSku = skuChangeData?.oldSku
        // Both old values are null when no replacement is requested.
        val oldPurchaseToken = skuChangeData?.purchaseToken

        // Does nothing if the client was never created or was cleared; the purchase outcome comes
        // later through onPurchasesUpdated, not from this call.
        billingClient?.createLaunchBillingFlowSafe(activity, null,
                null, oldSku, oldPurchaseToken, 0, skuDetailList, false)
    }

    private fun initializeBillingClient() {
        Timber.v("Initializing BillingClient. Is Retry: $fromRetry")

        // destroy the old billing client and create a new one
        billingClient?.endConnection()

        // The previous client's connection was ended just above, so a retry does not leave the
        // earlier connection open.
        val context = getApplication<Application>()

        // Set this viewModel as a listener for when the BillingClient connects and when purchases are updated
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build()

        // Connecting is asynchronous: the outcome arrives through onBillingSetupFinished or
        // onBillingServiceDisconnected on this object.
        billingClient?.startConnection(this)
        // The wrapper is rebuilt for each new client, so observe works against the current
        // connection.
        observableBillingClient = ObservableBillingClient(billingClient!!)
    }

    /**
     * The disconnect is reported first; whether to reconnect is then left to RetryHandler.
     */
    override fun onBillingServiceDisconnected() {
        listener?.onIabDisconnected()
        retryBillingClientInitialization()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val result = if (billingResult.responseCode == BillingResponseCode.OK) {
            // Success notifies RetryHandler and clears fromRetry, so a later failed setup is
            // reported directly rather than retried.
            retryHandler.retrySuccess()
            fromRetry = false
            resultOk(responseCode = 0, message = "set up complete")
        } else {
            resultOk(1, "set up failed to complete")
        }

        Timber.v("onBillingSetupFinished. Result: $result")

        when (result.response) {
            0 -> listener?.onIabSetupFinished(result)
            else -> {
                // A failure during a retry cycle goes back to RetryHandler instead of the
                // listener; only a failure outside a retry is reported here with code 1.
                if (fromRetry) {
                    retryBillingClientInitialization()
                } else {
                    listener?.onIabSetupFinished(result)
                }
            }
        }
    }

    /**
     * Initiate a flow to acknowledge a purchase. The outcome is delivered through
     * [CalvetraIAPListener.onPurchaseAcknowledgeFinished].
     *
     * @param purchase The purchase to acknowledge.
     */
    internal fun acknowledgePurchase(purchase: CalvetraIAPPurchase) {
        // Only purchases created by this Google billing module are accepted; any other
        // CalvetraIAPPurchase fails this cast with a ClassCastException.
        purchase as GoogleIAPPurchase

        observe { client ->
            return@observe client.acknowledgePurchase(purchase)
                    .subscribeOn(backgroundScheduler)
                    .subscribe({
                        Timber.v("Successfully acknowledged purchase: ${purchase.originalJson}")
                        // Code 12 reports success and 13 failure; the purchase is passed back in
                        // both cases so the caller can match the result.
                        val result = resultOk(12)
                        listener?.onPurchaseAcknowledgeFinished(result, purchase)
                    }, {
                        Timber.e(it, "Error acknowledging purchase: ${purchase.originalJson}")
                        val result = resultOk(13)
                        listener?.onPurchaseAcknowledgeFinished(result, purchase)
                    })
        }
    }

    /**
     * Consumes a purchase. The outcome is delivered through
     * [CalvetraIAPListener.onPurchaseConsumeFinished].
     *
     * @param purchase The purchase to consume.
     */
    internal fun consumePurchase(purchase: CalvetraIAPPurchase) {
        purchase as GoogleIAPPurchase

        // Unlike acknowledgePurchase, no subscribeOn is applied here; success reports code 14 and
        // failure 15, with the purchase passed back.
        observe { client ->
            return@observe client.consumePurchase(purchase)
                    .subscribe({
                        Timber.v("Successfully acknowledged purchase: ${purchase.originalJson}")
                        val result = resultOk(14)
                        listener?.onPurchaseConsumeFinished(result, purchase)
                    }, {
                        Timber.e(it, "Error acknowledging purchase: ${purchase.originalJson}")
                        val result = resultOk(15)
                        listener?.onPurchaseConsumeFinished(result, purchase)
                    })
        }
    }

    internal fun queryCachedPurchases() {
        // observeOn moves the mapping and the subscribe callbacks onto an io thread, so the
        // listener is called there rather than on the main thread.
        observe { client ->
            return@observe client.queryPurchases()
                    .observeOn(backgroundScheduler)
                    .map {
                        // The first result of the pair is tagged ENTITLED and the second
                        // SUBSCRIPTION before the two are combined with plus.
                        val subsMap = billingMapper.mapPurchases(it.first.purchases, CalvetraIAPProduct.CalvetraIAPProductType.ENTITLED)
                        val inAppMap = billingMapper.mapPurchases(it.second.purchases, CalvetraIAPProduct.CalvetraIAPProductType.SUBSCRIPTION)

                        (subsMap + inAppMap)
                    }
                    .subscribe({
                        listener?.onQueryPurchasesFinished(resultOk(), it)
                    }, {
                        Timber.e(it, "Error fetching cached purchases.")
                        // Failures are converted by toPurchaseResult and delivered with null
                        // purchases.
                        listener?.onQueryPurchasesFinished(it.toPurchaseResult(), null)
                    })
        }
    }

    internal fun queryProducts(skuList: List<String>) {
        observe { client ->
            return@observe client.queryProducts(skuList)
                    .observeOn(backgroundScheduler)
                    .map {
                        // The two query results are concatenated into one list before caching and
                        // mapping.
                        it.first.skuDetails + it.second.skuDetails
                    }
                    .doOnSuccess {
                        // Every returned SkuDetails is cached by its SKU, which launchBillingFlow
                        // and calvetraProductType depend on; a repeated SKU replaces the earlier
                        // entry.
                        it.map { skuDetails ->
                            skuDetailMap[skuDetails.sku] = skuDetails
                        }
                    }
                    .map { it ->
                        billingMapper.mapProducts(it)
                    }
                    .subscribe({
                        listener?.onQueryProductsFinished(resultOk(), it)
                    }, {
                        Timber.w(it, "Error fetching products")
                        listener?.onQueryProductsFinished(it.toPurchaseResult(), null)
                    })
        }
    }

    internal fun queryPurchaseHistory() {
        observe { client ->
            return@observe client.queryPurchaseHistory()
                    .observeOn(backgroundScheduler)
                    .map {
                        val subsMap = billingMapper.mapPurchaseHistoryRecords(it.first.purchases, CalvetraIAPProduct.CalvetraIAPProductType.ENTITLED)
                        val inAppMap = billingMapper.mapPurchaseHistoryRecords(it.second.purchases, CalvetraIAPProduct.CalvetraIAPProductType.SUBSCRIPTION)

                        (subsMap + inAppMap)
                    }
                    .subscribe({
                        // Records are tagged by pair position in the same way as
                        // queryCachedPurchases.
                        listener?.onQueryPurchaseHistoryFinished(resultOk(), it)
                    }, {
                        Timber.e(it, "Error fetching purchase history.")
                        listener?.onQueryPurchasesFinished(it.toPurchaseResult(), null)
                    })
        }
    }

    /**
     * observableBillingClient is left set, so later calls still subscribe but are disposed by the
     * spent container; startBillingClient must run again, which builds a new client because
     * isReady is now false.
     */
    internal fun clear() {
        skuDetailMap.clear()
        disposables.dispose()
        billingClient?.endConnection()

        billingClient = null
        listener = null
    }

    /**
     * Returns a [CalvetraIAPResult], by default with response code 0 and an empty message.
     */
    private fun resultOk(responseCode: Int = 0, message: String = "") =
            CalvetraIAPResult(responseCode, message)

    private fun retryBillingClientInitialization() {
        observe {
            // Any result other than RETRY ends the cycle with code 1; an error from the decision
            // itself is only logged and the listener hears nothing.
            return@observe retryHandler.shouldRetry(options)
                    .subscribe({
                        if (it == RetryHandler.RetryResult.RETRY) {
                            Timber.v("Retrying to connect to BillingClient.")
                            fromRetry = true
                            initializeBillingClient()
                        } else {
                            Timber.v("Failed to connect to BillingClient.")
                            listener?.onIabSetupFinished(resultOk(1, "retrying setup failed"))
                        }
                    }, {
                        Timber.w(it, "Error retrying BillingClient init")
                    })
        }
    }

    /**
     * Does nothing when no client has been initialized, so calls made before startBillingClient
     * produce no callback.
     */
    private fun observe(function: (ObservableBillingClient) -> Disposable) {
        observableBillingClient?.let {
            disposables.add(function(it))
        }
    }

    /**
     * A purchase whose SKU was not loaded by queryProducts since the last clear maps to UNKNOWN.
     */
    private fun calvetraProductType(purchase: Purchase): CalvetraIAPProduct.CalvetraIAPProductType {
        val sku = purchase.sku
        val productType = skuDetailMap[sku]?.type

        if (null != productType) {
            return billingMapper.mapProductType(productType)
        } else {
            return CalvetraIAPProduct.CalvetraIAPProductType.UNKNOWN
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        if (billingResult.responseCode == BillingResponseCode.OK) {

            val res = resultOk(0, "Purchase success.")
            // An OK result with a null list still reports success, with an empty purchase list.
            val purchases = list?.let {
                it.map {
                    val productType = calvetraProductType(it)
                    billingMapper.mapPurchase(it, productType)
                }
            } ?: listOf()

            listener?.onPurchasesCompleted(res, purchases)
        } else {
            // The Play response code is translated by mapResponseCode, and no purchases are
            // delivered on failure.
            val response = mapResponseCode(billingResult.responseCode)

            val res = resultOk(response, "Purchase failed.")
            listener?.onPurchasesCompleted(res, null)
        }
    }
}
