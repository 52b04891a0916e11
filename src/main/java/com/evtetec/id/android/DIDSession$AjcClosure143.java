/*
 * Closure whose state holds the session, a DIDAdditionalAction and the join point. run calls
 * onSSOLoginSuccess_aroundBody142 and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure143 extends AroundClosure {
    public DIDSession$AjcClosure143(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.onSSOLoginSuccess_aroundBody142((DIDSession) state[0], (DIDAdditionalAction) state[1], (JoinPoint) state[2]);
        return null;
    }
}
