/*
 * Binds a SubscriptionsView into a Function1, so each PurchaseEvent passed to invoke goes to
 * SubscriptionsView.handlePurchaseEvent for that view, and that method's result is returned
 * unchanged.
 */
package com.evtetec.paywall.paywall.subscriptions.view;

import com.evtetec.purchase.PurchaseEvent;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class PurchaseEventHandler implements Function1 {
    public final /* synthetic */ SubscriptionsView view;

    public /* synthetic */ PurchaseEventHandler(SubscriptionsView subscriptionsView) {
        this.view = subscriptionsView;
    }

    @Override
    public final Object invoke(Object event) {
        return SubscriptionsView.handlePurchaseEvent(this.view, (PurchaseEvent) event);
    }
}
