/*
 * Forwards each accepted value to one of three handlers picked by the case index given at
 * construction, pairing it with the stored callback.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEDelegate;
import com.fentatia.player.delegates.ImageSelectorFunction;
import com.evtetec.webapp.core.engine.WebAppEngine;
import com.evtetec.webapp.core.engine.WebAppEngineCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaEngineConsumer implements Consumer {
    public final int caseIndex;
    public final Function1 callback;
    public ConvivaEngineConsumer(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                // Index 0 passes the value before the callback; the other branches cast the
                // callback and pass it first.
                ConvivaBindings.forwardEngineEvent(p0, this.callback);
                return;
            case 1:
                QoEDelegate.forwardImageSelection((ImageSelectorFunction) this.callback, p0);
                return;
            default:
                // Reached for every index except 0 and 1, including negative ones.
                WebAppEngine.forwardEngineCallback((WebAppEngineCallback) this.callback, p0);
                return;
        }
    }
}
