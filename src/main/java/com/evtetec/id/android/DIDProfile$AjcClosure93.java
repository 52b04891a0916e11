/*
 * Lets around advice run a DIDProfile's hasLinkedAccountsAvailable body later, boxing its boolean
 * result for return as an Object.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDProfile$AjcClosure93 extends AroundClosure {

    public DIDProfile$AjcClosure93(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The profile is read from index 0 and the join point from index 1.
        return Conversions.booleanObject(DIDProfile.hasLinkedAccountsAvailable_aroundBody92((DIDProfile) state[0], (JoinPoint) state[1]));
    }
}
