/*
 * Declares the in-app purchase operations a backend supplies: setup with an activity, public key
 * and CalvetraIAPListener, product queries by id, purchase, restore, consumption, and forwarding
 * of activity results.
 */
package com.fentatia.paywall.delegates;

import android.app.Activity;
import android.content.Intent;

import com.calvetra.iap.CalvetraIAPListener;
import com.calvetra.iap.CalvetraIAPProduct;
import com.calvetra.iap.CalvetraIAPPurchase;

import java.util.List;

public interface PurchaseDelegate {
    void setup(Activity activity, String publicKey, CalvetraIAPListener iapListener);

    void queryProducts(List<String> productsIds);

    void purchase(CalvetraIAPProduct product);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void restorePurchases();

    void consumePurchase(CalvetraIAPPurchase purchase);
}
