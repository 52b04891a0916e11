/*
 * AspectJ closure through which advice proceeds into
 * DIDLightBoxInteraction.reauthSuccess_aroundBody20 with its captured instance.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure21 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The interaction and the JoinPoint come from the constructor array; run's own argument
        // array goes unused.
        Object[] state = this.state;
        DIDLightBoxInteraction.reauthSuccess_aroundBody20((DIDLightBoxInteraction) state[0], (JoinPoint) state[1]);
        return null;
    }
}
