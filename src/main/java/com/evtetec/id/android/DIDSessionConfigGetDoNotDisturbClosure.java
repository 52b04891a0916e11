/*
 * Around closure for getDoNotDisturb: run casts state[0] to JoinPoint, ignores args, and returns
 * getDoNotDisturbBody's Boolean without unboxing it.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetDoNotDisturbClosure extends AroundClosure {

    public DIDSessionConfigGetDoNotDisturbClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getDoNotDisturbBody((JoinPoint) state[0]);
    }
}
