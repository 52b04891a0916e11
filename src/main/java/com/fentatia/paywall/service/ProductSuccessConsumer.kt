/*
 * Acts as an RxJava Consumer of IapProduct holding a view, a PublishSubject of click events and a
 * PaywallService; its nested PurchaseClickListener asks the service to purchase its product and
 * then republishes the clicked view.
 */
package com.fentatia.paywall.service

import android.view.View
import com.fentatia.dyna_ui.model.item.ItemModel
import com.jalvivik.iap.IapProduct
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

internal class ProductSuccessConsumer(private val view: View,
                                      private val clickEvents: PublishSubject<View>,
                                      private val paywallService: PaywallService)
    : Consumer<IapProduct> {

    override fun accept(calvetraIAPProduct: IapProduct) {
    }

    companion object {
        /**
         * The nested listener also logs under this tag.
         */
        private val TAG = ProductSuccessConsumer::class.java.name
    }

    internal class PurchaseClickListener(private val itemModel: ItemModel?,
                                         private val product: IapProduct,
                                         private val clickEvents: PublishSubject<View>,
                                         private val interactor: PaywallService) : View.OnClickListener {

        override fun onClick(v: View) {
            // Timber.tag applies only to the next log call, so it must sit directly before
            // Timber.d.
            Timber.tag(TAG)
            Timber.d("PURCHASE BUTTON CLICKED")
            // The purchase is requested before the click is emitted, so clickEvents subscribers
            // see the click after purchase has been called.
            interactor.purchase(product)
            clickEvents.onNext(v)
        }
    }
}
