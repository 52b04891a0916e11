/*
 * Lets around advice run a DIDProfile's hasAgeBandAssumed body on demand, boxing the boolean
 * result so it can travel as an Object.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDProfile$AjcClosure85 extends AroundClosure {

    public DIDProfile$AjcClosure85(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array keeps the profile at index 0 and the join point at index 1.
        return Conversions.booleanObject(DIDProfile.hasAgeBandAssumed_aroundBody84((DIDProfile) state[0], (JoinPoint) state[1]));
    }
}
