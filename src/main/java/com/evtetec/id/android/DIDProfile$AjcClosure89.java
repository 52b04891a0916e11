/*
 * Lets around advice invoke a DIDProfile's hasComplete body later, returning the boolean result
 * boxed as an Object.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDProfile$AjcClosure89 extends AroundClosure {

    public DIDProfile$AjcClosure89(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The profile sits at index 0 of state, the join point at index 1.
        return Conversions.booleanObject(DIDProfile.hasComplete_aroundBody88((DIDProfile) state[0], (JoinPoint) state[1]));
    }
}
