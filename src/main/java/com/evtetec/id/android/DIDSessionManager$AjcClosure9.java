/*
 * Runs the DIDSessionManager finalizeLogin body when the aspect proceeds. run ignores its argument
 * and passes the manager at state[0] and the join point at state[1].
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure9 extends AroundClosure {
    public DIDSessionManager$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionManager.finalizeLogin_aroundBody8((DIDSessionManager) state[0], (JoinPoint) state[1]);
        return null;
    }
}
