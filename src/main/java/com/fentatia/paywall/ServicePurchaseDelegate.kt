/*
 * Adapts the paywall service to the listener interfaces the presenter expects. setup stores the
 * listener and subscribes to the service's events; onServiceEvent turns each event into a listener
 * callback, caching retrieved products and successful purchases by sku so that later purchase and
 * consumePurchase calls can map the listener's types back to the service's. setup must run first:
 * until then no listener is set and every event is dropped. Redemption callbacks go to the
 * listener given through setRedemptionListener, and stop ends the event subscription.
 */
package com.fentatia.paywall

import android.app.Activity
import android.content.Intent
import com.calvetra.iap.CalvetraIAPListener
import com.calvetra.iap.CalvetraIAPProduct
import com.calvetra.iap.CalvetraIAPPurchase
import com.calvetra.iap.CalvetraIAPResult
import com.calvetra.iap.Market
import com.fentatia.paywall.delegates.PurchaseDelegate
import com.fentatia.paywall.delegates.RedemptionDelegate
import com.fentatia.paywall.delegates.purchase.RedemptionListener
import com.fentatia.paywall.service.ErrorType
import com.fentatia.paywall.service.ServiceEvent
import com.jalnovo.iap.BaseIAPPurchase
import com.jalnovo.iap.ProductType2
import com.jalvivik.iap.IapProduct
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.disposables.Disposable

/**
 * The older paywall presenter's purchase and redemption delegates over the provider's paywall
 * service: calls go to the service, and its events come back as the older listeners' callbacks.
 * The service activates each purchase itself, so activation here only waits for its result.
 */
class ServicePurchaseDelegate(private val provider: AbstractPaywallProvider) : PurchaseDelegate, RedemptionDelegate {

    /**
     * Both listeners are null until setup and setRedemptionListener run; events arriving earlier
     * are not delivered to them.
     */
    private var iapListener: CalvetraIAPListener? = null
    private var redemptionListener: RedemptionListener? = null
    private var events: Disposable? = null
    /**
     * Filled from ProductsRetrieved events and keyed by sku; purchase only accepts products found
     * here.
     */
    private val products = mutableMapOf<String, IapProduct>()
    /**
     * Filled from PurchaseSuccess events and keyed by sku, so a later success for the same sku
     * replaces the earlier purchase.
     */
    private val purchases = mutableMapOf<String, BaseIAPPurchase>()

    override fun setup(activity: Activity, publicKey: String?, iapListener: CalvetraIAPListener) {
        this.iapListener = iapListener
        // Disposing the previous subscription keeps a repeated setup from delivering each event
        // twice.
        events?.dispose()
        // A market that connected before this setup reports ready at once.
        if (provider.paywallService.iabReady) {
            iapListener.onIabSetupFinished(CalvetraIAPResult(Market.BILLING_RESPONSE_RESULT_OK, "Market connected"))
        }
        // An error ends the Rx stream, so after it is logged no further service events arrive
        // until setup runs again.
        events = provider.paywallService.serviceEvents.subscribe(::onServiceEvent) { error ->
            LogInstrumentation.e(TAG, "Paywall service events failed", error)
        }
    }

    private fun onServiceEvent(event: ServiceEvent) {
        // The early return drops every event until setup has stored a listener.
        val listener = iapListener ?: return
        when (event) {
            is ServiceEvent.MarketConnected -> listener.onIabSetupFinished(CalvetraIAPResult(Market.BILLING_RESPONSE_RESULT_OK, "Market connected"))
            is ServiceEvent.ProductsRetrieved -> {
                // A null product map counts as empty; putAll only adds or replaces, so products
                // from earlier queries stay purchasable.
                val available = event.availableProducts.orEmpty()
                products.putAll(available)
                // mapValues keeps the sku keys while converting each product to the listener's
                // product type.
                listener.onQueryProductsFinished(CalvetraIAPResult(Market.BILLING_RESPONSE_RESULT_OK, "Products retrieved"),
                    available.mapValues { (_, product) -> product.toCalvetraProduct() })
            }
            is ServiceEvent.QueryProductsFailed -> listener.onQueryProductsFinished(
                CalvetraIAPResult(event.result.responseCode, event.result.message), emptyMap())
            is ServiceEvent.PurchaseSuccess -> {
                // Recorded before the listener is told, so a consumePurchase made from inside
                // onPurchase finds it.
                purchases[event.purchase.sku] = event.purchase
                listener.onPurchase(CalvetraIAPResult(Market.BILLING_RESPONSE_RESULT_OK, "Purchase success"), event.purchase.toCalvetraPurchase())
            }
            is ServiceEvent.Cancelled -> listener.onPurchase(CalvetraIAPResult(Market.BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase cancelled"), null)
            is ServiceEvent.Error -> when (event.errorType) {
                // Connection errors arrive as a failed setup, purchase errors as a failed purchase
                // with no purchase object; other error types are only logged.
                ErrorType.MarketConnection -> listener.onIabSetupFinished(CalvetraIAPResult(Market.BILLING_RESPONSE_SETUP_FAILED, event.message))
                ErrorType.Purchase -> listener.onPurchase(CalvetraIAPResult(Market.BILLING_RESPONSE_PURCHASE_FAILED, event.message), null)
                else -> LogInstrumentation.e(TAG, "Paywall service error: ${event.message}", event.throwable)
            }
            is ServiceEvent.PurchaseRestored -> redemptionListener?.onRestoreComplete(event.accessStatus)
            is ServiceEvent.PurchaseRestoredFailed -> redemptionListener?.onRestoreError(event.throwable)
            is ServiceEvent.RedemptionCompleted -> redemptionListener?.onRedemptionComplete(event.accessStatus)
            is ServiceEvent.RedemptionFailed -> redemptionListener?.onRedemptionError(event.exception)
            else -> LogInstrumentation.d(TAG, "Paywall service event: ${event.javaClass.simpleName}")
        }
    }

    override fun queryProducts(productsIds: List<String>) {
        // Results come back asynchronously as ProductsRetrieved or QueryProductsFailed events, not
        // from this call.
        provider.queryProducts(productsIds)
    }

    /**
     * Only products the service returned can be bought.
     */
    override fun purchase(product: CalvetraIAPProduct) {
        // For example, buying a sku that no ProductsRetrieved event has delivered yet gets
        // ITEM_UNAVAILABLE and a null purchase instead of reaching the provider.
        val iapProduct = products[product.sku]
        if (iapProduct != null) {
            provider.purchase(iapProduct)
        } else {
            iapListener?.onPurchase(CalvetraIAPResult(Market.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE, "Unknown product ${product.sku}"), null)
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded unchanged so the provider can finish a purchase flow that returns through an
        // activity result.
        provider.onActivityResult(requestCode, resultCode, data)
    }

    override fun restorePurchases() {
        provider.restore()
    }

    override fun consumePurchase(purchase: CalvetraIAPPurchase) {
        // A purchase whose sku never arrived in a PurchaseSuccess event is ignored without any
        // callback.
        purchases[purchase.sku]?.let(provider::consumePurchase)
    }

    override fun activatePurchases(startresult: CalvetraIAPResult, defaultIap: CalvetraIAPPurchase) {
        // Only logs; the result of the service's own activation reaches the listeners through the
        // event stream.
        LogInstrumentation.d(TAG, "Awaiting the service's activation of ${defaultIap.sku}")
    }

    override fun setRedemptionListener(redemptionListener: RedemptionListener) {
        this.redemptionListener = redemptionListener
    }

    override fun stop() {
        // The listeners are kept, so calling setup again resubscribes and delivers events to them.
        events?.dispose()
    }

    /**
     * The service restores its own purchase query, so owned purchases restore through it.
     */
    override fun restorePurchases(result: CalvetraIAPResult, ownedSkuMap: Map<String, CalvetraIAPPurchase>) {
        // Both arguments are ignored; the provider runs its own restore, and the outcome arrives
        // as PurchaseRestored or PurchaseRestoredFailed.
        provider.restore()
    }

    override fun restoreFromTempAccess() {
        // The outcome of resolving temporary access is not returned here; any listener callback
        // comes only through the service events.
        provider.resolveTempAccess()
    }

    private fun IapProduct.toCalvetraProduct(): CalvetraIAPProduct = CalvetraIAPProduct().also {
        it.sku = sku
        it.title = title
        it.description = description
        it.localisedPrice = localisedPrice
        // Any product type other than ENTITLED or SUBSCRIPTION maps to UNKNOWN.
        it.type = when (productType) {
            ProductType2.ENTITLED -> CalvetraIAPProduct.CalvetraIAPProductType.ENTITLED
            ProductType2.SUBSCRIPTION -> CalvetraIAPProduct.CalvetraIAPProductType.SUBSCRIPTION
            else -> CalvetraIAPProduct.CalvetraIAPProductType.UNKNOWN
        }
        it.priceAmountMicros = priceAmountMicros
        it.priceCurrencyCode = priceCurrencyCode
    }

    private fun BaseIAPPurchase.toCalvetraPurchase(): CalvetraIAPPurchase =
        CalvetraIAPPurchase(Market.MarketType.valueOf(marketType.name)).also {
            it.sku = sku
            it.originalJson = originalJson
            // As an expression with no else branch, this when must cover every ProductType2 value,
            // so a new value there needs a branch here.
            it.itemType = when (productType) {
                ProductType2.ENTITLED -> CalvetraIAPProduct.CalvetraIAPProductType.ENTITLED
                ProductType2.SUBSCRIPTION -> CalvetraIAPProduct.CalvetraIAPProductType.SUBSCRIPTION
                ProductType2.UNKNOWN -> CalvetraIAPProduct.CalvetraIAPProductType.UNKNOWN
            }
        }

    companion object {
        private const val TAG = "ServicePurchaseDelegate"
    }
}
