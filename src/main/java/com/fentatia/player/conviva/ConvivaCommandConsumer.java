/*
 * Dispatches accepted command values by a fixed case index. The source object is held untyped and
 * cast only when a value arrives, to ConvivaBindings for index 0 and to o3 otherwise.
 */
package com.fentatia.player.conviva;

import androidx.compose.foundation.o3;

import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain;
import com.evtetec.webapp.core.engine.commands.WebAppCommands;

import io.reactivex.functions.Consumer;

public final class ConvivaCommandConsumer implements Consumer {
    public final int caseIndex;
    /**
     * Must match the case index: a ConvivaBindings for 0, an o3 for any other index, or accept
     * throws ClassCastException.
     */
    public final Object source;
    public ConvivaCommandConsumer(Object obj, int i) {
        this.caseIndex = i;
        this.source = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        int i = this.caseIndex;
        Object obj = this.source;
        switch (i) {
            case 0:
                ConvivaBindings.handleCommandEvent((ConvivaBindings) obj, p0);
                return;
            case 1:
                PaywallEspnBrain.forwardCommand((o3) obj, p0);
                return;
            default:
                WebAppCommands.forwardCommand((o3) obj, p0);
                return;
        }
    }
}
