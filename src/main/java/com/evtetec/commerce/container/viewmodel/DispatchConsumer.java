/*
 * Wraps a callback as an RxJava Consumer so that a stream can push each emitted item into it. The
 * integer given at construction chooses which of two delegate paths handles the item. Both fields
 * are final, so that choice never changes.
 */
package com.evtetec.commerce.container.viewmodel;

import androidx.compose.foundation.layout.t0;

import com.solrotix.fantasy.notifications.WebAppNotificationLauncher;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Function1 callback;

    public DispatchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CommerceContainerResultFactory.invokeDismissHandler((t0) this.callback, obj);
                return;
            // Any kind other than 0, including negative values, lands here. The callback must then
            // be a WebAppNotificationLauncher, or the cast throws ClassCastException.
            default:
                ((WebAppNotificationLauncher) this.callback).invoke(obj);
                return;
        }
    }
}
