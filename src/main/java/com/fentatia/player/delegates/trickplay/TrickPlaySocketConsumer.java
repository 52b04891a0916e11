/*
 * Bridges an RxJava Consumer to one of three paths chosen by the case id. Two paths call static
 * helpers, and the third invokes the stored function directly.
 */
package com.fentatia.player.delegates.trickplay;

import androidx.compose.foundation.text.u3;

import com.jalnovo.sdk.internal.sockets.DefaultSocketManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TrickPlaySocketConsumer implements Consumer {
    // Selects which wrapped call this instance forwards to
    public final int caseId;
    public final Function1 function;

    public TrickPlaySocketConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseId) {
            case 0:
                // Case 0 takes the value first and the function second, and it accepts any
                // Function1 because no cast is made.
                TrickPlayImageViewDelegate.invokeWithFunction(p0, this.function);
                return;
            case 1:
                DefaultSocketManager.acceptResendResult((u3) this.function, p0);
                return;
            default:
                ((u3) this.function).invoke(p0);
                return;
        }
    }
}
