/*
 * Around-advice closure for isStatusBarHidden: when DIDInvocationCountAspect proceeds, run ignores
 * its arguments and calls isStatusBarHidden_aroundBody2 with the instance and join point kept in
 * state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigInstance$AjcClosure3
extends AroundClosure {
    public DIDSessionConfigInstance$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] closureState = this.state;
        return DIDSessionConfigInstance.isStatusBarHidden_aroundBody2((DIDSessionConfigInstance)closureState[0], (JoinPoint)closureState[1]);
    }
}
