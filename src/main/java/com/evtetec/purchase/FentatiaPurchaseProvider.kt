/*
 * Adapts FentatiaPaywallProvider to PurchaseProvider by mapping the paywall's ServiceEvent stream
 * to PurchaseEvent values and republishing them, with purchase attempts, on one relay that callers
 * read through purchaseEvents(). connect or connectHeadless must run before any other method,
 * because they set the lateinit paywallProvider; only connect subscribes to paywall events.
 * Acknowledged and restored purchases are also written to the repository while they are mapped.
 * cleanup releases the paywall and disposes the subscription.
 */
package com.evtetec.purchase

import android.app.Activity
import android.content.Context

import com.fentatia.paywall.FentatiaPaywallProvider
import com.fentatia.paywall.service.ServiceEvent
import com.evtetec.log.DevLog
import com.jalvivik.iap.google.GoogleIAPPurchase
import com.jalnovo.sdk.Session
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class FentatiaPurchaseProvider(
    val bamSession: Session,
    private val currency: Set<String>,
    private val repository: FentaTiaPurchaseRepository
) : PurchaseProvider<FentatiaProduct> {

    /**
     * A PublishRelay does not replay, so subscribers receive only events emitted after they
     * subscribe.
     */
    private val playEvents = PublishRelay.create<PurchaseEvent>()
    /**
     * Once cleanup disposes this, any disposable added later is disposed immediately.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var paywallProvider: FentatiaPaywallProvider

    /**
     * PurchaseSuccess and the ignored events map to Unknown and are dropped here, so subscribers
     * never see them.
     */
    private fun connectPurchaseEvents(): Observable<PurchaseEvent> =
        paywallProvider
            .getPurchaseEvents()
            .map { this.toPurchaseEvent(it) }
            .filter { it !is PurchaseEvent.Unknown }

    /**
     * The when is used as a value without else, so every ServiceEvent subtype needs a branch; some
     * branches also acknowledge purchases or write to the repository.
     */
    private fun toPurchaseEvent(serviceEvent: ServiceEvent) =
        when (serviceEvent) {
            is ServiceEvent.Cancelled -> PurchaseEvent.PurchaseCancelled
            is ServiceEvent.PurchaseSuccess -> paywallProvider.acknowledgePurchase(serviceEvent.purchase).let { PurchaseEvent.Unknown }
            is ServiceEvent.RedemptionFailed -> {
                // first() throws if the purchase has no skus, and only the first sku is reported.
                val skus = serviceEvent.purchase.skus.first()
                PurchaseEvent.Error("Failed to redeem purchase: $skus")
            }
            is ServiceEvent.PurchaseAcknowledged -> {
                // The order ID comes only from Google purchases; other purchases get an empty
                // string.
                val calvetraPurchase = purchaseOrderId(serviceEvent).let { orderId ->
                    FentatiaPurchase(
                        sku = serviceEvent.purchase?.skus?.first().orEmpty(),
                        orderId = orderId
                    )
                }
                // The repository is updated before the Active event is returned.
                repository.newPurchases(setOf(calvetraPurchase))
                PurchaseEvent.Active(setOf(calvetraPurchase))
            }
            is ServiceEvent.PurchaseAcknowledgedFailed -> {
                // If the purchase is absent, the template writes null into the message.
                val skus = serviceEvent.purchase?.skus?.first()
                PurchaseEvent.Error("Failed to acknowledge purchase of $skus")
            }
            is ServiceEvent.ProductsRetrieved -> {
                // A null product map yields an empty set, which is still emitted.
                val productSequence =
                    serviceEvent.availableProducts?.values.orEmpty().map { FentatiaProduct(productId = it.sku, calvetraIAPProduct = it) }
                PurchaseEvent.AvailableProducts(productSequence.toSet())
            }
            is ServiceEvent.PurchaseRestored -> {
                // Restored purchases carry only the sku; a null access status gives an empty set
                // that still reaches the repository.
                val purchaseSequence = serviceEvent.accessStatus?.purchases.orEmpty()
                    .map {
                        FentatiaPurchase(
                            sku = it.sku
                        )
                    }
                    .toSet()
                repository.restoredPurchases(purchaseSequence)
                PurchaseEvent.Restored(purchaseSequence)
            }
            is ServiceEvent.PurchaseRestoredFailed -> {
                // Only this error branch keeps the underlying throwable.
                PurchaseEvent.Error("Failed to restore purchase", serviceEvent.throwable)
            }
            is ServiceEvent.Error -> {
                // A null message becomes an empty error message.
                val message = serviceEvent.message.orEmpty()
                PurchaseEvent.Error(message)
            }
            is ServiceEvent.RedemptionCompleted -> {
                PurchaseEvent.RedemptionCompleted
            }
            is ServiceEvent.MarketConnected,
            is ServiceEvent.PurchaseConsumed,
            is ServiceEvent.PurchaseConsumedFailed,
            is ServiceEvent.QueryProductsFailed -> {
                PurchaseEvent.Unknown
            }
        }

    /**
     * A null purchase or a non-Google purchase falls to the else branch.
     */
    private fun purchaseOrderId(serviceEvent: ServiceEvent.PurchaseAcknowledged) =
        when (val purchase = serviceEvent.purchase) {
            is GoogleIAPPurchase -> purchase.orderId
            else -> ""
        }

    override fun restore() {
        paywallProvider.restore()
    }

    override fun queryProducts(skus: List<String>) {
        paywallProvider.queryProducts(skus)
    }

    override fun purchase(activity: Activity, product: FentatiaProduct) {
        // The Attempt is emitted before the paywall call, so subscribers see it ahead of any
        // resulting event.
        playEvents.accept(PurchaseEvent.Attempt(product))
        paywallProvider.purchase(product.calvetraIAPProduct)
    }

    override fun upgrade(activity: Activity, newProduct: FentatiaProduct, oldSku: String) {
        // If the product has no existing purchase, upgrade returns without doing anything.
        val purchase = newProduct.fentatiaIAPPurchase ?: return
        paywallProvider.switchPlan(newProduct.calvetraIAPProduct, oldSku, purchase)
    }

    override fun connect(activity: Activity) {
        // Each call builds a new paywall bound to this activity and replaces the previous one.
        paywallProvider = FentatiaPaywallProvider.Builder(bamSession).with(currency).connect(activity)
        // After an error the subscription ends and only logs, so no more events are relayed until
        // connect runs again.
        val connectAction = connectPurchaseEvents()
            .subscribe(
                { purchaseEvents -> playEvents.accept(purchaseEvents) },
                { connectError -> DevLog.error("Commerce error - connectPurchaseEvents(): ${connectError.message}") }
            )
        compositeDisposable.add(connectAction)
    }

    override fun connectHeadless(context: Context) {
        // No event subscription is made here, so only Attempt events reach the relay.
        paywallProvider =
            FentatiaPaywallProvider.Builder(bamSession).with(currency).connectHeadless(context.applicationContext)
    }

    override fun cleanup() {
        // This throws if neither connect method has run.
        paywallProvider.cleanUp()
        compositeDisposable.dispose()
    }

    /**
     * hide() stops callers from casting back to the relay and pushing events.
     */
    override fun purchaseEvents(): Observable<PurchaseEvent> =
        playEvents.hide()
}
