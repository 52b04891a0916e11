/*
 * forceTokenRefresh closure like the one above, but it calls forceTokenRefresh_aroundBody126.
 * State slot 0 is the session and slot 1 the join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure127 extends AroundClosure {
    public DIDSession$AjcClosure127(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.forceTokenRefresh_aroundBody126((DIDSession) state[0], (JoinPoint) state[1]);
        return null;
    }
}
