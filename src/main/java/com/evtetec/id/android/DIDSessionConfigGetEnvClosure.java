/*
 * Around closure for getEnv: run casts state[0] to JoinPoint, ignores args, and returns the stored
 * environment String as an Object.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetEnvClosure extends AroundClosure {

    public DIDSessionConfigGetEnvClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getEnvBody((JoinPoint) state[0]);
    }
}
