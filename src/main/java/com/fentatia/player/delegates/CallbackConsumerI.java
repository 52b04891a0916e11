/*
 * Consumer with three routes chosen by the constructor's selector. Selector 0 and the default both
 * take a ThrowableOrEventFunction, the selector-driven Function1 defined in this package. That
 * means two selectors are in play: this consumer's picks the helper, and the target's own selector
 * picks its branch.
 */
package com.fentatia.player.delegates;

import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerI implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerI(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                AdQoEDelegate.forwardEvent24((ThrowableOrEventFunction) this.target, obj);
                return;
            case 1:
                // Only selector 1 needs a ShutterUriDispatcher target.
                ShutterViewDelegate.invokeUriDispatcher((ShutterUriDispatcher) this.target, obj);
                return;
            default:
                SubscriptionsView.acceptPurchaseError((ThrowableOrEventFunction) this.target, obj);
                return;
        }
    }
}
