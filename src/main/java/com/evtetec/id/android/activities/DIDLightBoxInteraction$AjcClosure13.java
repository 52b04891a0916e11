/*
 * AspectJ closure that lets advice invoke DIDLightBoxInteraction.showLoader_aroundBody12, passing
 * a captured boolean flag.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxInteraction$AjcClosure13 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 1 holds the flag boxed as an object; Conversions.booleanValue unboxes it to a
        // primitive boolean before the call.
        Object[] state = this.state;
        DIDLightBoxInteraction.showLoader_aroundBody12((DIDLightBoxInteraction) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
