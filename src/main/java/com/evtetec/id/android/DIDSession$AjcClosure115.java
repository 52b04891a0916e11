/*
 * run returns the value of getDoNotDisturb_aroundBody114 as it is, with no Conversions call. The
 * state array holds the session, then the join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure115 extends AroundClosure {
    public DIDSession$AjcClosure115(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSession.getDoNotDisturb_aroundBody114((DIDSession) state[0], (JoinPoint) state[1]);
    }
}
