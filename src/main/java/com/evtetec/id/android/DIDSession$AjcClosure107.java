/*
 * Closure for a boolean body. run passes the session and join point from state to
 * isLoggedIn_aroundBody106 and boxes the primitive result with Conversions.booleanObject, because
 * run must return an Object.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSession$AjcClosure107 extends AroundClosure {
    public DIDSession$AjcClosure107(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDSession.isLoggedIn_aroundBody106((DIDSession) state[0], (JoinPoint) state[1]));
    }
}
