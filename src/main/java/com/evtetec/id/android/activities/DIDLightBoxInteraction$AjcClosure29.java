/*
 * AspectJ closure that lets advice invoke DIDLightBoxInteraction.sendMetrics_aroundBody28 with one
 * string captured at construction.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure29 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure29(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 is the interaction, slot 1 the string and slot 2 the JoinPoint; run's array is
        // unused.
        Object[] state = this.state;
        DIDLightBoxInteraction.sendMetrics_aroundBody28((DIDLightBoxInteraction) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
