/*
 * Lets around advice call a DIDProfile's hasAgeBand body later and returns its boolean wrapped as
 * an Object.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDProfile$AjcClosure87 extends AroundClosure {

    public DIDProfile$AjcClosure87(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index 0 of state is the profile and index 1 the join point.
        return Conversions.booleanObject(DIDProfile.hasAgeBand_aroundBody86((DIDProfile) state[0], (JoinPoint) state[1]));
    }
}
