/*
 * Closure whose run reads the session and join point from state and calls
 * clearDefaultOptionalConfigs_aroundBody12. It returns null, as the body returns nothing.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure13 extends AroundClosure {
    public DIDSession$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.clearDefaultOptionalConfigs_aroundBody12((DIDSession) state[0], (JoinPoint) state[1]);
        return null;
    }
}
