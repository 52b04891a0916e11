/*
 * AspectJ closure through which advice proceeds into
 * DIDLightBoxInteraction.bridgeReady_aroundBody8 with its captured instance.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure9 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Only the interaction and the JoinPoint are read from stored state; run's argument array
        // is ignored.
        Object[] state = this.state;
        DIDLightBoxInteraction.bridgeReady_aroundBody8((DIDLightBoxInteraction) state[0], (JoinPoint) state[1]);
        return null;
    }
}
