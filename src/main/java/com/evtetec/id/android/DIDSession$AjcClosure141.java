/*
 * Closure that unpacks the session, a DIDSessionManagerFailure and the join point from state. It
 * passes them to onTokenRefreshFailure_aroundBody140, and run returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure141 extends AroundClosure {
    public DIDSession$AjcClosure141(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.onTokenRefreshFailure_aroundBody140((DIDSession) state[0], (DIDSessionManagerFailure) state[1], (JoinPoint) state[2]);
        return null;
    }
}
