/*
 * AspectJ closure through which advice proceeds into
 * DIDLightBoxInteraction.handleNativeSynchronization_aroundBody40 with no extra arguments.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure41 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure41(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the interaction and the JoinPoint from the constructor array rather than from
        // run's own parameter.
        Object[] state = this.state;
        DIDLightBoxInteraction.handleNativeSynchronization_aroundBody40((DIDLightBoxInteraction) state[0], (JoinPoint) state[1]);
        return null;
    }
}
