/*
 * Runs the DIDSessionManager logout body when the aspect proceeds. run ignores its argument and
 * passes the manager at state[0] and the join point at state[1].
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure23 extends AroundClosure {
    public DIDSessionManager$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionManager.logout_aroundBody22((DIDSessionManager) state[0], (JoinPoint) state[1]);
        return null;
    }
}
