/*
 * Closure whose run unpacks the session, a DIDOptionalConfigs and the join point from state slots
 * 0 to 2. It calls setDefaultOptionalConfigs_aroundBody10 and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure11 extends AroundClosure {
    public DIDSession$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.setDefaultOptionalConfigs_aroundBody10((DIDSession) state[0], (DIDOptionalConfigs) state[1], (JoinPoint) state[2]);
        return null;
    }
}
