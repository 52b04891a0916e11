package com.fentatia.paywall.purchase

import android.app.Activity
import android.content.Intent
import com.jalvivik.iap.ArticleViewerIntent
import com.jalvivik.iap.BillingMarket
import com.jalvivik.iap.IapProduct
import com.jalvivik.iap.IapResult
import com.jalvivik.iap.Market
import com.jalvivik.iap.NielsenAppSdk
import com.jalnovo.iap.BaseIAPPurchase
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.Single

/**
 * Purchase delegate over a store [Market]: the purchase calls go to the market, whose results
 * reach the listener given to setup. Without a market billing is unavailable, and setup and every
 * operation answer the listener with the matching failure code at once.
 */
class BamPurchaseDelegate(private val market: Market?) : PurchaseDelegate {

    private var activity: Activity? = null
    private var listener: ArticleViewerIntent? = null

    override fun setup(activity: Activity, publicKey: String?, iapListener: ArticleViewerIntent) {
        this.activity = activity
        this.listener = iapListener
        when (market) {
            null -> iapListener.onIabSetupFinished(IapResult(RESULT_BILLING_UNAVAILABLE, BILLING_UNAVAILABLE))
            is BillingMarket -> market.attach(activity, iapListener)
        }
    }

    override fun queryProducts(productsIds: List<String>) {
        market?.queryProducts(productsIds)
            ?: listener?.onQueryProductsFinished(IapResult(QUERY_PRODUCT_FAILED, BILLING_UNAVAILABLE), null, productsIds.joinToString(","))
    }

    override fun purchase(product: IapProduct) {
        val activity = activity
        if (market != null && activity != null) {
            market.launchPurchase(activity, product.sku, null)
        } else {
            listener?.onPurchasesCompleted(IapResult(RESULT_BILLING_UNAVAILABLE, BILLING_UNAVAILABLE), null)
        }
    }

    /**
     * The market takes no proration mode; the replacement is launched with the old purchase's token.
     */
    override fun switchPlan(product: IapProduct, oldSku: String, purchaseToken: String, prorationMode: NielsenAppSdk) {
        val activity = activity
        if (market != null && activity != null) {
            market.launchPurchaseWithToken(activity, product.sku, purchaseToken, null)
        } else {
            listener?.onPurchasesCompleted(IapResult(RESULT_BILLING_UNAVAILABLE, BILLING_UNAVAILABLE), null)
        }
    }

    /**
     * The market reports through its listener, not through activity results, so these are only logged.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogInstrumentation.d(TAG, "activity result $requestCode / $resultCode is not a market result")
    }

    /**
     * The market reports the owned purchases through its listener; without one the query fails.
     */
    override fun restorePurchases() {
        market?.queryPurchases()
            ?: listener?.onQueryPurchasesFinished(IapResult(RESULT_BILLING_UNAVAILABLE, BILLING_UNAVAILABLE), null)
    }

    override fun consumePurchase(purchase: BaseIAPPurchase) {
        market?.consumePurchase(purchase)
            ?: listener?.onPurchaseConsumeFinished(IapResult(RESULT_PURCHASE_CONSUME_FAILED, BILLING_UNAVAILABLE), purchase)
    }

    override fun acknowledgePurchase(purchase: BaseIAPPurchase) {
        market?.acknowledgePurchase(purchase)
            ?: listener?.onPurchaseAcknowledgeFinished(IapResult(RESULT_PURCHASE_ACKNOWLEDGE_FAILED, BILLING_UNAVAILABLE), purchase)
    }

    /**
     * No market tells the store's country, so the answer is an error.
     */
    override fun getCountryCode(): Single<Any> =
        Single.error(IllegalStateException("The market gives no country code"))

    override fun cleanUp() {
        market?.cleanup()
        activity = null
        listener = null
    }

    companion object {
        private const val TAG = "BamPurchaseDelegate"
        private const val BILLING_UNAVAILABLE = "Billing unavailable"

        // Codes as PaywallService names them.
        private const val QUERY_PRODUCT_FAILED = 2
        private const val RESULT_BILLING_UNAVAILABLE = 4
        private const val RESULT_PURCHASE_ACKNOWLEDGE_FAILED = 13
        private const val RESULT_PURCHASE_CONSUME_FAILED = 15
    }
}
