/*
 * Lets AspectJ around advice run the hasReferenceId body of a DIDProfile later and returns its
 * boolean boxed as an Object.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDProfile$AjcClosure83 extends AroundClosure {

    public DIDProfile$AjcClosure83(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 holds the profile and slot 1 the join point, in the order the constructor array
        // was given.
        return Conversions.booleanObject(DIDProfile.hasReferenceId_aroundBody82((DIDProfile) state[0], (JoinPoint) state[1]));
    }
}
