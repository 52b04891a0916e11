/*
 * Runs the scheduleInitialRefreshForLoggedInGuest body when the aspect proceeds. run ignores its
 * argument and passes the manager at state[0] and the join point at state[1], then returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure7 extends AroundClosure {
    public DIDSessionManager$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionManager.scheduleInitialRefreshForLoggedInGuest_aroundBody6((DIDSessionManager) state[0], (JoinPoint) state[1]);
        return null;
    }
}
