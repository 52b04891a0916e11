/*
 * Around closure for setDebug: run casts state[0] to Boolean, null allowed, and state[1] to
 * JoinPoint, calls setDebugBody, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigSetDebugClosure extends AroundClosure {

    public DIDSessionConfigSetDebugClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        DIDSessionConfig.setDebugBody((Boolean) state[0], (JoinPoint) state[1]);
        return null;
    }
}
