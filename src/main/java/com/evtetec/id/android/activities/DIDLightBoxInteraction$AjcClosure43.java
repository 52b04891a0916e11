/*
 * AspectJ closure through which advice proceeds into
 * DIDLightBoxInteraction.prepareToDisplayNextPage_aroundBody42 with its captured instance.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure43 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure43(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 is the interaction and slot 1 the JoinPoint; run's argument array is ignored.
        Object[] state = this.state;
        DIDLightBoxInteraction.prepareToDisplayNextPage_aroundBody42((DIDLightBoxInteraction) state[0], (JoinPoint) state[1]);
        return null;
    }
}
