/*
 * Function1 that maps its argument through one of three static handlers selected by index and
 * returns the handler's result.
 */
package com.fentatia.player.conviva;

import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain;
import com.jalnovo.sdk.eventedge.ConnectionType;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConvivaEventEdgeMapper implements Function1 {
    public final int index;
    public final Object target;

    public ConvivaEventEdgeMapper(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts the argument differently: to Unit for 0, to a Set for 1 and to a
        // ConnectionType otherwise. The target is likewise cast to ConvivaBindings,
        // PaywallEspnBrain or DefaultEventEdgeManager.
        switch (this.index) {
            case 0:
                return ConvivaBindings.handleFlushPlayState((ConvivaBindings) this.target, (Unit) obj);
            case 1:
                return PaywallEspnBrain.forwardEntitlements((PaywallEspnBrain) this.target, (Set) obj);
            default:
                return DefaultEventEdgeManager.updateSuspendedState((DefaultEventEdgeManager) this.target, (ConnectionType) obj);
        }
    }
}
