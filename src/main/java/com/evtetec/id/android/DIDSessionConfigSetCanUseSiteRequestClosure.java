/*
 * Around closure for setCanUseSiteRequest: run casts state[0] to DIDRequest, which also accepts
 * null, and state[1] to JoinPoint, calls the body, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigSetCanUseSiteRequestClosure extends AroundClosure {

    public DIDSessionConfigSetCanUseSiteRequestClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        DIDSessionConfig.setCanUseSiteRequestBody((DIDRequest) state[0], (JoinPoint) state[1]);
        return null;
    }
}
