/*
 * Declares how purchases are activated and restored from CalvetraIAPResult data and maps of owned
 * purchases, with a settable RedemptionListener, a stop call, and restoring from temporary access.
 */
package com.fentatia.paywall.delegates;

import com.calvetra.iap.CalvetraIAPPurchase;
import com.calvetra.iap.CalvetraIAPResult;
import com.fentatia.paywall.delegates.purchase.RedemptionListener;

import java.util.Map;

public interface RedemptionDelegate {

    void activatePurchases(CalvetraIAPResult startresult, CalvetraIAPPurchase defaultIap);

    void setRedemptionListener(RedemptionListener redemptionListener);

    void stop();

    void restorePurchases(CalvetraIAPResult result, Map<String, ? extends CalvetraIAPPurchase> ownedSkuMap);

    void restoreFromTempAccess();
}
