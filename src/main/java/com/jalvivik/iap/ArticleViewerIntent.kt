package com.jalvivik.iap

import com.jalnovo.iap.BaseIAPPurchase

/**
 * Listener through which a purchase delegate reports market results.
 */
interface ArticleViewerIntent {
    /**
     * Called when the setup process is complete; the result tells whether the market is usable.
     */
    fun onIabSetupFinished(result: IapResult)

    /**
     * Called after a product query has been executed.
     */
    fun onQueryProductsFinished(result: IapResult, products: Map<String, IapProduct>?, requestId: String)

    /**
     * Catchall after a purchase sequence completed or failed; purchases are null on error.
     */
    fun onPurchasesCompleted(result: IapResult, purchases: List<BaseIAPPurchase>?)

    fun onPurchaseConsumeFinished(result: IapResult, consumedPurchase: BaseIAPPurchase)

    fun onPurchaseAcknowledgeFinished(result: IapResult, acknowledgedPurchase: BaseIAPPurchase)

    /**
     * Purchases are null if an error is reported in the result.
     */
    fun onQueryPurchasesFinished(result: IapResult, purchases: Map<String, BaseIAPPurchase>?)

    /**
     * History is null if an error is reported in the result.
     */
    fun onQueryPurchaseHistoryFinished(result: IapResult, purchaseHistory: Map<String, BaseIAPPurchase>?)

    fun onCheckPaymentRecoveryMessageCompleted(result: IntervalUpdateCoroutine)

    /**
     * Called when a service or client is disconnected.
     */
    fun onIabDisconnected()
}
