/*
 * Closure whose state order is session, DIDOptionalConfigs, String, join point. run casts each
 * slot to that type, calls launchNewsletters_aroundBody130 and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure131 extends AroundClosure {
    public DIDSession$AjcClosure131(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.launchNewsletters_aroundBody130((DIDSession) state[0], (DIDOptionalConfigs) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
