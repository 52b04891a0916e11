/*
 * Forwards each RxJava value by an integer fixed at construction. Kind 0 goes to
 * RemainingTimeTextViewDelegate with the handler uncast, kind 1 to DecisionEventMapper and kind 2
 * to FantasyApplicationViewModel. Any other kind goes straight to the handler as a
 * WebViewCallback.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.DecisionEventMapper;
import com.evtetec.commerce.container.EntitlementUpdateFunction;
import com.evtetec.paywall.paywall.subscriptions.SubscriptionFunction;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;
import com.solrotix.webview.WebViewCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value to a bound Function1, through a handler selected by {@code kind}.
 */
public final class SwitchableWebConsumer implements Consumer {

    /**
     * Its concrete class must fit the kind: EntitlementUpdateFunction for 1, SubscriptionFunction
     * for 2, and WebViewCallback for any value other than 0, 1 or 2. Otherwise a
     * ClassCastException follows.
     */
    public final Function1 handler;
    public final int kind;

    public SwitchableWebConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            RemainingTimeTextViewDelegate.acceptSeekBarTimeEvent(input, handler);
            return;
        }
        if (kind == 1) {
            DecisionEventMapper.acceptEntitlements((EntitlementUpdateFunction) handler, input);
            return;
        }
        if (kind == 2) {
            FantasyApplicationViewModel.acceptAuthUpdate((SubscriptionFunction) handler, input);
        } else {
            ((WebViewCallback) handler).invoke(input);
        }
    }
}
