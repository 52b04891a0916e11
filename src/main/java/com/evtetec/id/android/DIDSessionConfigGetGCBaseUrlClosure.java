/*
 * Outer closure for getGCBaseUrl: run does not reach the body directly but calls
 * getGCBaseUrlTraceBody, which adds the TraceAspect layer.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetGCBaseUrlClosure extends AroundClosure {

    public DIDSessionConfigGetGCBaseUrlClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getGCBaseUrlTraceBody((JoinPoint) state[0]);
    }
}
