/*
 * Outer closure for loadConfig: run passes the Context from state[0] and the JoinPoint from
 * state[1] to loadConfigTraceBody, adding the TraceAspect layer, then returns null.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigLoadConfigClosure extends AroundClosure {

    public DIDSessionConfigLoadConfigClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        DIDSessionConfig.loadConfigTraceBody((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
