/*
 * Lists the billing calls a paywall makes on a store. BamPurchaseDelegate is one implementation:
 * it keeps the activity and listener from setup for later calls and drops them in cleanUp.
 */
package com.fentatia.paywall.purchase

import android.app.Activity
import android.content.Intent
import com.jalvivik.iap.ArticleViewerIntent
import com.jalvivik.iap.IapProduct
import com.jalvivik.iap.NielsenAppSdk
import com.jalnovo.iap.BaseIAPPurchase
import io.reactivex.Single

/**
 * In-app purchase operations; results are reported to the listener passed to setup.
 */
interface PurchaseDelegate {
    fun setup(activity: Activity, publicKey: String?, iapListener: ArticleViewerIntent)

    fun queryProducts(productsIds: List<String>)

    fun purchase(product: IapProduct)

    /**
     * purchaseToken is the old purchase's token; an implementation may ignore prorationMode, as
     * BamPurchaseDelegate does.
     */
    fun switchPlan(product: IapProduct, oldSku: String, purchaseToken: String, prorationMode: NielsenAppSdk)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun restorePurchases()

    fun consumePurchase(purchase: BaseIAPPurchase)

    fun acknowledgePurchase(purchase: BaseIAPPurchase)

    fun getCountryCode(): Single<Any>

    fun cleanUp()
}
