/*
 * Around closure for setDoNotDisturb: run casts state[0] to Boolean, null allowed, and state[1] to
 * JoinPoint, calls setDoNotDisturbBody, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigSetDoNotDisturbClosure extends AroundClosure {

    public DIDSessionConfigSetDoNotDisturbClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        DIDSessionConfig.setDoNotDisturbBody((Boolean) state[0], (JoinPoint) state[1]);
        return null;
    }
}
