/*
 * AspectJ closure through which advice proceeds into
 * DIDLightBoxInteraction.loginSuccess_aroundBody18 with its captured instance.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure19 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure19(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must hold the interaction and slot 1 the JoinPoint; the array passed to run is
        // not used.
        Object[] state = this.state;
        DIDLightBoxInteraction.loginSuccess_aroundBody18((DIDLightBoxInteraction) state[0], (JoinPoint) state[1]);
        return null;
    }
}
