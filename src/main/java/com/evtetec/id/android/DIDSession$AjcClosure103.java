/*
 * Closure whose run casts state slot 0 to the session and slot 1 to the join point. It calls
 * logout_aroundBody102 and returns null because the body is void.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure103 extends AroundClosure {
    public DIDSession$AjcClosure103(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.logout_aroundBody102((DIDSession) state[0], (JoinPoint) state[1]);
        return null;
    }
}
