/*
 * Around-advice closure for getDebug: when DIDInvocationCountAspect proceeds, run ignores its
 * arguments and calls getDebug_aroundBody0 with the instance and join point kept in state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigInstance$AjcClosure1
extends AroundClosure {
    public DIDSessionConfigInstance$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] closureState = this.state;
        return DIDSessionConfigInstance.getDebug_aroundBody0((DIDSessionConfigInstance)closureState[0], (JoinPoint)closureState[1]);
    }
}
