/*
 * Stubs out FentatiaPaywallListener's click, product, purchase and redemption callbacks with empty
 * bodies. A subclass then writes only the remaining interface methods, plus any callback it wants
 * to handle. Being abstract, the class can leave interface methods unimplemented, and those fall
 * to the subclass.
 */
package com.fentatia.paywall;

import com.calvetra.iap.CalvetraIAPProduct;
import com.calvetra.iap.CalvetraIAPPurchase;
import com.calvetra.iap.CalvetraIAPResult;
import com.fentatia.paywall.interaction.ConfigurationJsonProvider;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallItem;
import com.jalnovo.sdk.purchase.AccessStatus;

import java.util.Map;

//implements FentatiaPaywallListener with empty implementations of most listener methods and
//allows one to only override the methods they are interested in
public abstract class FentatiaBackgroundRestoreListener implements FentatiaPaywallListener {

    @Override
    public void dismissClicked(PaywallButton paywallButton) {

    }

    /**
     * Returns null unless a subclass overrides it, so by default callers get no configuration JSON
     * provider.
     */
    @Override
    public ConfigurationJsonProvider getJsonProvider() {
        return null;
    }

    @Override
    public void loginClicked(PaywallButton paywallButton) {

    }

    @Override
    public void mvpdClicked(PaywallButton paywallButton) {

    }

    @Override
    public void onProductsReceived(Map<String, CalvetraIAPProduct> map) {

    }

    @Override
    public void onPurchaseCanceled() {

    }

    @Override
    public void onPurchaseError(CalvetraIAPResult result) {

    }

    @Override
    public void onPurchaseSuccess(CalvetraIAPPurchase calvetraIAPPurchase) {

    }

    /**
     * Redemption results are dropped by default, as are the purchase outcomes above.
     */
    @Override
    public void onPurchasesRedeemed(AccessStatus accessStatus) {

    }

    @Override
    public void onRedemptionError(String error) {

    }

    @Override
    public void purchaseClicked(PaywallButton paywallButton) {

    }

    @Override
    public void registerClicked(PaywallButton paywallButton) {

    }

    @Override
    public void restoreClicked(PaywallItem paywallItem) {

    }
}
