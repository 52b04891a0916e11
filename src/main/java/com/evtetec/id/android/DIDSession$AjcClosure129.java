/*
 * Closure for the callback form of forceTokenRefresh. State holds the session, a RequestSuccess, a
 * RequestFailure and the join point, in that order. run forwards them to
 * forceTokenRefresh_aroundBody128.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure129 extends AroundClosure {
    public DIDSession$AjcClosure129(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.forceTokenRefresh_aroundBody128((DIDSession) state[0], (DIDSession.RequestSuccess) state[1], (DIDSession.RequestFailure) state[2], (JoinPoint) state[3]);
        return null;
    }
}
