/*
 * Around closure for getCoreServicesEnv: run casts state[0] to JoinPoint, ignores args, and
 * returns the String read from the shared instance.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetCoreServicesEnvClosure extends AroundClosure {

    public DIDSessionConfigGetCoreServicesEnvClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getCoreServicesEnvBody((JoinPoint) state[0]);
    }
}
