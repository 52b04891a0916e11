/*
 * Lets AspectJ around advice resume an onProgressChanged call by passing the captured instance,
 * progress value and join point to onProgressChanged_aroundBody2.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$3$AjcClosure3 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The progress value is stored boxed, so Conversions.intValue unboxes it before the call.
        DIDLightBoxActivity$3.onProgressChanged_aroundBody2((DIDLightBoxActivity$3) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
