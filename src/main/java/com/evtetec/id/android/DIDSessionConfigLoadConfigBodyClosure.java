/*
 * Inner closure for loadConfig under TraceAspect: run casts state[0] to Context and state[1] to
 * JoinPoint, calls loadConfigBody, and returns null since there is no result.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigLoadConfigBodyClosure extends AroundClosure {

    public DIDSessionConfigLoadConfigBodyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        DIDSessionConfig.loadConfigBody((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
