/*
 * run returns the result of getUNID_aroundBody116 directly, without conversion. State slot 0 must
 * be the session and slot 1 the join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure117 extends AroundClosure {
    public DIDSession$AjcClosure117(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSession.getUNID_aroundBody116((DIDSession) state[0], (JoinPoint) state[1]);
    }
}
