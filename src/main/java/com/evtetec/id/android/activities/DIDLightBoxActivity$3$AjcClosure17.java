/*
 * Lets AspectJ around advice resume a showClose call by passing the captured instance, two flags
 * and join point to showClose_aroundBody16.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$3$AjcClosure17 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Both flags are stored boxed in slots 1 and 2 and are unboxed in that order before the
        // call.
        DIDLightBoxActivity$3.showClose_aroundBody16((DIDLightBoxActivity$3) state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
