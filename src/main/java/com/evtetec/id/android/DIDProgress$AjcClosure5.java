/*
 * Replays DIDProgress's onDestroyView body for around advice and returns null, because the body
 * has no result.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDProgress$AjcClosure5 extends AroundClosure {

    public DIDProgress$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDProgress.onDestroyView_aroundBody4((DIDProgress) state[0], (JoinPoint) state[1]);
        return null;
    }
}
