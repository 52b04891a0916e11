/*
 * AspectJ closure that lets advice invoke DIDLightBoxInteraction.setCloseBehavior_aroundBody14
 * with two captured boolean flags.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxInteraction$AjcClosure15 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 1 and 2 hold boxed flags, each unboxed by Conversions.booleanValue; the JoinPoint
        // sits last, in slot 3.
        Object[] state = this.state;
        DIDLightBoxInteraction.setCloseBehavior_aroundBody14((DIDLightBoxInteraction) state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
