/*
 * Outer closure for getLBBaseUrl: run does not reach the body directly but calls
 * getLBBaseUrlTraceBody, which adds the TraceAspect layer.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetLBBaseUrlClosure extends AroundClosure {

    public DIDSessionConfigGetLBBaseUrlClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getLBBaseUrlTraceBody((JoinPoint) state[0]);
    }
}
