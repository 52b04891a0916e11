/*
 * Collects the skus carried by purchase buttons and cards while an item model stream is compiled,
 * and attaches to each such item a product observable backed by the service's productMap. When the
 * stream completes, all collected skus go out as one product query. validateSkuForButton pushes
 * the results into the same subjects, so the items receive their product details. Errors in the
 * stream become Unexpected service events.
 */
package com.fentatia.paywall.service

import android.text.TextUtils
import com.fentatia.dyna_ui.model.DynaUiAction
import com.fentatia.dyna_ui.model.item.ItemModel
import com.jalvivik.iap.IapProduct
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Searches view model for products based on product sku values and keeps the list of skus to query on. The results of the sku list are fed back into
 * the item model to complete the loop.
 */
class PaywallServiceCompilationObserver(private val paywallService: PaywallService) : Observer<ItemModel> {

    /**
     * A set, so a sku used by several items is queried only once.
     */
    val skus: MutableSet<String> = mutableSetOf<String>()
    override fun onComplete() {
        for (sku in skus) {
            Timber.tag(PaywallService.TAG)
            Timber.d("FOUND SKU: " + sku)
        }
        // Runs once, on completion; if market setup is not finished yet, this becomes the queued
        // query.
        paywallService.queryProducts(ArrayList<String>(skus))
    }

    override fun onError(e: Throwable) {
        paywallService.serviceEvents.onNext(ServiceEvent.Error(ErrorType.Unexpected, e.message, e))
        Timber.tag(PaywallService.TAG)
        Timber.e(e, "ERROR IN VIEW COMPILATION")
    }

    override fun onSubscribe(d: Disposable) {}

    /**
     * Only button and card items with a purchase action are examined, and the sku is read from
     * item data under the service's vendor sku key. If the key is present with an empty value the
     * item is skipped without logging; "SKU IS EMPTY" is logged only when the key is absent.
     */
    override fun onNext(t: ItemModel) {
        when (t.itemType) {
            ItemModel.Type.button, ItemModel.Type.cardModel -> if (t.multistepActions != null) {
                for (action in t.multistepActions!!) {
                    if (action == DynaUiAction.purchase) {
                        val data: MutableMap<String, Any?> = t.data
                        if (data.containsKey(paywallService.skuKey)) {
                            val sku: String = data[paywallService.skuKey] as String
                            if (!TextUtils.isEmpty(sku)) {
                                skus.add(sku)
                                data.put(PaywallService.DATA_KEY_PRODUCT, getProductObservable(sku))
                            }
                        } else {
                            Timber.tag(PaywallService.TAG)
                            Timber.d("SKU IS EMPTY")
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Reuses the existing subject for a sku, so every item with that sku shares one subject and a
     * single emission reaches all of them.
     */
    private fun getProductObservable(sku: String): Observable<IapProduct> {
        if (!paywallService.productMap.containsKey(sku)) {
            val skuButtonSubject = BehaviorSubject.create<IapProduct>()
            paywallService.productMap.put(sku, skuButtonSubject)
        }
        // Delivery happens on the I/O scheduler, not on the thread that calls onNext.
        return paywallService.productMap[sku]!!.observeOn(Schedulers.io()).hide()
    }
}
