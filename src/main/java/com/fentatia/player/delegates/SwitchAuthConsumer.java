/*
 * Adapts a captured Function1 into an RxJava Consumer with three branches selected by case id: a
 * Conviva result handler, an auth event-step handler, and a direct call of the function.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.conviva.ConvivaResultMapper;
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.evtetec.cuento.webapp.auth.disney.EventHandlerFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchAuthConsumer implements Consumer {
    public final int caseId;
    public final Function1 captured;

    public SwitchAuthConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                QoEDelegate.acceptConvivaResult((ConvivaResultMapper) this.captured, obj);
                return;
            case 1:
                AuthDisneyBrain.acceptEventStep((EventHandlerFunction) this.captured, obj);
                return;
            default:
                ((EventHandlerFunction) this.captured).invoke(obj);
                return;
        }
    }
}
