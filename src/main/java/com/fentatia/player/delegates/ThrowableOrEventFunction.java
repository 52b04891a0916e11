/*
 * Function1 with no stored target that sends its input through one of three static methods, picked
 * by the selector, and returns the result. CallbackConsumerI casts its targets to this type.
 */
package com.fentatia.player.delegates;

import com.evtetec.mvi.SystemEvent;
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsView;
import com.evtetec.webapp.core.lifecycle.FragmentVisibilityChangedEvents;

import kotlin.jvm.functions.Function1;

public final class ThrowableOrEventFunction implements Function1 {
    public final int selector;

    public ThrowableOrEventFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return AdQoEDelegate.logError3((Throwable) obj);
            case 1:
                return SubscriptionsView.logPurchaseError((Throwable) obj);
            // Every selector other than 0 and 1 expects a SystemEvent input, not a Throwable.
            default:
                return FragmentVisibilityChangedEvents.isShowOrHide((SystemEvent) obj);
        }
    }
}
