/*
 * Provides a Function3 whose kind chooses between two jobs. Kind 0 builds a paywall request Triple
 * from two flags and a String. Any other kind handles a player play event together with its
 * telemetry context and insights receiver.
 */
package com.evtetec.commerce.espn;

import com.evtetec.mediaplayer.player.telx.PlayerPlayEvent;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasy.application.telemetry.InsightsConfigurationKt;

import kotlin.jvm.functions.Function3;

public final class DispatchFunction3 implements Function3 {
    public final int kind;

    public DispatchFunction3(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Both flags must be non-null Booleans, because unboxing a null throws
                // NullPointerException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                // The String arrives third but is passed first. For example, invoke(true, false,
                // "x") calls toTriple("x", true, false).
                return ESPNPaywallRepository.toTriple((String) obj3, booleanValue, booleanValue2);
            default:
                return InsightsConfigurationKt.handlePlayerPlayEvent((PlayerPlayEvent) obj, (TelxContextChain) obj2, (InsightsReceiver) obj3);
        }
    }
}
