/*
 * Callbacks for a paywall error, a data refresh request and a purchase by product id.
 */
package com.solrotix.fantasy.inapppurchase;

public interface DataloadRequestListener
{
    void paywallError();

    void requestDataRefresh();

    void trackPurchase(String productId);
}
