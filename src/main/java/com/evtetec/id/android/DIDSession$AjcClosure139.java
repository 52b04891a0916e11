/*
 * Closure whose run casts state to the session, a DIDAdditionalAction and the join point. It calls
 * onTokenRefreshSuccess_aroundBody138 and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure139 extends AroundClosure {
    public DIDSession$AjcClosure139(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.onTokenRefreshSuccess_aroundBody138((DIDSession) state[0], (DIDAdditionalAction) state[1], (JoinPoint) state[2]);
        return null;
    }
}
