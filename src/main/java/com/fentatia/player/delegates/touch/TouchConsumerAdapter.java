/*
 * Bridges an RxJava Consumer to one of two static handlers, chosen by the case id fixed at
 * construction. The stored function is cast to the type the chosen handler expects, and the
 * emitted value is passed along unchanged.
 */
package com.fentatia.player.delegates.touch;

import com.fentatia.player.conviva.CaseDispatchFunction;
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TouchConsumerAdapter implements Consumer {
    // Selects which wrapped call this instance forwards to
    public final int caseId;
    public final Function1 function;

    public TouchConsumerAdapter(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // Case 0 needs the stored function to be a TouchFunctionAdapter; a wrong type
                // fails only when a value is emitted.
                PlayerTouchedDelegate.acceptWithHandler((TouchFunctionAdapter) this.function, obj);
                return;
            // Every non-zero id reaches this branch, which needs a CaseDispatchFunction instead.
            default:
                AuthDisneyBrain.acceptLoginStep((CaseDispatchFunction) this.function, obj);
                return;
        }
    }
}
