/*
 * One row of the subscriptions list: a name, a purchase type that decides the action button, and
 * the display settings used to style the card.
 */
package com.solrotix.fantasy.inapppurchase.subscriptions.model;

import com.fentatia.sdk4.subscription.Subscription;
import com.solrotix.fantasy.inapppurchase.subscriptions.SubscriptionRouteHelper;

public class SubscriptionItemModel {
    private String name;
    private SubscriptionItemModel.PurchaseType purchaseType;
    private SubscriptionDisplayModel displayConfiguration;

    public SubscriptionItemModel(String name, SubscriptionItemModel.PurchaseType purchaseType, SubscriptionDisplayModel displayConfiguration) {
        this.name = name;
        this.purchaseType = purchaseType;
        this.displayConfiguration = displayConfiguration;
    }

    public String getName() {
        return name;
    }

    public SubscriptionItemModel.PurchaseType getPurchaseType() {
        return purchaseType;
    }

    public SubscriptionDisplayModel getDisplayConfiguration() {
        return displayConfiguration;
    }

    public enum PurchaseType {
        APP, WEB, RENEW, AVAILABLE;

        public static PurchaseType parse(Subscription subscription) {
            boolean isIAP = SubscriptionRouteHelper.isLocalPurchase(subscription.getSource().getProvider());
            // An active subscription gives APP when isLocalPurchase is true for its provider,
            // otherwise WEB. An inactive one gives RENEW when it is true, otherwise AVAILABLE. The
            // provider check runs even for inactive subscriptions.
            return subscription.isActive() ? (isIAP ? PurchaseType.APP : PurchaseType.WEB) : (isIAP ? PurchaseType.RENEW : PurchaseType.AVAILABLE);
        }
    }
}
