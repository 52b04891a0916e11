/*
 * Lets the aspect proceed into the isForcedLogout body, reading the failure and join point from
 * state[0] and state[1]. run must return an Object, so it boxes the body's boolean with
 * Conversions.booleanObject, and the accessor unboxes it.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSessionManagerRecoverableFailure$AjcClosure3 extends AroundClosure {
    public DIDSessionManagerRecoverableFailure$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDSessionManagerRecoverableFailure.isForcedLogout_aroundBody2((DIDSessionManagerRecoverableFailure) state[0], (JoinPoint) state[1]));
    }
}
