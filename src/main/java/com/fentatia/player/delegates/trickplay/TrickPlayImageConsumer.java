/*
 * Bridges an RxJava Consumer to one of two static handlers, chosen by the case id fixed at
 * construction. The stored function is cast to the handler's expected type, and the emitted value
 * is passed through unchanged.
 */
package com.fentatia.player.delegates.trickplay;

import androidx.compose.foundation.text.t3;

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.evtetec.cuento.webapp.auth.disney.UserInfoFlagFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TrickPlayImageConsumer implements Consumer {
    // Selects which wrapped call this instance forwards to
    public final int caseId;
    public final Function1 function;

    public TrickPlayImageConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // Case 0 needs the stored function to be a t3; any other id needs a
                // UserInfoFlagFunction, and a mismatch throws ClassCastException at accept time.
                TrickPlayImageViewDelegate.acceptImageEvent((t3) this.function, obj);
                return;
            default:
                AuthDisneyBrain.acceptAttachStep((UserInfoFlagFunction) this.function, obj);
                return;
        }
    }
}
