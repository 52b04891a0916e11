package com.fentatia.paywall;

import com.calvetra.iap.CalvetraIAPProduct;
import com.calvetra.iap.CalvetraIAPPurchase;
import com.calvetra.iap.CalvetraIAPResult;
import com.fentatia.paywall.interaction.ConfigurationJsonProvider;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallItem;
import com.jalnovo.sdk.purchase.AccessStatus;

import java.util.Map;
import java.util.Set;

/**
 * A listener interface for interaction events.
 */
public interface FentatiaPaywallListener {

    /**
     * Fired when the user clicks the dismiss button on the paywall.
     */
    void dismissClicked(PaywallButton button);

    /**
     * Fired when the user clicks the register button to create a new account
     */
    void registerClicked(PaywallButton button);

    /**
     * Fired when the user clicks the login button for an existing account.
     */
    void loginClicked(PaywallButton button);

    /**
     * Fired when the user clicks the MVPD button for authenticating through a cable provider
     */
    void mvpdClicked(PaywallButton button);

    /**
     * Fired when the user clicks the purchase button.
     */
    void purchaseClicked(PaywallButton button);

    /**
     * Fired when the user clicks the restore button.
     */
    void restoreClicked(PaywallItem button);

    /**
     * Fired when a user purchases a valid subscription.
     *
     * @param purchase the subscription that's now active.
     */
    void onPurchaseSuccess(CalvetraIAPPurchase purchase);

    /**
     * Fired when a purchase fails.
     */
    void onPurchaseError(CalvetraIAPResult result);

    /**
     * Fired when a purchase is cancelled.
     */
    void onPurchaseCanceled();

    /**
     * Fired when valid products are returned from the paywall configuration.
     */
    void onProductsReceived(Map<String, CalvetraIAPProduct> products);

    /**
     * Fired when there is an internal error.
     */
    void onInternalError(String message);

    /**
     * Fired when the paywall has restored existing purchases.
     * @param accessStatus Processing access redemption.
     * @return true if you wish the paywall to display nothing. Useful for automatically logging a user
     * back into a subscription that they already have access to. If this is false, the paywall will
     * do the normal operation.
     */
    boolean onPurchasesRestored(AccessStatus accessStatus);

    /**
     * Fired when there is an error attempting to restore purchases
     */
    void onRestoreError(String message);

    /**
     * Fired when user purchases have been redeemed.
     *
     * @param accessStatus Processing access redemption.
     */
    void onPurchasesRedeemed(AccessStatus accessStatus);

    /**
     * Fired when there is an error redeeming existing purchases.
     */
    void onRedemptionError(String message);

    /**
     * Fired for any UI error the presenter view reports, not only during setup. A failed product
     * lookup for a purchase button also arrives here, after ProductErrorConsumer has shown the
     * button's error text.
     */
    void onPaywallInitializationError(Throwable throwable);

    ConfigurationJsonProvider getJsonProvider();

    Set<String> getCurrencyWhitelist();
}
