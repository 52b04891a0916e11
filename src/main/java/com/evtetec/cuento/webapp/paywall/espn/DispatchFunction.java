/*
 * Adapts a stored target object into a Kotlin Function1: invoke casts the target and the argument
 * to the types that one of four static helpers expects, calls that helper and returns its result.
 * The helper is chosen by the kind given at construction.
 */
package com.evtetec.cuento.webapp.paywall.espn;

import com.evtetec.advertising.id.model.AdId;
import com.evtetec.dmp.internal.pqoe.PqoeEventData;
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialController;
import com.evtetec.webapp.core.engine.brains.CoreBrain;
import com.evtetec.webapp.core.engine.commands.CoreCommands;
import com.jalnovo.sdk.internal.eventedge.ConnectionClosedState;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/* Shared Function1; the kind passed at construction selects which call is made. */
public final class DispatchFunction implements Function1 {

    public final int kind;

    /**
     * Held as Object and cast only inside invoke, so the target must match the type of the branch
     * its kind selects, or the call throws ClassCastException.
     */
    public final Object target;

    public DispatchFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PaywallEspnBrain.handleMap((PaywallEspnBrain) this.target, (Map) obj);
            case 1:
                return SgaiInterstitialController.handlePqoeEvent((SgaiInterstitialController) this.target, (PqoeEventData) obj);
            case 2:
                return CoreBrain.applyAdvertisingId((CoreCommands) this.target, (AdId) obj);
            default:
                // Kinds other than 0, 1 and 2 all land here.
                return DefaultEventEdgeManager.resumeWithConnectionState$lambda$22((DefaultEventEdgeManager) this.target, (ConnectionClosedState) obj);
        }
    }
}
