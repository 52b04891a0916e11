/*
 * Wraps a purchase delegate and a redemption delegate behind one object: callers start product
 * queries, purchases, restores and plan switches here, the delegates report back through the
 * listener methods, and each outcome is pushed onto serviceEvents for subscribers. Product queries
 * and restores asked for before the market connection is ready are held in the single
 * queuedIabOperation slot and run once onIabSetupFinished reports success. purchaseInProgress is a
 * shared guard: purchase, restore and switchPlan set it and refuse to start while it is set, and
 * the failure, redemption, restore and query callbacks clear it. Per-sku BehaviorSubjects in
 * productMap let UI buttons receive product details when a query returns.
 */
package com.fentatia.paywall.service

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import com.fentatia.paywall.dagger.PaywallComponent
import com.fentatia.paywall.dagger.PurchaseTokenProvider
import com.fentatia.paywall.isAmazonDevice
import com.fentatia.paywall.purchase.PurchaseDelegate
import com.fentatia.paywall.purchase.RedemptionListener
import com.fentatia.paywall.redemption.RedemptionDelegate
import com.jalvivik.iap.ArticleViewerIntent
import com.jalvivik.iap.IapProduct
import com.jalvivik.iap.IapResult
import com.jalvivik.iap.IntervalUpdateCoroutine
import com.jalvivik.iap.NielsenAppSdk
import com.jalnovo.iap.BaseIAPPurchase
import com.jalnovo.iap.ProductType2
import com.jalnovo.sdk.purchase.AccessStatus
import com.jalnovo.sdk.purchase.ActivationStatus
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Manages IAP purchase delegation and events. The purchase delegate handles the market & purchase flow and feeds
 * events into this service, which pushes out service level events.
 */
class PaywallService(activity: Activity, base64Key: String?, component: PaywallComponent,
                     private val purchaseDelegate: PurchaseDelegate, redemptionDelegate: RedemptionDelegate,
                     currencyWhiteList: Set<String>?): ArticleViewerIntent, RedemptionListener {

    /**
     * Set only by onIabSetupFinished; while false, queryProducts and restore queue their work
     * instead of calling the delegate.
     */
    @JvmField
    var iabReady = false
    /**
     * Guards against overlapping market flows. A successful onPurchasesCompleted leaves it set, so
     * a purchase only releases it through onRedemptionComplete or onRedemptionError.
     */
    @JvmField
    var purchaseInProgress = false

    private val purchaseTokenProvider: PurchaseTokenProvider = component.getPurchaseTokenProvider()
    /**
     * Derived in init as skuKey plus "BaseSkus"; for example a skuKey of "skuX" gives
     * "skuXBaseSkus".
     */
    private val skuUpgradeKey: String
    /**
     * Read by purchase as the list of base skus to search for an active subscription the user
     * could switch from.
     */
    internal val skuUpgradeMap = mutableMapOf<String, List<String>>()
    /**
     * Filled by onRestoreComplete with product ids that are reported ACTIVE and are also in
     * purchases, each valued by that purchase's product type; this class only adds entries and
     * never removes them.
     */
    internal val activeSkus = mutableMapOf<String, ProductType2?>()
    /**
     * Replaced as a whole by restorePurchases, and only when a query succeeds with a non-empty
     * map; an empty or failed result leaves the previous map in place.
     */
    internal var purchases: Map<String, BaseIAPPurchase> = mapOf()

    // the sku key to look for in the json map
    internal val skuKey: String = component.getVendorSkuJsonKey()

    /**
     * Holds at most one deferred action, so a later queryProducts or restore before setup
     * overwrites an earlier one and only the last request runs.
     */
    @JvmField
    var queuedIabOperation: Action? = null
    /**
     * As a BehaviorSubject it replays the latest event to each new subscriber, so a UI that
     * subscribes late still sees MarketConnected or the last error.
     */
    @JvmField
    val serviceEvents: BehaviorSubject<ServiceEvent> = BehaviorSubject.create()
    /**
     * Fed by restoreClick after it has started a restore; exposed read-only through
     * clickEventsObservable.
     */
    val clickEvents: Subject<View> = PublishSubject.create()
    val focusChangeEvents: Subject<View> = PublishSubject.create()

    /**
     * Forwards each observed view into clickEvents and logs upstream errors instead of passing
     * them on; completion is ignored, so clickEvents stays open.
     */
    private val clickObserver = object : Observer<View> {
        override fun onSubscribe(d: Disposable) {}
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            LogInstrumentation.e(PaywallService.TAG, "Error passing click event", e)
        }

        override fun onNext(t: View) {
            clickEvents.onNext(t)
        }
    }
    /**
     * Same forwarding as clickObserver, but into focusChangeEvents.
     */
    private val focusObserver = object : Observer<View> {
        override fun onSubscribe(d: Disposable) {}
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            LogInstrumentation.e(PaywallService.TAG, "Error passing focus change event", e)
        }

        override fun onNext(t: View) {
            focusChangeEvents.onNext(t)
        }
    }
    /**
     * One subject per sku, created by the compilation observer; validateSkuForButton pushes
     * queried product details into it, and it replays the latest product to late subscribers.
     */
    @JvmField
    val productMap = mutableMapOf<String, BehaviorSubject<IapProduct>>()
    val currencyWhiteList = currencyWhiteList
    private val productSubscriptions = mutableListOf<Disposable>()
    private val redemptionDelegate: RedemptionDelegate = redemptionDelegate

    /**
     * Both delegates receive this instance as their callback target, so the listener methods below
     * are how their results come back.
     */
    init {
        redemptionDelegate.setRedemptionListener(this)
        purchaseDelegate.setup(activity, base64Key, this)
        skuUpgradeKey = skuKey + "BaseSkus"
    }

    fun acknowledgePurchase(purchase: BaseIAPPurchase) {
        purchaseDelegate.acknowledgePurchase(purchase)
    }

    /**
     * Builds a successful result with code 0 (RESULT_OK in billingResponseName), so the given
     * purchase enters redemption the same way onPurchasesCompleted passes a real result.
     */
    fun activatePurchase(purchase: BaseIAPPurchase) {
        val result = IapResult(0, "Purchase success")
        redemptionDelegate.activatePurchases(result, purchase)
    }

    /**
     * Returns the live map behind a read-only type, so later restores change what callers already
     * hold.
     */
    fun activeSkus(): Map<String, ProductType2?> {
        return activeSkus
    }

    fun cleanUp() {
        purchaseDelegate.cleanUp()
    }

    fun consumePurchase(purchase: BaseIAPPurchase) {
        purchaseDelegate.consumePurchase(purchase)
    }

    fun getCountryCode(): Single<Any> {
        return purchaseDelegate.getCountryCode()
    }

    /**
     * hide() keeps callers from casting back to the subject and emitting events themselves.
     */
    fun getServiceEvents(): Observable<ServiceEvent> {
        return serviceEvents.hide()
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        purchaseDelegate.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCheckPaymentRecoveryMessageCompleted(result: IntervalUpdateCoroutine) {
        TODO("Not yet implemented")
    }

    override fun onIabDisconnected() {
        LogInstrumentation.d(TAG, "IAB DISCONNECTED")
    }

    /**
     * On success it marks the market ready, announces MarketConnected, and then runs any queued
     * operation. On failure it keeps readiness false and emits a MarketConnection error that
     * carries the result message.
     */
    override fun onIabSetupFinished(result: IapResult) {
        val msg = result.message
        if (result.isSuccess) {
            iabReady = true
            serviceEvents.onNext(ServiceEvent.MarketConnected())
            if (queuedIabOperation != null) {
                // A queued action that throws is logged and dropped, and finally empties the slot
                // in both cases, so the action is never retried.
                try {
                    queuedIabOperation!!.run()
                } catch (e: Exception) {
                    LogInstrumentation.e(TAG, "FAILED TO RUN QUEUED IAB OPERATION WHEN SETUP COMPLETE", e)
                } finally {
                    queuedIabOperation = null
                }
            }
        } else {
            iabReady = false
            LogInstrumentation.d(TAG, "IAB FAILED SETUP: $msg")
            serviceEvents.onNext(ServiceEvent.Error(ErrorType.MarketConnection, msg, null))
        }
    }

    /**
     * Only codes 12 and 13 (acknowledge success and failure in billingResponseName) produce
     * events; any other code is ignored without an event.
     */
    override fun onPurchaseAcknowledgeFinished(result: IapResult, acknowledgedPurchase: BaseIAPPurchase) {
        when (result.responseCode) {
            12 -> serviceEvents.onNext(ServiceEvent.PurchaseAcknowledged(acknowledgedPurchase))
            13 -> serviceEvents.onNext(ServiceEvent.PurchaseAcknowledgedFailed(acknowledgedPurchase))
        }
    }

    /**
     * Codes 14 and 15 are consume success and failure; other codes produce no event.
     */
    override fun onPurchaseConsumeFinished(result: IapResult, consumedPurchase: BaseIAPPurchase) {
        when (result.responseCode) {
            14 -> serviceEvents.onNext(ServiceEvent.PurchaseConsumed(consumedPurchase))
            15 -> serviceEvents.onNext(ServiceEvent.PurchaseConsumedFailed(consumedPurchase))
        }
    }

    /**
     * On success each purchase is sent to redemption and then announced as PurchaseSuccess, in
     * list order; a successful result with a null list emits nothing. On failure the guard is
     * cleared and the response code picks the event.
     */
    override fun onPurchasesCompleted(result: IapResult, purchases: List<BaseIAPPurchase>?) {
        if (result.isSuccess) {
            if (purchases != null) {
                for (purchase in purchases) {
                    LogInstrumentation.d(TAG, "RECEIPT: " + purchase.originalJson)
                    redemptionDelegate.activatePurchases(result, purchase)
                    serviceEvents.onNext(ServiceEvent.PurchaseSuccess(purchase))
                }
            }
        } else {
            purchaseInProgress = false
            when (result.responseCode) {
                // Code 9 (RESULT_USER_CANCELLED) is reported as Cancelled rather than as an error.
                9 -> serviceEvents.onNext(ServiceEvent.Cancelled())
                6 -> {
                    val isAmazon = Build.MANUFACTURER.isAmazonDevice()

                    // on Amazon devices just close on failure. Otherwise error.
                    if (isAmazon) {
                        serviceEvents.onNext(ServiceEvent.Cancelled())
                    } else {
                        serviceEvents.onNext(ServiceEvent.Error(ErrorType.Purchase, billingErrorMessage(result), null))
                    }
                }
                else -> serviceEvents.onNext(ServiceEvent.Error(ErrorType.Purchase, billingErrorMessage(result), null))
            }
        }
    }

    /**
     * Products are announced and routed to buttons only when the result succeeds and the map is
     * non-empty; a successful but empty query counts as a failure and emits QueryProductsFailed.
     * requestId is not used.
     */
    override fun onQueryProductsFinished(result: IapResult, products: Map<String, IapProduct>?, requestId: String) {
        if (result.isSuccess && products != null && !products.isEmpty()) {
            if (result.isSuccess) {
                serviceEvents.onNext(ServiceEvent.ProductsRetrieved(products))
                // Each returned sku updates its button subject; validateSkuForButton skips skus
                // with no registered subject.
                for (sku in products.keys) {
                    validateSkuForButton(products, sku)
                }
            }
        } else {
            LogInstrumentation.d(TAG, ".. product query failed: " + result.message + " :: returned : " + (products?.size ?: 0) + " : success : + " + result.isSuccess)
            serviceEvents.onNext(ServiceEvent.QueryProductsFailed(result))
        }
    }

    /**
     * The history query and the current-purchases query both go through restorePurchases, so they
     * update state in the same way.
     */
    override fun onQueryPurchaseHistoryFinished(result: IapResult, purchaseHistory: Map<String, BaseIAPPurchase>?) {
        restorePurchases(result, purchaseHistory)
    }

    override fun onQueryPurchasesFinished(result: IapResult, purchases: Map<String, BaseIAPPurchase>?) {
        restorePurchases(result, purchases)
    }

    /**
     * Clearing the guard here is what ends a purchase flow, because the successful purchase
     * callback leaves it set.
     */
    override fun onRedemptionComplete(accessStatus: AccessStatus, purchase: BaseIAPPurchase) {
        LogInstrumentation.d(TAG, "REDEMPTION COMPLETE")
        purchaseInProgress = false
        serviceEvents.onNext(ServiceEvent.RedemptionCompleted(accessStatus, purchase))
    }

    override fun onRedemptionError(e: Throwable, result: IapResult, purchase: BaseIAPPurchase) {
        purchaseInProgress = false
        serviceEvents.onNext(ServiceEvent.RedemptionFailed(e, result, purchase))
    }

    /**
     * Marks skus active only when the access is not temporary and each entry is ACTIVE and present
     * in purchases. Null or temporary access skips the update but still clears the guard and emits
     * PurchaseRestored with the current purchases map. Example: with entry A ACTIVE and entry B
     * not ACTIVE, and only A in purchases, just A is added, with its product type.
     */
    override fun onRestoreComplete(accessStatus: AccessStatus?, fromTempAccess: Boolean) {
        if (accessStatus != null) {
            if (!accessStatus.isTemporary) {
                if (!accessStatus.purchases.isNullOrEmpty()) {
                    // Destructures each entry by position: the second and third components are the
                    // product id and the status, and the first is ignored.
                    for ((_, productId, status) in accessStatus.purchases!!) {
                        if (status == ActivationStatus.ACTIVE) {
                            if (purchases.containsKey(productId)) {
                                try {
                                    activeSkus.put(productId, purchases.get(productId)?.productType)
                                } catch (e: NullPointerException) {

                                }
                            }
                        }
                    }
                }
            }
        }
        purchaseInProgress = false
        serviceEvents.onNext(ServiceEvent.PurchaseRestored(accessStatus, purchases))
    }

    /**
     * Clears the guard and reports the failure; activeSkus and purchases stay as they were.
     */
    override fun onRestoreError(e: Throwable, fromTempAccess: Boolean) {
        purchaseInProgress = false
        serviceEvents.onNext(ServiceEvent.PurchaseRestoredFailed(e))
    }

    /**
     * Example: message "Item not found" with code 5 yields "Item not found -
     * RESULT_ITEM_UNAVAILABLE".
     */
    private fun billingErrorMessage(result: IapResult): String {
        return result.message + " - " + billingResponseName(result.responseCode)
    }

    /**
     * Codes outside 0 to 15 fall back to RESPONSE_UNKNOWN.
     */
    private fun billingResponseName(code: Int): String {
        return when (code) {
            0 -> "RESULT_OK"
            1 -> "SETUP_FAILED"
            2 -> "QUERY_PRODUCT_FAILED"
            3 -> "QUERY_PURCHASE_FAILED"
            4 -> "RESULT_BILLING_UNAVAILABLE"
            5 -> "RESULT_ITEM_UNAVAILABLE"
            6 -> "PURCHASE_FAILED"
            7 -> "RESULT_ITEM_ALREADY_OWNED"
            8 -> "RESULT_ERROR"
            9 -> "RESULT_USER_CANCELLED"
            10 -> "RESULT_FEATURE_NOT_SUPPORTED"
            11 -> "RESULT_SETUP_PREVIOUSLY"
            12 -> "RESULT_PURCHASE_ACKNOWLEDGE_SUCCESS"
            13 -> "RESULT_PURCHASE_ACKNOWLEDGE_FAILED"
            14 -> "RESULT_PURCHASE_CONSUME_SUCCESS"
            15 -> "RESULT_PURCHASE_CONSUME_FAILED"
            else -> "RESPONSE_UNKNOWN"
        }
    }

    /**
     * Returns without effect while another flow holds the guard. When no plan switch is made, it
     * sets the guard and hands the product to the delegate.
     */
    fun purchase(product: IapProduct) {
        if (purchaseInProgress) {
            return
        }

        // only applies to googlePlay purchases with skuGoogle key.
        var shouldPurchase = true
        // SUBSCRIPTION is never null, so the plan swap below does not run
        if (!activeSkus.isEmpty() && skuKey == "skuGoogle" && ProductType2.SUBSCRIPTION == null) {
            // subscription plan swap
            val baseSkus = skuUpgradeMap[null as String?]
            val iterator = baseSkus?.listIterator()
            // search through the base sku list for a sku the user has that we could swap from
            while (shouldPurchase && iterator != null && iterator.hasNext()) {
                val upgradeFromSku = iterator.next()
                if (purchases.containsKey(upgradeFromSku)) {
                    if ( activeSkus.containsKey(upgradeFromSku)) {
                        if (activeSkus[upgradeFromSku] == ProductType2.SUBSCRIPTION) {
                            val purchase = purchases[upgradeFromSku]
                            val purchaseToken = if (purchase != null) purchaseTokenProvider.purchaseToken(purchase) else null
                            if (purchaseToken != null) {
                                switchPlan(product, upgradeFromSku, purchaseToken)
                            }
                            // shouldPurchase is cleared even when no token was found, so a
                            // matching subscription without a token leads to neither a switch nor
                            // a new purchase.
                            shouldPurchase = false
                            break
                        }
                    }
                }
            }
        }
        // The guard is set before the delegate call, so a second tap during the flow is ignored.
        if (shouldPurchase) {
            purchaseInProgress = true
            purchaseDelegate.purchase(product)
        }
    }

    fun purchases(): Map<String, BaseIAPPurchase> {
        return purchases
    }

    /**
     * Before setup the request is stored instead of sent, which replaces any queued restore; after
     * setup it goes straight to the delegate. Unlike restore, it neither checks nor sets
     * purchaseInProgress.
     */
    fun queryProducts(skus: List<String>) {
        if (iabReady) {
            LogInstrumentation.d(TAG, "VALIDATE SKUS: ${skus.size}")
            purchaseDelegate.queryProducts(skus)
        } else {
            LogInstrumentation.d(TAG, "Queued VALIDATE SKUS: ${skus.size}")
            queuedIabOperation = QueuedProductQuery(skus)
        }
    }

    /**
     * After setup a restore is ignored while the guard is set. Before setup it is queued, and when
     * onIabSetupFinished runs it, it re-enters this method with iabReady already true.
     */
    fun restore() {
        if (iabReady) {
            if (!purchaseInProgress) {
                purchaseInProgress = true
                LogInstrumentation.d(TAG, "RUNNING RESTORE OPERATION")
                purchaseDelegate.restorePurchases()
            }
        } else {
            LogInstrumentation.d(TAG, "QUEUEING RESTORE OPERATION")
            queuedIabOperation = QueuedRestoreOperation()
        }
    }

    /**
     * Proration defaults to IMMEDIATE, and the call is dropped while the guard is set.
     */
    fun switchPlan(product: IapProduct, oldSku: String, purchaseToken: String,
                   prorationMode: NielsenAppSdk = NielsenAppSdk.IMMEDIATE) {
        if (purchaseInProgress) {
            return
        }
        purchaseInProgress = true
        purchaseDelegate.switchPlan(product, oldSku, purchaseToken, prorationMode)
    }

    /**
     * Resolves the token from the purchase; a null token is sent as an empty string and does not
     * stop the switch.
     */
    fun switchPlan(product: IapProduct, oldSku: String, purchase: BaseIAPPurchase,
                   prorationMode: NielsenAppSdk = NielsenAppSdk.IMMEDIATE) {
        if (purchaseInProgress) {
            return
        }
        purchaseInProgress = true
        val purchaseToken = purchaseTokenProvider.purchaseToken(purchase) ?: ""
        purchaseDelegate.switchPlan(product, oldSku, purchaseToken, prorationMode)
    }

    /**
     * Starts a restore and then republishes the clicked view on clickEvents, so subscribers also
     * see restore taps.
     */
    val restoreClick = View.OnClickListener { v -> // restore purchases
        LogInstrumentation.d(TAG, "RESTORE BUTTON CLICKED")
        restore()
        clickEvents.onNext(v)
    }

    /**
     * Emits the product to the sku's subject, which replays it to buttons that subscribe now or
     * later; it returns quietly if either the product or the subject is missing.
     */
    fun validateSkuForButton(products: Map<String, IapProduct>, sku: String) {
        val product = products[sku] ?: return
        val button = productMap[sku] ?: return
        if (currencyWhiteList == null || currencyWhiteList.isEmpty()) {
            button.onNext(product)
        } else {
            button.onNext(product)
        }
    }

    /**
     * Read-only views of the subjects, created anew on each access.
     */
    val clickEventsObservable: Observable<View> get() = clickEvents.hide()
    val focusChangeEventsObservable: Observable<View> get() = focusChangeEvents.hide()

    /**
     * Clears the guard first in every branch. A successful non-empty result replaces purchases and
     * forwards them to the redemption delegate, with no event emitted here. An empty result with
     * code 0 is reported as "No Purchases Found", and any other failure as "Purchase Query
     * Failed".
     */
    private fun restorePurchases(result: IapResult, purchases: Map<String, BaseIAPPurchase>?) {
        purchaseInProgress = false
        if (result.isSuccess && purchases != null && !purchases.isEmpty()) {
            this.purchases = purchases
            redemptionDelegate.restorePurchases(result, purchases)
        } else if (result.responseCode == 0) {
            serviceEvents.onNext(ServiceEvent.PurchaseRestoredFailed(Throwable("No Purchases Found")))
        } else {
            serviceEvents.onNext(ServiceEvent.PurchaseRestoredFailed(Throwable("Purchase Query Failed")))
        }
    }

    /**
     * An operation which performs a queued opertion.
     */
    inner class QueuedRestoreOperation : Action {
        /**
         * Re-enters restore, which now takes the ready branch because onIabSetupFinished sets
         * iabReady before it runs the queue.
         */
        override fun run() {
            this@PaywallService.restore()
        }
    }

    /**
     * An operation which performs a queued opertion.
     */
    inner class QueuedProductQuery(skus: List<String>) : Action {
        /**
         * Assigned once in init from the constructor argument.
         */
        var skus: List<String>
        override fun run() {
            // Calls the delegate directly and skips the readiness check in queryProducts, since it
            // only runs after setup has succeeded.
            purchaseDelegate.queryProducts(skus)
        }

        init {
            this.skus = skus
        }
    }

    companion object {
        /**
         * The fully qualified class name, also used as the log tag by the observers.
         */
        val TAG = PaywallService::class.java.name

        private val PREFS_DOMAIN: String = "FentatiaPaywall"

        const val PRICE_LABEL: String = "[localPrice]"

        const val ACTION_RESTORE: String = "restore"
        const val ACTION_PURCHASE: String = "purchase"
        /**
         * Key under which the compilation observer stores each sku's product observable in item
         * data.
         */
        const val DATA_KEY_PRODUCT: String = "productObservable"
    }
}
