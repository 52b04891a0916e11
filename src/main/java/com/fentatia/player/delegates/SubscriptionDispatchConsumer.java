/*
 * An RxJava Consumer that forwards each value and the stored function, by kind, to an ad QoE event
 * forwarder, a subscriptions view's up-navigation error handler, or an application view model's
 * session handler.
 */
package com.fentatia.player.delegates;

import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsView;
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsViewFunction;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SubscriptionDispatchConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public SubscriptionDispatchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts to ErrorOrBackPressedFunction, while kind 1 and the default both
                // cast to SubscriptionsViewFunction, so one function type serves those two routes.
                AdQoEDelegate.forwardEvent25((ErrorOrBackPressedFunction) this.function, obj);
                return;
            case 1:
                SubscriptionsView.acceptUpNavigationError((SubscriptionsViewFunction) this.function, obj);
                return;
            default:
                FantasyApplicationViewModel.acceptNewRelicSession((SubscriptionsViewFunction) this.function, obj);
                return;
        }
    }
}
