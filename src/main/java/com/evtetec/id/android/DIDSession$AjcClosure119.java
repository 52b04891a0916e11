/*
 * Closure calling setDoNotDisturb_aroundBody118. State slot 1 is cast to Boolean rather than
 * unboxed, so a null value reaches the body as null. run returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure119 extends AroundClosure {
    public DIDSession$AjcClosure119(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.setDoNotDisturb_aroundBody118((DIDSession) state[0], (Boolean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
