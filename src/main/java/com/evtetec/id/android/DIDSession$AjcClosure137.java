/*
 * Closure that puts the String before the configs: session, String, DIDOptionalConfigs, join
 * point. Swapping slots 1 and 2 would fail the casts. It calls launchNewsletters_aroundBody136.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure137 extends AroundClosure {
    public DIDSession$AjcClosure137(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.launchNewsletters_aroundBody136((DIDSession) state[0], (String) state[1], (DIDOptionalConfigs) state[2], (JoinPoint) state[3]);
        return null;
    }
}
