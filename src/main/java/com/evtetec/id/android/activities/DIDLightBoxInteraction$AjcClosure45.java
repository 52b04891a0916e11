/*
 * AspectJ closure through which advice proceeds into
 * DIDLightBoxInteraction.prepareToDisplayNextPage_aroundBody44 with its captured instance.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure45 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure45(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The interaction and the JoinPoint come from stored state; the array handed to run is not
        // used.
        Object[] state = this.state;
        DIDLightBoxInteraction.prepareToDisplayNextPage_aroundBody44((DIDLightBoxInteraction) state[0], (JoinPoint) state[1]);
        return null;
    }
}
