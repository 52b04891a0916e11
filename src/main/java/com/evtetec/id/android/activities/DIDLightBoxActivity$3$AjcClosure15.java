/*
 * Lets AspectJ around advice resume a showLoader call by passing the captured instance, flag and
 * join point to showLoader_aroundBody14.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$3$AjcClosure15 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The flag is stored boxed in the Object array, so Conversions.booleanValue unboxes it
        // before the call.
        DIDLightBoxActivity$3.showLoader_aroundBody14((DIDLightBoxActivity$3) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
