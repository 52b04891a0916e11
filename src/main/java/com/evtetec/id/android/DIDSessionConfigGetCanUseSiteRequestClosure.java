/*
 * Around closure for getCanUseSiteRequest: run reads the JoinPoint from state[0], ignores args,
 * and returns the stored DIDRequest, which may be null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetCanUseSiteRequestClosure extends AroundClosure {

    public DIDSessionConfigGetCanUseSiteRequestClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getCanUseSiteRequestBody((JoinPoint) state[0]);
    }
}
