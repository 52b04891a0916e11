/*
 * AspectJ closure through which advice proceeds into
 * DIDLightBoxInteraction.handleRequest_aroundBody6 with its captured instance.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure7 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Values come from the constructor array, slot 0 the interaction and slot 1 the JoinPoint,
        // not from run's parameter.
        Object[] state = this.state;
        DIDLightBoxInteraction.handleRequest_aroundBody6((DIDLightBoxInteraction) state[0], (JoinPoint) state[1]);
        return null;
    }
}
