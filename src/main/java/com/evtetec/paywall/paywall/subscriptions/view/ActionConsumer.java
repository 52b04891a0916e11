/*
 * Wraps a stored Function1 as an RxJava Consumer so that an Rx subscription can feed its values in
 * through accept.
 */
package com.evtetec.paywall.paywall.subscriptions.view;

import androidx.compose.ui.text.q;

import com.jalnovo.sdk.internal.eventedge.DefaultHttpPollingTimer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Shared by several lambdas; kind selects which target receives the value.
public final /* synthetic */ class ActionConsumer implements Consumer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function1 function;

    public /* synthetic */ ActionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 casts the function to PurchaseEventHandler for
        // SubscriptionsView.acceptPurchaseEvent, and every other kind casts it to q, so a function
        // that does not match its kind fails with ClassCastException.
        switch (this.kind) {
            case 0:
                SubscriptionsView.acceptPurchaseEvent((PurchaseEventHandler) this.function, value);
                return;
            default:
                DefaultHttpPollingTimer.b((q) this.function, value);
                return;
        }
    }
}
