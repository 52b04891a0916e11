/*
 * Bridges an RxJava Consumer to one of two static handlers, chosen by the case id fixed at
 * construction. Each accept call passes the emitted value and the stored function straight
 * through.
 */
package com.fentatia.player.delegates.touch;

import androidx.compose.foundation.text.q1;

import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TouchActionConsumer implements Consumer {
    // Selects which wrapped call this instance forwards to
    public final int caseId;
    public final Function1 function;

    public TouchActionConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                PlayerTouchedDelegate.acceptWithFunction(obj, this.function);
                return;
            // Every case id other than 0 lands here, and the stored function must then be a q1, or
            // the cast throws ClassCastException on the first emission rather than at
            // construction.
            default:
                DefaultSocketClient.invokeReconnectResult((q1) this.function, obj);
                return;
        }
    }
}
