/*
 * AspectJ closure that lets advice invoke DIDLightBoxInteraction.isLoadingPage_aroundBody46 and
 * hand its boolean result back to the caller.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxInteraction$AjcClosure47 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure47(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Unlike the other closures, the call's result is kept: Conversions.booleanObject boxes
        // the primitive boolean so run can return it as an Object.
        Object[] state = this.state;
        return Conversions.booleanObject(DIDLightBoxInteraction.isLoadingPage_aroundBody46((DIDLightBoxInteraction) state[0], (JoinPoint) state[1]));
    }
}
