package com.calvetra.iap

/**
 * Listener interface used to report results from CalvetraIAP
 */
interface CalvetraIAPListener {
    /**
     * Called when the setup process is complete, use the response result to see if app has context.
     */
    fun onIabSetupFinished(result: CalvetraIAPResult)

    /**
     * Called after a product query has been executed
     */
    fun onQueryProductsFinished(result: CalvetraIAPResult, products: Map<String, CalvetraIAPProduct>)

    /**
     * Called after an inventory query has been executed
     */
    fun onQueryInventoryFinished(result: CalvetraIAPResult, inventory: Map<String, CalvetraIAPProduct>)

    /**
     * Called after a purchase is executed.
     * Purchases will be null if error is reported in response result
     */
    fun onPurchase(result: CalvetraIAPResult, purchase: CalvetraIAPPurchase?)

    /**
     * Catchall for after a purchase sequence is completed successfully or just encountered an error.
     * Purchase queries and purchases will be propagated through here
     * @param purchases the list of purchases that completed successfully
     */
    fun onPurchasesCompleted(result: CalvetraIAPResult, purchases: List<CalvetraIAPPurchase?>)

    /**
     * Called after purchase consumption was completed.
     */
    fun onPurchaseConsumeFinished(result: CalvetraIAPResult, consumedPurchase: CalvetraIAPPurchase?)

    /**
     * Called after purchase acknowledged was completed.
     */
    fun onPurchaseAcknowledgeFinished(result: CalvetraIAPResult, acknowledgedPurchase: CalvetraIAPPurchase?)

    /**
     * Called after a purchase query has been executed.
     * Purchases will be null if error is reported in response result
     */
    fun onQueryPurchasesFinished(result: CalvetraIAPResult, purchases: Map<String, CalvetraIAPPurchase?>?)

    /**
     * Called after a purchase history query has been executed.
     * History will be null if error is reported in response result
     */
    fun onQueryPurchaseHistoryFinished(result: CalvetraIAPResult, purchaseHistory: Map<String, CalvetraIAPPurchase?>?)

    /**
     * Called when a service or client is disconnected.
     */
    fun onIabDisconnected()
}
