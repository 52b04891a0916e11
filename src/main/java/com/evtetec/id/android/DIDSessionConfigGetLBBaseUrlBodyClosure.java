/*
 * Inner closure for getLBBaseUrl, run under TraceAspect by getLBBaseUrlTraceBody: it reads the
 * JoinPoint from state[0] and returns getLBBaseUrlBody's String.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetLBBaseUrlBodyClosure extends AroundClosure {

    public DIDSessionConfigGetLBBaseUrlBodyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getLBBaseUrlBody((JoinPoint) state[0]);
    }
}
