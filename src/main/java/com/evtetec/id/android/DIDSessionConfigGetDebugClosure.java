/*
 * Around closure for getDebug: run casts state[0] to JoinPoint, ignores args, and returns
 * getDebugBody's Boolean, null included, without unboxing.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetDebugClosure extends AroundClosure {

    public DIDSessionConfigGetDebugClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getDebugBody((JoinPoint) state[0]);
    }
}
