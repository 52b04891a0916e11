/*
 * Function1 that returns what one of two static handlers gives for its argument, with the handler
 * chosen by index.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.ads.state.InsertionState;
import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ConvivaPaywallMapper implements Function1 {
    public final int index;
    public final Object target;

    public ConvivaPaywallMapper(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 expects an InsertionState argument and a ConvivaBindings target. Any other index
        // expects a Set and a PaywallEspnBrain, and a mismatch throws ClassCastException.
        switch (this.index) {
            case 0:
                return ConvivaBindings.handleAllInsertionsComplete((ConvivaBindings) this.target, (InsertionState) obj);
            default:
                return PaywallEspnBrain.updateCookiesForSet((PaywallEspnBrain) this.target, (Set) obj);
        }
    }
}
