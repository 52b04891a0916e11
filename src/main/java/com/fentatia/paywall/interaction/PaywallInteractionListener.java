/*
 * Callbacks through which the paywall interactor reports product lookups, purchase outcomes, and
 * redemption or restore results to its owner.
 */
package com.fentatia.paywall.interaction;

import com.calvetra.iap.CalvetraIAPProduct;
import com.calvetra.iap.CalvetraIAPPurchase;
import com.calvetra.iap.CalvetraIAPResult;
import com.jalnovo.sdk.purchase.AccessStatus;

import java.util.Map;

public interface PaywallInteractionListener {
  void onInternalError(String detailedMessage);

  /**
   * Called with the raw query result before any failure check, so the map may be null or empty.
   */
  void onProductsReceived(Map<String, CalvetraIAPProduct> products);

  void onPurchaseSuccess(CalvetraIAPPurchase purchase);

  void onPurchaseCanceled();

  void onPurchaseError(CalvetraIAPResult result);

  void onRedemption(AccessStatus tempAccess);

  void onRestore(AccessStatus tempAccess);

  void onRedemptionError(String message);

  void onRestoreError(String message);
}
