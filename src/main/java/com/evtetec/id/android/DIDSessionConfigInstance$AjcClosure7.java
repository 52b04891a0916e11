/*
 * Around-advice closure for getGuestControllerBaseUrl: when TraceAspect proceeds, run ignores its
 * arguments and calls getGuestControllerBaseUrl_aroundBody6 with the instance and join point kept
 * in state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigInstance$AjcClosure7
extends AroundClosure {
    public DIDSessionConfigInstance$AjcClosure7(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] closureState = this.state;
        return DIDSessionConfigInstance.getGuestControllerBaseUrl_aroundBody6((DIDSessionConfigInstance)closureState[0], (JoinPoint)closureState[1]);
    }
}
