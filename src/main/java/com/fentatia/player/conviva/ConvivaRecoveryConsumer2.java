/*
 * Selects one of four handlers for each accepted value using a case index fixed at construction.
 * The stored callback is cast to the type the chosen handler expects, so a consumer must be built
 * with a callback that matches its index.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.exo.delegates.recovery.DrmPlaybackErrorRecoveryDelegate;
import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain;
import com.evtetec.cuento.webapp.paywall.espn.ResultFunction;
import com.evtetec.dmp.media3.ads.mel.CallbackRouter;
import com.evtetec.webapp.core.engine.commands.WebAppCommands;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaRecoveryConsumer2 implements Consumer {
    public final int caseIndex;
    public final Function1 callback;
    public ConvivaRecoveryConsumer2(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                ConvivaBindings.forwardRecoveryEvent(p0, this.callback);
                return;
            case 1:
                // Needs a ConvivaStateMapper callback, the Function1 declared in this same
                // package.
                DrmPlaybackErrorRecoveryDelegate.forwardMappedState((ConvivaStateMapper) this.callback, p0);
                return;
            case 2:
                PaywallEspnBrain.forwardResult((ResultFunction) this.callback, p0);
                return;
            default:
                // Index 3 and every other unmatched value end here with a CallbackRouter cast.
                WebAppCommands.forwardCallback((CallbackRouter) this.callback, p0);
                return;
        }
    }
}
