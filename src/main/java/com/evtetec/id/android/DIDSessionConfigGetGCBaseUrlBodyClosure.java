/*
 * Inner closure for getGCBaseUrl, run under TraceAspect by getGCBaseUrlTraceBody: it reads the
 * JoinPoint from state[0] and returns getGCBaseUrlBody's String.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetGCBaseUrlBodyClosure extends AroundClosure {

    public DIDSessionConfigGetGCBaseUrlBodyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getGCBaseUrlBody((JoinPoint) state[0]);
    }
}
