/*
 * AspectJ closure that lets advice invoke DIDLightBoxInteraction.onPageStarted_aroundBody0 with
 * arguments captured when it was built.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure1 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Stored slots are read in order, interaction, string, then JoinPoint; the array passed to
        // run is unused.
        Object[] state = this.state;
        DIDLightBoxInteraction.onPageStarted_aroundBody0((DIDLightBoxInteraction) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
