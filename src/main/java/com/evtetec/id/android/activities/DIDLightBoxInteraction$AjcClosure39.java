/*
 * AspectJ closure through which advice proceeds into
 * DIDLightBoxInteraction.handleNativeSynchronization_aroundBody38 with no extra arguments.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure39 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure39(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must be the interaction and slot 1 the JoinPoint; the array passed to run goes
        // unused.
        Object[] state = this.state;
        DIDLightBoxInteraction.handleNativeSynchronization_aroundBody38((DIDLightBoxInteraction) state[0], (JoinPoint) state[1]);
        return null;
    }
}
