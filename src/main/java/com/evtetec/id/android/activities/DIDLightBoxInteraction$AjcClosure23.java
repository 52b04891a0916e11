/*
 * AspectJ closure through which advice proceeds into
 * DIDLightBoxInteraction.createSuccess_aroundBody22 with its captured instance.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure23 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure23(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads slot 0 as the interaction and slot 1 as the JoinPoint; run's parameter is ignored.
        Object[] state = this.state;
        DIDLightBoxInteraction.createSuccess_aroundBody22((DIDLightBoxInteraction) state[0], (JoinPoint) state[1]);
        return null;
    }
}
