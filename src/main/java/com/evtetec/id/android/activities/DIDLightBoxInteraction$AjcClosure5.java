/*
 * AspectJ closure that lets advice invoke DIDLightBoxInteraction.onReceivedError_aroundBody4 with
 * a captured int argument.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxInteraction$AjcClosure5 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 1 holds the int boxed as an object; Conversions.intValue unboxes it before the
        // call, and the JoinPoint sits in slot 2.
        Object[] state = this.state;
        DIDLightBoxInteraction.onReceivedError_aroundBody4((DIDLightBoxInteraction) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
