/*
 * Around closure for getClientId: run casts state[0] to JoinPoint, ignores args, and returns
 * getClientIdBody's String as an Object.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetClientIdClosure extends AroundClosure {

    public DIDSessionConfigGetClientIdClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getClientIdBody((JoinPoint) state[0]);
    }
}
