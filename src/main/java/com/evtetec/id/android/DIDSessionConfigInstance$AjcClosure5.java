/*
 * Around-advice closure for getLightBoxBaseUrl: when TraceAspect proceeds, run ignores its
 * arguments and calls getLightBoxBaseUrl_aroundBody4 with the instance and join point kept in
 * state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigInstance$AjcClosure5
extends AroundClosure {
    public DIDSessionConfigInstance$AjcClosure5(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] closureState = this.state;
        return DIDSessionConfigInstance.getLightBoxBaseUrl_aroundBody4((DIDSessionConfigInstance)closureState[0], (JoinPoint)closureState[1]);
    }
}
