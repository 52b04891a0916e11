/*
 * Around closure for setEnv: run casts state[0] to String and state[1] to JoinPoint, calls
 * setEnvBody, and returns null because there is no result.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigSetEnvClosure extends AroundClosure {

    public DIDSessionConfigSetEnvClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        DIDSessionConfig.setEnvBody((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
